/*
 * Carries the details of one lottery: its id, title and description, its start and end, the
 * server's current time, a type number and the list of award entries. Start, end and server time
 * each come in two forms, a string and a Long. fromJSON reads each of these eleven keys as
 * optional, and toJSON writes them back under the same names. Each award is typed as a
 * LottoAwardConfigResponsePayload. The start and end fields are each reachable through two
 * getter/setter pairs, so a change through one pair is seen through the other.
 */
package com.qualezo.yyl.protocol.UserGetLottoInfo;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

import java.util.ArrayList;

public class UserGetLottoInfoResponsePayload extends JSONSerializable {

	// 活动ID
	private String lottoID = null;
	// 活动标题
	private String lottoTitle = null;
	// 活动描述
	private String lottoDescription = null;
	// 游戏开始时间
	private String start = null;
	// 游戏开始日期
	private Long startDate = null;
	// 游戏结束时间
	private String end = null;
	// 游戏结束日期
	private Long endDate = null;
	// 服务器当前时间
	private String serverTime = null;
	// 服务器当前日期
	private Long serverDate = null;
	// 抽奖类型
	private Integer lottoType = 1;
	// 抽奖奖项列表
	private ArrayList<LottoAwardConfigResponsePayload> lottoAwardList = null;

	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// Fields are overwritten unconditionally, so the lottoType default of 1 holds only on
		// instances built in code. After fromJSON it is whatever the helper returns for that key.
		this.lottoID = ProtocolFieldHelper.getOptionalStringField(json, "lottoID");
		this.lottoTitle = ProtocolFieldHelper.getOptionalStringField(json, "lottoTitle");
		this.lottoDescription = ProtocolFieldHelper.getOptionalStringField(json, "lottoDescription");
		this.start = ProtocolFieldHelper.getOptionalStringField(json, "start");
		// The three date fields use the Long reader, while their string twins use the String
		// reader. The two forms are stored independently, for example start and startDate, and
		// nothing checks that they describe the same moment.
		this.startDate = ProtocolFieldHelper.getOptionalLongField(json, "startDate");
		this.end = ProtocolFieldHelper.getOptionalStringField(json, "end");
		this.endDate = ProtocolFieldHelper.getOptionalLongField(json, "endDate");
		this.serverTime = ProtocolFieldHelper.getOptionalStringField(json, "serverTime");
		this.serverDate = ProtocolFieldHelper.getOptionalLongField(json, "serverDate");
		this.lottoType = ProtocolFieldHelper.getOptionalIntegerField(json, "lottoType");
		// The element class is passed so the list comes back typed as
		// LottoAwardConfigResponsePayload entries. The field is replaced as a whole, not appended
		// to.
		this.lottoAwardList = ProtocolFieldHelper.getOptionalListField(json, "lottoAwardList",
				LottoAwardConfigResponsePayload.class);
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		// The award list goes through the same putOptionalField call as the scalar fields and is
		// passed as the list object itself.
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putOptionalField(json, "lottoID", this.lottoID);
		ProtocolFieldHelper.putOptionalField(json, "lottoTitle", this.lottoTitle);
		ProtocolFieldHelper.putOptionalField(json, "lottoDescription", this.lottoDescription);
		ProtocolFieldHelper.putOptionalField(json, "start", this.start);
		ProtocolFieldHelper.putOptionalField(json, "startDate", this.startDate);
		ProtocolFieldHelper.putOptionalField(json, "end", this.end);
		ProtocolFieldHelper.putOptionalField(json, "endDate", this.endDate);
		ProtocolFieldHelper.putOptionalField(json, "serverTime", this.serverTime);
		ProtocolFieldHelper.putOptionalField(json, "serverDate", this.serverDate);
		ProtocolFieldHelper.putOptionalField(json, "lottoType", this.lottoType);
		ProtocolFieldHelper.putOptionalField(json, "lottoAwardList", this.lottoAwardList);
		return json;
	}

	public String getLottoID() {
		return lottoID;
	}

	public void setLottoID(String lottoID) {
		this.lottoID = lottoID;
	}

	public String getLottoTitle() {
		return lottoTitle;
	}

	public void setLottoTitle(String lottoTitle) {
		this.lottoTitle = lottoTitle;
	}

	public String getLottoDescription() {
		return lottoDescription;
	}

	public void setLottoDescription(String lottoDescription) {
		this.lottoDescription = lottoDescription;
	}

	/**
	 * getStartTime/setStartTime and getStart/setStart both use the start field, which is
	 * serialised under the key start. For example, setStartTime("10:00") makes getStart() return
	 * "10:00".
	 */
	public String getStartTime() {
		return start;
	}

	public void setStartTime(String startTime) {
		this.start = startTime;
	}

	public Long getStartDate() {
		return startDate;
	}

	public void setStartDate(Long startDate) {
		this.startDate = startDate;
	}

	/**
	 * getEndTime/setEndTime share the end field with getEnd/setEnd, which is written under the key
	 * end.
	 */
	public String getEndTime() {
		return end;
	}

	public void setEndTime(String endTime) {
		this.end = endTime;
	}

	public Long getEndDate() {
		return endDate;
	}

	public void setEndDate(Long endDate) {
		this.endDate = endDate;
	}

	public String getServerTime() {
		return serverTime;
	}

	public void setServerTime(String serverTime) {
		this.serverTime = serverTime;
	}

	public Long getServerDate() {
		return serverDate;
	}

	public void setServerDate(Long serverDate) {
		this.serverDate = serverDate;
	}

	public Integer getLottoType() {
		return lottoType;
	}

	public void setLottoType(Integer lottoType) {
		this.lottoType = lottoType;
	}

	public String getStart() {
		return start;
	}

	public void setStart(String start) {
		this.start = start;
	}

	public String getEnd() {
		return end;
	}

	public void setEnd(String end) {
		this.end = end;
	}

	/**
	 * Returns the stored list itself, so changes a caller makes to it are seen by the next toJSON.
	 */
	public ArrayList<LottoAwardConfigResponsePayload> getLottoAwardList() {
		return lottoAwardList;
	}

	public void setLottoAwardList(ArrayList<LottoAwardConfigResponsePayload> lottoAwardList) {
		this.lottoAwardList = lottoAwardList;
	}
}

/*
 * Maps the "lottoConfig" part of the lotto-shoot awards response to and from JSON. fromJSON reads
 * nine optional keys, seven as Strings and startTime and endTime as Longs. toJSON writes them back
 * with putOptionalField under the same names. GetLottoShootAwardsMsgResponsePayload owns the
 * instance and drives both methods.
 */
package com.qualezo.yyl.protocol.GetLottoShootAwardsMsg;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class LottoConfigResponsePayload extends JSONSerializable {

	private String id;
	private String lottoID = null;
	private String lottoTitle = null;
	private String lottoDescription = null;
	/**
	 * The period appears twice, as the startDate/endDate Strings and as the startTime/endTime
	 * Longs. The class reads and writes both pairs independently and never derives one from the
	 * other.
	 */
	private String startDate;
	private String endDate;
	private Long startTime = null;
	private Long endTime = null;
	/**
	 * lottoType starts as "1", but fromJSON replaces it with the helper's result for "lottoType".
	 * That start value only survives on objects filled through the setters.
	 */
	private String lottoType = "1";

	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {

		// id is read as its own key next to lottoID, and the two are not tied together anywhere in
		// this class.
		id = ProtocolFieldHelper.getOptionalStringField(json, "id");
		lottoID = ProtocolFieldHelper.getOptionalStringField(json, "lottoID");
		lottoTitle = ProtocolFieldHelper.getOptionalStringField(json, "lottoTitle");
		lottoDescription = ProtocolFieldHelper.getOptionalStringField(json, "lottoDescription");
		startDate = ProtocolFieldHelper.getOptionalStringField(json, "startDate");
		endDate = ProtocolFieldHelper.getOptionalStringField(json, "endDate");
		startTime = ProtocolFieldHelper.getOptionalLongField(json, "startTime");
		endTime = ProtocolFieldHelper.getOptionalLongField(json, "endTime");
		lottoType = ProtocolFieldHelper.getOptionalStringField(json,"lottoType");


	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {

		// A new JSONObject is built on each call. putOptionalField is the only writer, so that
		// helper decides how unset fields, such as a null id, appear in the output.
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putOptionalField(json, "id", id);
		ProtocolFieldHelper.putOptionalField(json, "lottoID", lottoID);
		ProtocolFieldHelper.putOptionalField(json, "lottoTitle", lottoTitle);
		ProtocolFieldHelper.putOptionalField(json, "lottoDescription", lottoDescription);
		ProtocolFieldHelper.putOptionalField(json, "lottoDescription", lottoDescription);
		ProtocolFieldHelper.putOptionalField(json, "startDate", startDate);
		ProtocolFieldHelper.putOptionalField(json, "endDate", endDate);
		ProtocolFieldHelper.putOptionalField(json, "startTime", startTime);
		ProtocolFieldHelper.putOptionalField(json, "endTime", endTime);
		ProtocolFieldHelper.putOptionalField(json, "lottoType", lottoType);
		return json;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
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

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public Long getStartTime() {
		return startTime;
	}

	public void setStartTime(Long startTime) {
		this.startTime = startTime;
	}

	public Long getEndTime() {
		return endTime;
	}

	public void setEndTime(Long endTime) {
		this.endTime = endTime;
	}

	public String getLottoType() {
		return lottoType;
	}

	public void setLottoType(String lottoType) {
		this.lottoType = lottoType;
	}
}

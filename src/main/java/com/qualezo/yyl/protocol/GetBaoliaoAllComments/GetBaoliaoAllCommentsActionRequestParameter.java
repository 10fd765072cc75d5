/*
 * Holds the paging and identity fields of a comment list request and converts them to and from
 * JSON. Each field maps to a short key, and two of them travel under names unlike the Java field:
 * nid goes as blid and clientType goes as ctype.
 */
package com.qualezo.yyl.protocol.GetBaoliaoAllComments;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * 获取某一爆料（nid）的所有点评列表 输入协议参数
 */
public class GetBaoliaoAllCommentsActionRequestParameter extends JSONSerializable{
	private Integer clientType = null;// 客户类型
	private Integer index = null; // 当前第几组
	private Integer count = null;// 当前组几条
	private Integer arrow = null;// 刷新方向
	/**
	 * The only field both read and written through the required-field helpers; it stays null until
	 * set or parsed.
	 */
	private String nid = null;// 爆料ID,必填

	public Integer getClientType() {
		return clientType;
	}

	public void setClientType(Integer clientType) {
		this.clientType = clientType;
	}

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public Integer getIndex() {
		return index;
	}

	public void setIndex(Integer index) {
		this.index = index;
	}

	public Integer getArrow() {
		return arrow;
	}

	public void setArrow(Integer arrow) {
		this.arrow = arrow;
	}

	public String getNid() {
		return nid;
	}

	public void setNid(String nid) {
		this.nid = nid;
	}

	@Override
	public void fromJSON(JSONObject json)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException {
		// nid comes from key blid through the required-field helper, while the other four fields
		// go through optional helpers, so blid is the only key this method demands.
		this.clientType = ProtocolFieldHelper.getOptionalIntegerField(json,
				"ctype");
		this.nid = ProtocolFieldHelper.getRequiredStringField(json, "blid");
		this.index = ProtocolFieldHelper.getOptionalIntegerField(json, "index");
		this.count = ProtocolFieldHelper.getOptionalIntegerField(json, "count");
		this.arrow = ProtocolFieldHelper.getOptionalIntegerField(json, "arrow");

	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		// 客户类型
		ProtocolFieldHelper.putOptionalField(json, "ctype", this.clientType);
		// Key order here differs from fromJSON, which does not matter for a JSON object; what must
		// match on both sides is each key name, for example nid under blid.
		ProtocolFieldHelper.putRequiredField(json, "blid", this.nid);
		ProtocolFieldHelper.putOptionalField(json, "count", this.count);
		ProtocolFieldHelper.putOptionalField(json, "index", this.index);
		ProtocolFieldHelper.putOptionalField(json, "arrow", this.arrow);
		return json;
	}
}

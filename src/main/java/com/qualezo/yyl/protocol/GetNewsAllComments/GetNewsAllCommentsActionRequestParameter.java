/*
 * Parameters for the request that fetches all comments on a news item: client type, news id, page
 * index, page count and an arrow value. fromJSON reads them and toJSON writes them, with nid
 * required in both directions and every other field optional. The client type travels under the
 * key ctype, not under its field name.
 */
package com.qualezo.yyl.protocol.GetNewsAllComments;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class GetNewsAllCommentsActionRequestParameter extends JSONSerializable {
	/**
	 * All five fields start null; no paging defaults are supplied here.
	 */
	private Integer clientType = null; // 客户端类型
	private Integer index = null; // 当前页
	private Integer count = null; // 每页条目数
	/**
	 * Read from and written to the key arrow under the same name, with no default.
	 */
	private Integer arrow = null;
	private String nid = null; // 新闻id
	
	public GetNewsAllCommentsActionRequestParameter(){
		super();
	}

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
	public void fromJSON(JSONObject serializedString)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException {
		// These optional reads pass no fallback, so each one overwrites its field with whatever
		// the helper returns, even for an absent key, replacing any value set earlier through a
		// setter.
		this.clientType = ProtocolFieldHelper.getOptionalIntegerField(
				serializedString, "ctype");
		// nid is the only key read with the required-field getter.
		this.nid = ProtocolFieldHelper.getRequiredStringField(
				serializedString, "nid");
		this.index = ProtocolFieldHelper.getOptionalIntegerField(
				serializedString, "index");
		this.count = ProtocolFieldHelper.getOptionalIntegerField(
				serializedString, "count");
		this.arrow = ProtocolFieldHelper.getOptionalIntegerField(
				serializedString, "arrow");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper
				.putOptionalField(json, "ctype", this.clientType);
		// nid is the only field sent through the required-field writer, so set it before
		// serializing a request.
		ProtocolFieldHelper.putRequiredField(json, "nid",this.nid);
		ProtocolFieldHelper.putOptionalField(json, "count", this.count);
		ProtocolFieldHelper.putOptionalField(json, "index", this.index);
		ProtocolFieldHelper.putOptionalField(json, "arrow", this.arrow);
		return json;
	}
	
}

/*
 * Moves the body of a goods-favourite request between Java fields and JSON through
 * ProtocolFieldHelper. fromJSON reads the keys ctype, gid and favor, and toJSON writes the same
 * keys in the same order.
 */
package com.qualezo.yyl.protocol.AddGoodsFavorite;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * Goods to favour or unfavour: "gid" and the wanted "favor" state.
 */
public class AddGoodsFavoriteRequestParameter extends JSONSerializable {
	private Integer clientType = null;
	private String gid = null;
	private String favor = null;

	public AddGoodsFavoriteRequestParameter() {
		super();
	}

	@Override
	public void fromJSON(JSONObject json)
			throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// ctype is optional, but gid and favor are required. Fields are assigned in key order, so
		// if gid is missing, clientType already holds the new message's value when the exception
		// leaves.
		clientType = ProtocolFieldHelper.getOptionalIntegerField(json, "ctype");
		gid = ProtocolFieldHelper.getRequiredStringField(json, "gid");
		favor = ProtocolFieldHelper.getRequiredStringField(json, "favor");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putOptionalField(json, "ctype", clientType);
		// gid and favor must be set before calling toJSON, or ProtocolMissingFieldException is
		// thrown; clientType may stay null.
		ProtocolFieldHelper.putRequiredField(json, "gid", gid);
		ProtocolFieldHelper.putRequiredField(json, "favor", favor);
		return json;
	}

	public Integer getClientType() {
		return clientType;
	}

	public void setClientType(Integer clientType) {
		this.clientType = clientType;
	}

	public String getGid() {
		return gid;
	}

	public void setGid(String gid) {
		this.gid = gid;
	}

	public String getFavor() {
		return favor;
	}

	public void setFavor(String favor) {
		this.favor = favor;
	}
}

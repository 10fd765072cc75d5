/*
 * Moves the body of an ad-favourite request between Java fields and JSON through
 * ProtocolFieldHelper. fromJSON reads the keys ctype, adid and favor, and toJSON writes the same
 * keys in the same order.
 */
package com.qualezo.yyl.protocol.AddAdsFavorite;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * Ad to favour or unfavour: "adid" and the wanted "favor" state.
 */
public class AddAdsFavoriteRequestParameter extends JSONSerializable {
	private Integer clientType = null;
	private String adid = null;
	private String favor = null;

	public AddAdsFavoriteRequestParameter() {
		super();
	}

	@Override
	public void fromJSON(JSONObject json)
			throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// ctype is optional, but adid and favor are required. Fields are assigned in key order, so
		// if adid is missing, clientType already holds the new message's value when the exception
		// leaves.
		clientType = ProtocolFieldHelper.getOptionalIntegerField(json, "ctype");
		adid = ProtocolFieldHelper.getRequiredStringField(json, "adid");
		favor = ProtocolFieldHelper.getRequiredStringField(json, "favor");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putOptionalField(json, "ctype", clientType);
		// adid and favor must be set before calling toJSON, or ProtocolMissingFieldException is
		// thrown; clientType may stay null.
		ProtocolFieldHelper.putRequiredField(json, "adid", adid);
		ProtocolFieldHelper.putRequiredField(json, "favor", favor);
		return json;
	}

	public Integer getClientType() {
		return clientType;
	}

	public void setClientType(Integer clientType) {
		this.clientType = clientType;
	}

	public String getAdid() {
		return adid;
	}

	public void setAdid(String adid) {
		this.adid = adid;
	}

	public String getFavor() {
		return favor;
	}

	public void setFavor(String favor) {
		this.favor = favor;
	}
}

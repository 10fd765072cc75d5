/*
 * Moves logout parameters between this object and JSON. fromJSON reads the phone number through
 * the required-string helper and the token through the optional one, and toJSON writes them with
 * the matching required and optional put helpers.
 */
package com.qualezo.yyl.protocol.UserAppLoginOut;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * Logout parameters: the phone number (key "phonenum", required) and the login token (key "aut",
 * optional).
 */
public class UserAppLoginOutRequestParameter extends JSONSerializable {

	private String phoneNumber = null;
	private String aut = null;

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getAut() {
		return aut;
	}

	public void setAut(String aut) {
		this.aut = aut;
	}

	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// Both fields are reassigned here, so a reused instance keeps nothing from its previous
		// message.
		this.phoneNumber = ProtocolFieldHelper.getRequiredStringField(json, "phonenum");
		this.aut = ProtocolFieldHelper.getOptionalStringField(json, "aut");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		// A new JSONObject on each call, so the returned object is not shared with later calls.
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putRequiredField(json, "phonenum", this.phoneNumber);
		ProtocolFieldHelper.putOptionalField(json, "aut", this.aut);
		return json;
	}

}

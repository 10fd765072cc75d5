/*
 * Maps the first recovery step's two fields onto a JSON object and back. toJSON writes exactly the
 * keys that fromJSON reads, in the same order, and each goes through a required-field helper.
 */
package com.qualezo.yyl.protocol.UserFindPass;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * First step of finding a lost password: phone number (key "phonenum") and the validate code, both
 * required.
 */
public class UserFindPass1RequestParameter extends JSONSerializable {

	private String phoneNumber = null;
	/**
	 * Starts as null until setValidateCode or fromJSON assigns it. toJSON hands it to the required
	 * put helper as it stands.
	 */
	private String validateCode = null;

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getValidateCode() {
		return validateCode;
	}

	public void setValidateCode(String validateCode) {
		this.validateCode = validateCode;
	}

	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// Both fields are replaced on every read, so a reused instance carries nothing from an
		// earlier message.
		this.phoneNumber = ProtocolFieldHelper.getRequiredStringField(json, "phonenum");
		this.validateCode = ProtocolFieldHelper.getRequiredStringField(json, "validateCode");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		// A fresh JSONObject per call; nothing from an earlier call is reused.
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putRequiredField(json, "phonenum", this.phoneNumber);
		ProtocolFieldHelper.putRequiredField(json, "validateCode", this.validateCode);
		return json;
	}

}

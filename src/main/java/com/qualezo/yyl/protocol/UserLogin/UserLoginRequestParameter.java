/*
 * Moves login parameters between two String fields and a JSON object. toJSON writes exactly the
 * keys that fromJSON reads, both through required-field helpers.
 */
package com.qualezo.yyl.protocol.UserLogin;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * Login parameters. The phone number (key "phonenum") and the password are required for reading
 * and writing.
 */
public class UserLoginRequestParameter extends JSONSerializable {

	private String phoneNumber = null;
	/**
	 * Kept as given. Neither the setter nor toJSON changes the value before it goes into the JSON
	 * object.
	 */
	private String password = null;

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// Both fields are replaced on every read, so a reused instance carries nothing from an
		// earlier login.
		this.phoneNumber = ProtocolFieldHelper.getRequiredStringField(json, "phonenum");
		this.password = ProtocolFieldHelper.getRequiredStringField(json, "password");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putRequiredField(json, "phonenum", this.phoneNumber);
		ProtocolFieldHelper.putRequiredField(json, "password", this.password);
		return json;
	}

}

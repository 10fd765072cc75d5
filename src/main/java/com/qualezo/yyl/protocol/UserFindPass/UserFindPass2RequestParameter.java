/*
 * Moves the second recovery step's phone number and new password between fields and a JSON object.
 * toJSON writes exactly the two keys that fromJSON reads, in the same order, each through a
 * required-field helper.
 */
package com.qualezo.yyl.protocol.UserFindPass;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * Second step of finding a lost password: phone number (key "phonenum") and the new password, both
 * required.
 */
public class UserFindPass2RequestParameter extends JSONSerializable {

	private String phoneNumber = null;
	/**
	 * Held as given. Neither the setter nor toJSON changes the value before it goes into the JSON
	 * object.
	 */
	private String newpassword = null;

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getNewpassword() {
		return newpassword;
	}

	public void setNewpassword(String newpassword) {
		this.newpassword = newpassword;
	}

	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// Both fields are reassigned on every read, so a reused instance carries nothing from its
		// previous message.
		this.phoneNumber = ProtocolFieldHelper.getRequiredStringField(json, "phonenum");
		this.newpassword = ProtocolFieldHelper.getRequiredStringField(json, "newpassword");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putRequiredField(json, "phonenum", this.phoneNumber);
		ProtocolFieldHelper.putRequiredField(json, "newpassword", this.newpassword);
		return json;
	}

}

/*
 * Carries the new password and phone number for the second password-change step under the keys
 * newpassword and phonenum. Both are mandatory in fromJSON and toJSON through the Required
 * helpers. The phone number uses the same key, phonenum, as the step-one parameter.
 */
package com.qualezo.yyl.protocol.UserModifiPass;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class UserModifiPass2RequestParameter extends JSONSerializable{
	/**
	 * Held as a plain String between setNewpassword and toJSON, and written into the JSON object
	 * without any change by this class.
	 */
	private String newpassword = null;
	
	private String phonenum = null;

	
	public String getNewpassword() {
		return newpassword;
	}

	public void setNewpassword(String newpassword) {
		this.newpassword = newpassword;
	}

	public String getPhonenum() {
		return phonenum;
	}

	public void setPhonenum(String phonenum) {
		this.phonenum = phonenum;
	}

	@Override
	public void fromJSON(JSONObject json)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException {
		// newpassword is read first, so if that read throws, phonenum keeps its earlier value.
		newpassword = ProtocolFieldHelper.getRequiredStringField(json, "newpassword");
		phonenum = ProtocolFieldHelper.getRequiredStringField(json, "phonenum");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putRequiredField(json, "newpassword", newpassword);
		ProtocolFieldHelper.putRequiredField(json, "phonenum", phonenum);
		return json;
	}}

/*
 * Carries the body of a phone request: a single phonenum. Unlike the phone part of the combined
 * phone-and-name request, phonenum here goes through the required-field helpers in both
 * directions, and those methods are declared to throw ProtocolMissingFieldException.
 */
package com.qualezo.yyl.protocol.DoYYLUserPhoneAut;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class DoYYLUserPhoneAutRequestParameter extends JSONSerializable {

	private String phonenum = null;

	public String getPhonenum() {
		return phonenum;
	}

	public void setPhonenum(String phonenum) {
		this.phonenum = phonenum;
	}

	@Override
	public void fromJSON(JSONObject jsonObject)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException {
		this.phonenum = ProtocolFieldHelper.getRequiredStringField(jsonObject, "phonenum");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putRequiredField(json, "phonenum", this.phonenum);
		return json;
	}
	
}

/*
 * Holds the phone part of a phone-and-name exchange: a single phonenum that fromJSON reads and
 * toJSON writes under the same key. DoYYLUserPhoneAndNameAutRequestParameter nests it as phoneAut,
 * fills one instance in place and embeds its output.
 */
package com.qualezo.yyl.protocol.DoYYLUserPhoneAndNameAut;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class DoYYLUserPhoneAndNameAutResponsePayloadPhoneAut extends JSONSerializable {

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
		this.phonenum = ProtocolFieldHelper.getOptionalStringField(jsonObject, "phonenum");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putOptionalField(json, "phonenum", this.phonenum);
		return json;
	}
}

/*
 * Holds the single phone number of the thanksgiving request and converts it to and from JSON under
 * the key "phonenum".
 */
package com.qualezo.yyl.protocol.UserThanksGiving;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class UserThanksGivingRequestParameter extends JSONSerializable{
	
	
	private String phonenum 			= null;

	public String getPhonenum() {
		return phonenum;
	}

	public void setPhonenum(String phonenum) {
		this.phonenum = phonenum;
	}

	@Override
	public void fromJSON(JSONObject jsonObject) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
	
		
		// Read through the required-field helper, unlike the optional getters of the payment
		// classes; its declared exceptions pass to the caller.
		this.phonenum = ProtocolFieldHelper.getRequiredStringField(jsonObject, "phonenum");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		
		JSONObject jsonObject = new JSONObject();

		
		// Also required on write, so a null phonenum goes to the helper that declares
		// ProtocolMissingFieldException.
		ProtocolFieldHelper.putRequiredField(jsonObject, "phonenum", this.phonenum);

		return jsonObject;
	}

}

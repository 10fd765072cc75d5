/*
 * Holds the phone number, machine code and validate code sent in the first registration step, and
 * converts them to and from a JSONObject through ProtocolFieldHelper. fromJSON and toJSON use the
 * same three keys, so an object written by toJSON reads back through fromJSON. The Java field
 * phoneNumber travels under the key "phonenum".
 */
package com.qualezo.yyl.protocol.UserRegist;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class UserRegistRequestParameter1 extends JSONSerializable {

	private String phoneNumber = null;
	private String machinecode = null;
	private String validateCode = null;

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
	
	public String getMachinecode() {
		return machinecode;
	}

	public void setMachinecode(String machinecode) {
		this.machinecode = machinecode;
	}
	
	public String getValidateCode() {
		return validateCode;
	}

	public void setValidateCode(String validateCode) {
		this.validateCode = validateCode;
	}
	
	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException {
		
		// Fields are assigned one after another, so if a later required read throws, phoneNumber
		// may already hold the new value while validateCode keeps its old one.
		this.phoneNumber = ProtocolFieldHelper.getRequiredStringField(json,
				"phonenum");
		
		// Here machinecode is read as optional, while UserRegistRequestParameter2 reads the same
		// key as required.
		this.machinecode = ProtocolFieldHelper.getOptionalStringField(json,
				"machinecode");
		
		this.validateCode = ProtocolFieldHelper.getRequiredStringField(json,
				"validateCode");
		
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {

		JSONObject json = new JSONObject();
		
		// Keys must match fromJSON exactly, including the lower-case "phonenum" and the camel-case
		// "validateCode".
		ProtocolFieldHelper.putRequiredField(json,
				"phonenum", this.phoneNumber);
		
		ProtocolFieldHelper.putOptionalField(json,
				"machinecode", this.machinecode);
		
		ProtocolFieldHelper.putRequiredField(json,
				"validateCode", this.validateCode);
		
		return json;
	}
}

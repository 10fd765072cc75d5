/*
 * Carries the phone number and validation code for the first password-change step and maps them to
 * the JSON keys phonenum and validateCode. Both fields use the Required helpers when reading and
 * when writing, so both are mandatory in each direction.
 */
package com.qualezo.yyl.protocol.UserModifiPass;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class UserModifiPass1RequestParameter extends JSONSerializable{

	private String phonenum = null;
	
	private String validateCode = null;
	
	@Override
	public void fromJSON(JSONObject json)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException {
		// phonenum is read first. If that call throws, the method exits before validateCode is
		// assigned, so validateCode keeps whatever value it held before.
		phonenum = ProtocolFieldHelper.getRequiredStringField(json, "phonenum");
		validateCode = ProtocolFieldHelper.getRequiredStringField(json, "validateCode");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		// Both keys go through putRequiredField, so a field left null by the caller reaches the
		// helper's mandatory-field handling instead of being skipped.
		ProtocolFieldHelper.putRequiredField(json, "phonenum", phonenum);
		ProtocolFieldHelper.putRequiredField(json, "validateCode", validateCode);
		return json;
	}

	public String getValidateCode() {
		return validateCode;
	}

	public void setValidateCode(String validateCode) {
		this.validateCode = validateCode;
	}

	public String getPhonenum() {
		return phonenum;
	}

	public void setPhonenum(String phonenum) {
		this.phonenum = phonenum;
	}

}

/*
 * Holds the payload of a phone response: a validateCode, a result and a registState, all handled
 * through the optional-field helpers. It matches DoYYLUserPhoneAndNameAutResponsePayload apart
 * from the added validateCode. fromJSON and toJSON cover the same three keys in the same order.
 */
package com.qualezo.yyl.protocol.DoYYLUserPhoneAut;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class DoYYLUserPhoneAutResponsePayload extends JSONSerializable {
	
	private String validateCode= null;
	private String result = null;
	/**
	 * registState is a boxed Integer that starts as null, so callers must check for null before
	 * unboxing it.
	 */
	private Integer registState = null;
	
	public String getValidateCode() {
		return validateCode;
	}
	public void setValidateCode(String validateCode) {
		this.validateCode = validateCode;
	}
	public String getResult() {
		return result;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public Integer getRegistState() {
		return registState;
	}
	public void setRegistState(Integer registState) {
		this.registState = registState;
	}
	@Override
	public void fromJSON(JSONObject jsonObject)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException {
		// All three fields are reassigned on every parse, so values set earlier through the
		// setters are replaced.
		this.validateCode = ProtocolFieldHelper.getOptionalStringField(jsonObject, "validateCode");
		this.result = ProtocolFieldHelper.getOptionalStringField(jsonObject,"result");
		this.registState = ProtocolFieldHelper.getOptionalIntegerField(jsonObject, "registState");
	}
	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putOptionalField(json, "validateCode", this.validateCode);
		ProtocolFieldHelper.putOptionalField(json, "result", this.result);
		ProtocolFieldHelper.putOptionalField(json, "registState", this.registState);
		return json;
	}
}

/*
 * Holds the payload of a combined phone-and-name response: a result string and a registState
 * integer. fromJSON and toJSON use the same two keys, and both fields go through the
 * optional-field helpers in each direction.
 */
package com.qualezo.yyl.protocol.DoYYLUserPhoneAndNameAut;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class DoYYLUserPhoneAndNameAutResponsePayload extends JSONSerializable {

	private String result = null;
	private Integer registState = null;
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
		// Both fields are reassigned on every parse, which replaces values set earlier through the
		// setters. registState is a boxed Integer that starts as null, so callers must check it
		// before unboxing.
		this.result = ProtocolFieldHelper.getOptionalStringField(jsonObject,"result");
		this.registState = ProtocolFieldHelper.getOptionalIntegerField(jsonObject, "registState");
	}
	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putOptionalField(json, "result", this.result);
		ProtocolFieldHelper.putOptionalField(json, "registState", this.registState);
		return json;
	}
}

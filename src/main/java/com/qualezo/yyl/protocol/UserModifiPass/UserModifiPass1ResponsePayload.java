/*
 * Holds the reply to the first password-change step: a message and an integer state, mapped to the
 * keys result and registState. Unlike the login payload, both are read and written with the
 * Required helpers, so both are treated as mandatory.
 */
package com.qualezo.yyl.protocol.UserModifiPass;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class UserModifiPass1ResponsePayload extends JSONSerializable{

	private String result = null;  //提示信息
	
	/**
	 * Boxed Integer, so it is null until fromJSON or setRegistState runs. toJSON hands that value
	 * to putRequiredField as it stands.
	 */
	private Integer registState = null; //成功失败值
	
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
	public void fromJSON(JSONObject json)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException {
		// If reading result throws, the registState assignment never runs and the field keeps its
		// earlier value.
		result = ProtocolFieldHelper.getRequiredStringField(json, "result");
		registState = ProtocolFieldHelper.getRequiredIntegerField(json, "registState");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putRequiredField(json, "result", result);
		ProtocolFieldHelper.putRequiredField(json, "registState", registState);
		return json;
	}


}

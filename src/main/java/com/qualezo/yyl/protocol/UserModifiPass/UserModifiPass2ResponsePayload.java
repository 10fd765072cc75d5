/*
 * Holds the reply to the second password-change step under the same two keys, result and
 * registState, with the same mandatory handling as the step-one reply payload. It is a separate
 * type with identical fields, so a change to one of the two does not carry over to the other.
 */
package com.qualezo.yyl.protocol.UserModifiPass;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class UserModifiPass2ResponsePayload extends JSONSerializable{
	private String result = null;  //提示信息
	
	/**
	 * Boxed Integer, so it stays null until it is set or parsed. It is written with
	 * putRequiredField under the key registState.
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
		// The key strings here must stay identical to the ones toJSON writes, or a serialized
		// payload will not parse back.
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

/*
 * Holds the reply to an SMS code request (the verification code, a result string and a
 * registration state) and converts them to and from JSON with keys that match the field names.
 */
package com.qualezo.yyl.protocol.GetYYLUserMsgCodeUtil;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * 获取短信验证码
 */
public class GetYYLUserMsgCodeUtilResponsePayload extends JSONSerializable {
	private String validateCode = null; // 【验证码】
	private String result = null; // 【结果】
	/**
	 * Kept as an Integer rather than an int, so it can hold null, which is its starting value.
	 */
	private Integer registState = null; // 【注冊状态】
	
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

	/**
	 * All three keys go through the optional helpers, so none is demanded when reading.
	 */
	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		validateCode = ProtocolFieldHelper.getOptionalStringField(json, "validateCode");
		result = ProtocolFieldHelper.getOptionalStringField(json, "result");
		registState = ProtocolFieldHelper.getOptionalIntegerField(json, "registState");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		// Keys here must match those read in fromJSON for a round trip to keep each value.
		ProtocolFieldHelper.putOptionalField(json, "validateCode", validateCode);
		ProtocolFieldHelper.putOptionalField(json, "result", result);
		ProtocolFieldHelper.putOptionalField(json, "registState", registState);
		return json;
	}
}

/*
 * Carries the phone number and device code for an SMS code request and converts them to and from
 * JSON. On the wire, the phone number travels under the key phonenum, not under its field name.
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
public class GetYYLUserMsgCodeUtilRequestParameter extends JSONSerializable {
	/**
	 * Both fields start as null until they are set or read from JSON.
	 */
	private String phoneNumber = null; // 【电话号码】 s
	private String machinecode = null; // 【设备码】
	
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

	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// The phone number goes through the required-field helper while machinecode uses the
		// optional one, so only the phone number is demanded.
		phoneNumber = ProtocolFieldHelper.getRequiredStringField(json, "phonenum");
		machinecode = ProtocolFieldHelper.getOptionalStringField(json, "machinecode");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		// Writing keeps the same key and the same required/optional split as reading.
		ProtocolFieldHelper.putRequiredField(json, "phonenum", phoneNumber);
		ProtocolFieldHelper.putOptionalField(json, "machinecode", machinecode);
		return json;
	}
}

/*
 * Payload of the user-auth-status response, holding six values: phone verification status, phone
 * number, real-name verification status, real name, a result code and registration source.
 * fromJSON and toJSON use the same six keys in the same order, and each goes through an optional
 * helper, so none of them is treated as mandatory. Integer fields hold status and result codes,
 * and String fields hold text. Getters and setters read and write the fields directly and do no
 * checking.
 */
package com.qualezo.yyl.protocol.GetYYLUserAuthStatus;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class GetYYLUserAuthStatusResponsePayload extends JSONSerializable {

	/**
	 * Boxed Integers let the status and result fields stay null when unset, instead of defaulting
	 * to 0.
	 */
	private Integer phoneStatus = null;			// 手机是否验证
	private String phonenum = null;				// 手机号码
	/**
	 * Keep the spelling reaNameStatus the same in the field, the JSON key and the accessors,
	 * because the wire key is matched literally.
	 */
	private Integer reaNameStatus = null;		// 实名是否验证
	private String realName = null;				// 真实姓名
	private Integer result = null;				// 结果
	private String registState = null;			// 注册来源

	public GetYYLUserAuthStatusResponsePayload() {
		super();
	}
	
	@Override
	public void fromJSON(JSONObject jsonObject) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// Each key is read on its own through an optional helper, so one absent key does not block
		// the others from being read.
		this.phoneStatus = ProtocolFieldHelper.getOptionalIntegerField(jsonObject, "phoneStatus");
		this.phonenum = ProtocolFieldHelper.getOptionalStringField(jsonObject, "phonenum");
		this.reaNameStatus = ProtocolFieldHelper.getOptionalIntegerField(jsonObject, "reaNameStatus");
		this.realName = ProtocolFieldHelper.getOptionalStringField(jsonObject, "realName");
		this.result = ProtocolFieldHelper.getOptionalIntegerField(jsonObject, "result");
		this.registState = ProtocolFieldHelper.getOptionalStringField(jsonObject, "registState");
		
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject jsonObject = new JSONObject();
		
		// Mirrors fromJSON key for key; adding a field means adding it to both methods and giving
		// it a getter and setter.
		ProtocolFieldHelper.putOptionalField(jsonObject, "phoneStatus", this.phoneStatus);
		ProtocolFieldHelper.putOptionalField(jsonObject, "phonenum", this.phonenum);
		ProtocolFieldHelper.putOptionalField(jsonObject, "reaNameStatus", this.reaNameStatus);
		ProtocolFieldHelper.putOptionalField(jsonObject, "realName", this.realName);
		ProtocolFieldHelper.putOptionalField(jsonObject, "result", this.result);
		ProtocolFieldHelper.putOptionalField(jsonObject, "registState", this.registState);
		return jsonObject;
	}
	
	public Integer getPhoneStatus() {
		return this.phoneStatus;
	}
	
	public void setPhoneStatus(Integer _phoneStatus) {
		this.phoneStatus = _phoneStatus;
	}

	public String getPhonenum() {
		return this.phonenum;
	}
	
	public void setPhonenum(String _phonenum) {
		this.phonenum = _phonenum;
	}

	public Integer getReaNameStatus() {
		return this.reaNameStatus;
	}
	
	public void setReaNameStatus(Integer _reaNameStatus) {
		this.reaNameStatus = _reaNameStatus;
	}

	public String getRealName() {
		return this.realName;
	}
	
	public void setRealName(String _realName) {
		this.realName = _realName;
	}

	public Integer getResult() {
		return this.result;
	}
	
	public void setResult(Integer _result) {
		this.result = _result;
	}

	public String getRegistState() {
		return this.registState;
	}
	
	public void setRegistState(String _registState) {
		this.registState = _registState;
	}
	
}

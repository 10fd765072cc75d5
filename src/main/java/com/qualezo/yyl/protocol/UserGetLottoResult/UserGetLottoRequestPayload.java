/*
 * Holds the lotto result reply and converts it to and from JSON. fromJSON reads "res" as a
 * required boolean and "status" as a required integer, then the optional "code" and "msg". toJSON
 * writes the same keys in the same order with the matching put helpers.
 */
package com.qualezo.yyl.protocol.UserGetLottoResult;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * Reply body of UserGetLottoRequestResponse: whether the query worked and the draw's status
 * (required), the award code and a message.
 */
public class UserGetLottoRequestPayload extends JSONSerializable {

	/**
	 * A primitive boolean, unlike the boxed status. It starts as false and can never be null, so
	 * toJSON always passes a non-null value for "res", and that value is false on a fresh
	 * instance.
	 */
	private boolean res = false;
	private Integer status = null;
	private String code = null;
	private String msg = null;

	public boolean getRes() {
		return res;
	}

	public void setRes(boolean res) {
		this.res = res;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// All four fields are replaced on each call, so nothing from an earlier reply survives a
		// read.
		this.res = ProtocolFieldHelper.getRequiredBooleanField(json, "res");
		this.status = ProtocolFieldHelper.getRequiredIntegerField(json, "status");
		this.code = ProtocolFieldHelper.getOptionalStringField(json, "code");
		this.msg = ProtocolFieldHelper.getOptionalStringField(json, "msg");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putRequiredField(json, "res", this.res);
		ProtocolFieldHelper.putRequiredField(json, "status", this.status);
		ProtocolFieldHelper.putOptionalField(json, "code", this.code);
		ProtocolFieldHelper.putOptionalField(json, "msg", this.msg);
		return json;
	}

}

/*
 * Wraps the single integer of a merchant status reply, read and written with ProtocolFieldHelper's
 * required-field methods under the key status.
 */
package com.qualezo.yyl.protocol.GetMerchantStatus;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * 获取商户状态 响应载荷: the merchant's status (key "status"), required.
 */
public class GetMerchantStatusResponsePayload extends JSONSerializable {

	/**
	 * No status codes are defined here; the integer is passed through as received and its meaning
	 * is left to callers.
	 */
	private Integer status = null;

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// Replaces any earlier status; if the required read throws, the assignment does not happen
		// and the previous value stays.
		this.status = ProtocolFieldHelper.getRequiredIntegerField(json, "status");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putRequiredField(json, "status", this.status);
		return json;
	}

}

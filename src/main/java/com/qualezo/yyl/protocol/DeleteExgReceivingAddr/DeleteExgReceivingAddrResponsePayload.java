/*
 * Carries the boolean flag returned after deleting receiving addresses and maps it to and from the
 * JSON key "flag" through the optional-field helpers. Reading and writing use that one key, so the
 * two methods stay symmetric.
 */
package com.qualezo.yyl.protocol.DeleteExgReceivingAddr;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * 删除用户收货地址响应
 *
 *
 */
public class DeleteExgReceivingAddrResponsePayload extends JSONSerializable {
	/**
	 * A primitive, so it reads false until fromJSON or setFlag assigns a value.
	 */
	private boolean flag;
	
	@Override
	public void fromJSON(JSONObject jsonObject)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException {

		this.flag = ProtocolFieldHelper.getOptionalBooleanField(jsonObject, "flag");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject jsonObject = new JSONObject();
		ProtocolFieldHelper.putOptionalField(jsonObject, "flag", flag);
		return jsonObject;
	}

	public DeleteExgReceivingAddrResponsePayload() {
		super();
	}

	public boolean isFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}
}

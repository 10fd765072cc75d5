/*
 * Holds the cancel result as a primitive boolean read from and written to "flag".
 */
package com.qualezo.yyl.protocol.CancelOrders;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * Result of cancelling the order, under the optional key "flag"; an absent flag reads as false.
 */
public class CancelOrdersResponsePayload extends JSONSerializable {
	/**
	 * Primitive, so it is false before fromJSON runs and toJSON always passes a boxed non-null
	 * value; a reply with "flag":false and one without the key end up identical here.
	 */
	private boolean flag;

	public CancelOrdersResponsePayload() {
		super();
	}

	@Override
	public void fromJSON(JSONObject json)
			throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		flag = ProtocolFieldHelper.getOptionalBooleanField(json, "flag", false);
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putOptionalField(json, "flag", flag);
		return json;
	}

	public boolean isFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}
}

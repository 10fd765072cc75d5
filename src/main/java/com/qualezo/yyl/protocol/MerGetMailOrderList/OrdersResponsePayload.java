package com.qualezo.yyl.protocol.MerGetMailOrderList;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * One mail order of a merchant's "ordersList". No caller reads its fields, so it keeps none.
 */
public class OrdersResponsePayload extends JSONSerializable {

	public OrdersResponsePayload() {
		super();
	}

	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		return json;
	}

}

/*
 * An empty JSON body for the merchant address update reply, carrying no data in either direction.
 */
package com.qualezo.yyl.protocol.UpdateMerchantAddr;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * Reply body of UpdateMerchantAddrResponse. No caller reads any field, so it keeps none.
 */
public class UpdateMerchantAddrResponsePayload extends JSONSerializable {

	public UpdateMerchantAddrResponsePayload() {
		super();
	}

	/**
	 * Ignores the given object, so any keys in the reply are dropped.
	 */
	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		// Returns a new, empty object on every call.
		JSONObject json = new JSONObject();
		return json;
	}

}

/*
 * An empty JSON body for the merchant address update request, carrying no data in either
 * direction.
 */
package com.qualezo.yyl.protocol.UpdateMerchantAddr;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * Body of UpdateMerchantAddrRequest. No caller sets any field, so it keeps none.
 */
public class UpdateMerchantAddrRequestParameter extends JSONSerializable {

	public UpdateMerchantAddrRequestParameter() {
		super();
	}

	/**
	 * Ignores the given object, so any keys it holds are dropped.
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

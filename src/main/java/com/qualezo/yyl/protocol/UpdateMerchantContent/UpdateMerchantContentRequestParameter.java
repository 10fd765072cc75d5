/*
 * An empty JSON body for the merchant content update request, carrying no data in either
 * direction.
 */
package com.qualezo.yyl.protocol.UpdateMerchantContent;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * Body of UpdateMerchantContentRequest. No caller sets any field, so it keeps none.
 */
public class UpdateMerchantContentRequestParameter extends JSONSerializable {

	public UpdateMerchantContentRequestParameter() {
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

/*
 * Parameter body for the merchant-status request, which carries no fields in either direction.
 */
package com.qualezo.yyl.protocol.GetMerchantStatus;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class GetMerchantStatusRequestParameter extends JSONSerializable {

	/**
	 * The body is empty, so any keys in the incoming object are ignored and nothing is thrown.
	 */
	public void fromJSON(JSONObject serializedString)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException {
		
	}

	/**
	 * Each call returns a new empty object, so the request always goes out with an empty
	 * parameter.
	 */
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		return json;
	}

	
}

/*
 * Stands for a request with no parameters: fromJSON reads nothing from its argument, and toJSON
 * builds a new object on every call.
 */
package com.qualezo.yyl.protocol.GetMerchantAdsList;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * Has no fields: toJSON returns an empty object.
 */
public class GetMerchantAdsListRequestParameter extends JSONSerializable {
	public GetMerchantAdsListRequestParameter() {
		super();
	}

	/**
	 * The body is empty, so any JSON passed in, even one with keys, leaves the instance unchanged.
	 */
	@Override
	public void fromJSON(JSONObject json)
			throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		return json;
	}
}

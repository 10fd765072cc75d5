/*
 * Gives the merchant-product deletion reply a payload that carries nothing: fromJSON ignores the
 * body it is given and toJSON builds a new empty object each time, so no reply field is kept.
 */
package com.qualezo.yyl.protocol.DeleteMerchantProduct;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * Empty payload: the reply's "ret" alone tells whether the product was deleted.
 */
public class DeleteMerchantProductResponsePayload extends JSONSerializable {
	public DeleteMerchantProductResponsePayload() {
		super();
	}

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

/*
 * Parameter body for that request, with no fields: fromJSON ignores its input and toJSON always
 * returns a new, empty JSON object.
 */
package com.qualezo.yyl.protocol.GetMerchantContent;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class GetMerchantContentRequestParameter extends JSONSerializable {

	@Override
	public void fromJSON(JSONObject json)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException {
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		return json;
	}

}

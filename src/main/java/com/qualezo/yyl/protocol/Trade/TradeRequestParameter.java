/*
 * Request parameter with no fields: reading ignores the incoming JSON and writing produces an
 * empty object.
 */
package com.qualezo.yyl.protocol.Trade;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class TradeRequestParameter extends JSONSerializable 
{
	public TradeRequestParameter() {}
	
	/**
	 * Reads nothing, so any JSON object, including one with extra keys, is accepted without
	 * raising either declared exception.
	 */
	public void fromJSON(JSONObject jsonObject) 
			throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		
	}

	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject jsonObject = new JSONObject();
		
		// Returns a new, empty JSONObject on every call, never null.
		return jsonObject;
	}
	
	
}

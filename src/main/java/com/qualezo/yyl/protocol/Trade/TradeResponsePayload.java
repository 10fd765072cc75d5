/*
 * Response payload for the trade action that holds no fields; reading does nothing and writing
 * returns null.
 */
package com.qualezo.yyl.protocol.Trade;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class TradeResponsePayload extends JSONSerializable 
{
	
	
	public TradeResponsePayload(){
	
	}
	
	

	public void fromJSON(JSONObject jsonObject) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		
	}

	/**
	 * Returns null instead of a JSONObject, unlike TradeRequestParameter, which returns an empty
	 * object.
	 */
	public JSONObject toJSON() throws ProtocolMissingFieldException {
	return null;
	}
	
}

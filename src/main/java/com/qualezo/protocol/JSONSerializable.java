package com.qualezo.protocol;

import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * A protocol body that reads itself from JSON and writes itself back.
 */
public abstract class JSONSerializable {
	public abstract void fromJSON(JSONObject json)
			throws ProtocolInvalidMessageException, ProtocolMissingFieldException;

	public abstract JSONObject toJSON() throws ProtocolMissingFieldException;
}

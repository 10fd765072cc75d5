/*
 * Provides the parameter object for an area lookup that sends no fields; fromJSON ignores its
 * input and toJSON returns a new empty object on every call, so the request's parameter is {}.
 */
package com.qualezo.yyl.protocol.Area;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * Has no fields: toJSON returns an empty object.
 */
public class AreaRequestParameter extends JSONSerializable {
	public AreaRequestParameter() {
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

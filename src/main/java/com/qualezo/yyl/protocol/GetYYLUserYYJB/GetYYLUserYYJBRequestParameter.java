/*
 * Parameter body for the user YYJB request, which has no fields of its own.
 */
package com.qualezo.yyl.protocol.GetYYLUserYYJB;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class GetYYLUserYYJBRequestParameter extends JSONSerializable {


	/**
	 * The body is empty, so no key is read and no exception is raised, whatever the incoming data
	 * holds.
	 */
	@Override
	public void fromJSON(JSONObject data)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException {

	}

	/**
	 * Always returns a new, empty JSON object.
	 */
	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject data = new JSONObject();
		return data;	
	}


}

package com.qualezo.yyl.protocol.GetYYLUserInfo;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class GetYYLUserInfoRequestParameter  extends JSONSerializable {

	@Override
	public void fromJSON(JSONObject json)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException {
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		// Returns a fresh empty object on each call, so a caller may add to it without affecting
		// later calls.
		JSONObject json = new JSONObject();
		return json;
	}	

}

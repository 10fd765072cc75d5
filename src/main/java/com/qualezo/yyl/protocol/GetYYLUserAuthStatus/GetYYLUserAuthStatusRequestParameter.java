/*
 * Parameter body for the user-auth-status request; it carries no fields, so nothing is read and an
 * empty object is written.
 */
package com.qualezo.yyl.protocol.GetYYLUserAuthStatus;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class GetYYLUserAuthStatusRequestParameter extends JSONSerializable {
	
	public GetYYLUserAuthStatusRequestParameter() {
		super();
	}

	/**
	 * Any keys in the incoming object are ignored rather than rejected.
	 */
	@Override
	public void fromJSON(JSONObject jsonObject) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// 暂无参数
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		// A new empty object is returned on each call.
		JSONObject jsonObject = new JSONObject();
		
		return jsonObject;
	}
	
}

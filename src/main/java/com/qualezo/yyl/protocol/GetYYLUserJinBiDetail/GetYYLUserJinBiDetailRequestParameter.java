/*
 * Parameter body for the JinBi detail request, which has no fields of its own.
 */
package com.qualezo.yyl.protocol.GetYYLUserJinBiDetail;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 *更新玩家的详细金币信息 
 */
public class GetYYLUserJinBiDetailRequestParameter extends JSONSerializable {
	/**
	 * Reads nothing, so any keys in the incoming object are ignored.
	 */
	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {

	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		// Always returns an empty JSON object, since there is nothing to write.
		JSONObject json = new JSONObject();
		return json;
	}
}

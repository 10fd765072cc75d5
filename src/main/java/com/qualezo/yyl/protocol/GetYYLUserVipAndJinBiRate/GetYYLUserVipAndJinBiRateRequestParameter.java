/*
 * Parameter body for the VIP and coin rate request; it holds no fields.
 */
package com.qualezo.yyl.protocol.GetYYLUserVipAndJinBiRate;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 *获取玩家的vip类型和金币 
 */
public class GetYYLUserVipAndJinBiRateRequestParameter extends JSONSerializable {
	/**
	 * Nothing is read, so any incoming keys are ignored.
	 */
	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {

	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		// Always returns an empty JSON object.
		JSONObject json = new JSONObject();
		return json;
	}
}

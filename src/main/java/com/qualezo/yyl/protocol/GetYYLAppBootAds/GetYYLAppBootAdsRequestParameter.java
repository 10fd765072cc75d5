/*
 * Parameter body for the boot-ads request, which has no fields of its own, so both reading and
 * writing are trivial.
 */
package com.qualezo.yyl.protocol.GetYYLAppBootAds;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class GetYYLAppBootAdsRequestParameter extends JSONSerializable {
	
	public GetYYLAppBootAdsRequestParameter() {
		super();
	}

	/**
	 * The incoming object is ignored, so any keys it holds are accepted and none are checked.
	 */
	@Override
	public void fromJSON(JSONObject jsonObject) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// 暂无参数
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		// A new empty object is returned on each call, so a parameter body is still written even
		// though nothing goes into it.
		JSONObject jsonObject = new JSONObject();
		
		return jsonObject;
	}
	
}

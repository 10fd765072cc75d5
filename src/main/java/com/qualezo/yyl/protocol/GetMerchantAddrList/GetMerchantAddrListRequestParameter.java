/*
 * Serves as the parameter body of the merchant address list request, which carries no fields.
 * fromJSON reads nothing from the incoming object, and toJSON returns a new, empty JSONObject on
 * every call.
 */
package com.qualezo.yyl.protocol.GetMerchantAddrList;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * 获取商家地址列表请求参数
 * 
 */
public class GetMerchantAddrListRequestParameter extends JSONSerializable {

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

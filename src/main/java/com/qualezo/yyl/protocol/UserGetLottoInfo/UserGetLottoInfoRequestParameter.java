/*
 * Serves as the parameter model for the lotto-info request, and it defines no fields.
 */
package com.qualezo.yyl.protocol.UserGetLottoInfo;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * 用户摇一摇信息 请求参数模型
 *
 */
public class UserGetLottoInfoRequestParameter extends JSONSerializable {

	/**
	 * Nothing is read, so any content in the incoming JSON is ignored.
	 */
	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		// Returns null instead of a JSONObject, so code that serialises the request receives null
		// for this parameter.
		return null;
	}

}

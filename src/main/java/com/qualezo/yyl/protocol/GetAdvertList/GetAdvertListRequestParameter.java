/*
 * Serializes the ads page selector as a single required integer under "type".
 */
package com.qualezo.yyl.protocol.GetAdvertList;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * Which ads page to get ("type"): 0 all, 1 recommended, 2 newest, 3 hot.
 */
public class GetAdvertListRequestParameter extends JSONSerializable {
	/**
	 * Passed through without a range check: a value outside the listed ones, such as 7, is written
	 * and read unchanged, and the server alone decides what it means.
	 */
	private Integer type = null;

	public GetAdvertListRequestParameter() {
		super();
	}

	@Override
	public void fromJSON(JSONObject json)
			throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		type = ProtocolFieldHelper.getRequiredIntegerField(json, "type");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putRequiredField(json, "type", type);
		return json;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}
}

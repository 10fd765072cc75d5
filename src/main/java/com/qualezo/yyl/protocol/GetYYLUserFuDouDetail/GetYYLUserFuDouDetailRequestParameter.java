package com.qualezo.yyl.protocol.GetYYLUserFuDouDetail;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class GetYYLUserFuDouDetailRequestParameter  extends JSONSerializable {

	/**
	 * Starts as null, so a parameter that is never set or read has no type value.
	 */
	private Integer type = null;
	
	@Override
	public void fromJSON(JSONObject json)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException {
		// Overwrites any earlier value, including one set through setType, with whatever the
		// helper returns for "type".
		this.type = ProtocolFieldHelper.getOptionalIntegerField(json, "type");
	
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putOptionalField(json, "type", type);
		return json;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

}

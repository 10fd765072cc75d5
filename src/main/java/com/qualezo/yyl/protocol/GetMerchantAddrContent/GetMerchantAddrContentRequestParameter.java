/*
 * Carries the single pointId parameter of the address-content request and converts it to and from
 * JSON.
 */
package com.qualezo.yyl.protocol.GetMerchantAddrContent;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class GetMerchantAddrContentRequestParameter extends JSONSerializable {

	private String pointId;

	@Override
	public void fromJSON(JSONObject json)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException {

		// Parsing uses the required getter for pointId, while toJSON passes it to
		// putOptionalField, null included when setPointId was never called.
		this.pointId = ProtocolFieldHelper.getRequiredStringField(json, "pointId");

	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {

		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putOptionalField(json, "pointId", pointId);
		return json;
	}

	public String getPointId() {
		return pointId;
	}

	public void setPointId(String pointId) {
		this.pointId = pointId;
	}

}

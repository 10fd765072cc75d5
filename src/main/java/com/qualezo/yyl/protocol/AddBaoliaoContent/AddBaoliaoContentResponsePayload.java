/*
 * Holds the reply body for a new tip, a single optional blid, and maps it to and from JSON through
 * ProtocolFieldHelper with the same key both ways.
 */
package com.qualezo.yyl.protocol.AddBaoliaoContent;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * Payload of AddBaoliaoContentAction: the id ("blid") the server gave the new tip, optional.
 */
public class AddBaoliaoContentResponsePayload  extends JSONSerializable {
	private String blid=null;

	public String getBlid() {
		return blid;
	}
	public void setBlid(String blid) {
		this.blid = blid;
	}

	@Override
	public void fromJSON(JSONObject paramsJSONObject)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException {
		// Because blid is optional, a reply without it parses instead of raising
		// ProtocolMissingFieldException, so callers must allow for a tip id that was not sent.
		this.blid=ProtocolFieldHelper.getOptionalStringField(paramsJSONObject, "blid");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject paramsJSONObject = new JSONObject();
		ProtocolFieldHelper.putOptionalField(paramsJSONObject, "blid", blid);
		return paramsJSONObject;
	}

}

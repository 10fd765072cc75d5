package com.qualezo.yyl.protocol.GetAdsEntrance;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * One entry of the ads entrance list; the client reads none of its fields.
 */
public class GetAdsEntranceResponsePayloadListItem extends JSONSerializable {
	public GetAdsEntranceResponsePayloadListItem() {
		super();
	}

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

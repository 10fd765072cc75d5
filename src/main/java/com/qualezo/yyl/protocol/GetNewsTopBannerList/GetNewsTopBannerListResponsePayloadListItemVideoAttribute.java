package com.qualezo.yyl.protocol.GetNewsTopBannerList;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * Attribute of a video banner item. No caller reads its fields, so it keeps none.
 */
public class GetNewsTopBannerListResponsePayloadListItemVideoAttribute extends JSONSerializable {

	public GetNewsTopBannerListResponsePayloadListItemVideoAttribute() {
		super();
	}

	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		return json;
	}

}

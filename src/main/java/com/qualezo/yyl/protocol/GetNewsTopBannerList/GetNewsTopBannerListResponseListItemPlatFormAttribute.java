package com.qualezo.yyl.protocol.GetNewsTopBannerList;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * Attribute of an ads banner item. No caller reads its fields, so it keeps none.
 */
public class GetNewsTopBannerListResponseListItemPlatFormAttribute extends JSONSerializable {

	public GetNewsTopBannerListResponseListItemPlatFormAttribute() {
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

/*
 * Gives platform items of the top banner list an attribute object with no content: fromJSON
 * ignores its input and toJSON returns a new empty object, so serializing a parsed item yields {}
 * for this part.
 */
package com.qualezo.yyl.protocol.GetAdsTopBannerList;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * Attribute body of a platform banner item; the client reads none of its fields.
 */
public class GetAdsTopBannerListResponseListItemPlatFormAttribute extends JSONSerializable {
	public GetAdsTopBannerListResponseListItemPlatFormAttribute() {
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

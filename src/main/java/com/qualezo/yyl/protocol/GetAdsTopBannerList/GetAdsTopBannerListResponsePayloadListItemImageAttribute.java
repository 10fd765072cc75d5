/*
 * Holds the image attribute of a top-banner image item, read and written under the required
 * "image" key.
 */
package com.qualezo.yyl.protocol.GetAdsTopBannerList;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * Attribute body of an image banner item: the image URL ("image").
 */
public class GetAdsTopBannerListResponsePayloadListItemImageAttribute extends JSONSerializable {
	/**
	 * Named imageUrl in Java but stored under "image" in JSON; renaming only one side breaks the
	 * match between fromJSON, toJSON and the getters.
	 */
	private String imageUrl = null;

	public GetAdsTopBannerListResponsePayloadListItemImageAttribute() {
		super();
	}

	@Override
	public void fromJSON(JSONObject json)
			throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		imageUrl = ProtocolFieldHelper.getRequiredStringField(json, "image");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putRequiredField(json, "image", imageUrl);
		return json;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
}

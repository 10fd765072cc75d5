/*
 * Converts the attribute body of an image ad between JSON and two string fields. fromJSON and
 * toJSON read and write the same keys, "image" and "url".
 */
package com.qualezo.yyl.protocol.GetBaoliaoBuildInAds;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * Attribute body of an image ad: its image URL ("image") and the link it opens ("url", optional).
 */
public class GetBaoliaoBuildInAdsResponseListItemImagesAttribute extends JSONSerializable {
	private String image = null;
	private String url = null;

	public GetBaoliaoBuildInAdsResponseListItemImagesAttribute() {
		super();
	}

	@Override
	public void fromJSON(JSONObject json)
			throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// image uses the required-field helper and url the optional one, the same split toJSON
		// applies below, so an object read here writes back with the same required and optional
		// keys.
		image = ProtocolFieldHelper.getRequiredStringField(json, "image");
		url = ProtocolFieldHelper.getOptionalStringField(json, "url");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putRequiredField(json, "image", image);
		ProtocolFieldHelper.putOptionalField(json, "url", url);
		return json;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}

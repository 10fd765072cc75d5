/*
 * Holds the attribute object of an image entry in the home built-in ads list, mapping two strings
 * to JSON in both directions.
 */
package com.qualezo.yyl.protocol.GetAdsHomeBuildInAds;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * Attribute body of an image ad: the image URL ("image") and the page it opens ("url").
 */
public class GetAdsHomeBuildInAdsResponseListItemImagesAttribute extends JSONSerializable {
	private String image = null;
	private String url = null;

	public GetAdsHomeBuildInAdsResponseListItemImagesAttribute() {
		super();
	}

	@Override
	public void fromJSON(JSONObject json)
			throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// The image is required but the link is optional, so an image ad with no "url" key still
		// parses and its url stays null for callers to check before opening a page.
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

/*
 * Carries one image of a merchant ad's content between JSON and two strings. "fullurl" uses the
 * required-field helpers and "imageId" the optional ones, in both fromJSON and toJSON.
 */
package com.qualezo.yyl.protocol.GetMerchantAdsContent;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * One image of the ad: its id and full URL.
 */
public class GoodsImageResponsePayload extends JSONSerializable {
	private String imageId = null;
	private String fullurl = null;

	public GoodsImageResponsePayload() {
		super();
	}

	@Override
	public void fromJSON(JSONObject json)
			throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// Uses the same keys and the same required or optional split as toJSON, so an image read
		// here writes back with the same keys.
		imageId = ProtocolFieldHelper.getOptionalStringField(json, "imageId");
		fullurl = ProtocolFieldHelper.getRequiredStringField(json, "fullurl");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		// Each call builds a new object holding only these two keys.
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putOptionalField(json, "imageId", imageId);
		ProtocolFieldHelper.putRequiredField(json, "fullurl", fullurl);
		return json;
	}

	public String getImageId() {
		return imageId;
	}

	public void setImageId(String imageId) {
		this.imageId = imageId;
	}

	public String getFullurl() {
		return fullurl;
	}

	public void setFullurl(String fullurl) {
		this.fullurl = fullurl;
	}
}

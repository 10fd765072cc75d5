/*
 * Reads and writes the two attributes of an image ad with ProtocolFieldHelper, using the required
 * methods for image and the optional ones for url in both fromJSON and toJSON.
 */
package com.qualezo.yyl.protocol.GetNewsBuildInAds;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * Attributes of an image ad entry: the image URL (required) and the link it opens (optional).
 */
public class GetNewsBuildInAdsActionResponseListItemImagesAttribute extends JSONSerializable {

	/**
	 * Both are stored as received text; url gets no check that it is a link, and an ad without a
	 * url still keeps its image.
	 */
	private String image = null;
	private String url = null;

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

	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// image is read first; if that required read throws, url is not read at all and keeps its
		// old value.
		this.image = ProtocolFieldHelper.getRequiredStringField(json, "image");
		this.url = ProtocolFieldHelper.getOptionalStringField(json, "url");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putRequiredField(json, "image", this.image);
		ProtocolFieldHelper.putOptionalField(json, "url", this.url);
		return json;
	}

}

/*
 * Wraps the single image string of a platform ad and converts it to and from JSON under the key
 * image with the required helpers.
 */
package com.qualezo.yyl.protocol.GetNewsBuildInAds;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * Attributes of a platform ad entry: the image shown for it, required.
 */
public class GetNewsBuildInAdsActionResponseListItemPlatFormAttribute extends JSONSerializable {

	/**
	 * Only the image is kept; any other key in the ad's JSON is ignored by fromJSON.
	 */
	private String image = null;

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// Replaces the stored image on each call; a failed required read leaves the old one in
		// place.
		this.image = ProtocolFieldHelper.getRequiredStringField(json, "image");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putRequiredField(json, "image", this.image);
		return json;
	}

}

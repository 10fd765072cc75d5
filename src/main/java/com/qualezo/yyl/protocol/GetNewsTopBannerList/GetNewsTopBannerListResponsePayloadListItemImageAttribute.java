/*
 * Holds the image of an image banner entry, stored as imageUrl but read from and written to the
 * JSON key image with the required helpers.
 */
package com.qualezo.yyl.protocol.GetNewsTopBannerList;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * Attribute of an image banner item: the image URL (key "image"), required.
 */
public class GetNewsTopBannerListResponsePayloadListItemImageAttribute extends JSONSerializable {

	/**
	 * The field name differs from the wire key; fromJSON and toJSON both use the literal image, so
	 * the two must change together.
	 */
	private String imageUrl = null;

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// A failed required read leaves the earlier imageUrl in place.
		this.imageUrl = ProtocolFieldHelper.getRequiredStringField(json, "image");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putRequiredField(json, "image", this.imageUrl);
		return json;
	}

}

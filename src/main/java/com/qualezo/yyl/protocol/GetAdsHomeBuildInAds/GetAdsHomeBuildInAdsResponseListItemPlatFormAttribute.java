/*
 * Holds the attribute object of a platform entry in the home built-in ads list as one required
 * string under "image", read and written by the matching helper pair.
 */
package com.qualezo.yyl.protocol.GetAdsHomeBuildInAds;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * Attribute body of a platform ad: its image URL ("image").
 */
public class GetAdsHomeBuildInAdsResponseListItemPlatFormAttribute extends JSONSerializable {
	private String image = null;

	public GetAdsHomeBuildInAdsResponseListItemPlatFormAttribute() {
		super();
	}

	@Override
	public void fromJSON(JSONObject json)
			throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// Unlike the image-ad attribute, there is no link key here; only "image" is read, and any
		// other keys in the object are ignored.
		image = ProtocolFieldHelper.getRequiredStringField(json, "image");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putRequiredField(json, "image", image);
		return json;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}
}

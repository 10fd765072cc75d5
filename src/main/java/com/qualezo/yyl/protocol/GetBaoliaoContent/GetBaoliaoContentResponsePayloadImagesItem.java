/*
 * Converts one image of a tip between JSON and Java, where the wire keys "url" and "desc" differ
 * from the field names imageUrl and imageDescription.
 */
package com.qualezo.yyl.protocol.GetBaoliaoContent;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * One image of the tip: its URL ("url") and optional description ("desc").
 */
public class GetBaoliaoContentResponsePayloadImagesItem extends JSONSerializable {
	private String imageUrl = null;
	private String imageDescription = null;

	public GetBaoliaoContentResponsePayloadImagesItem() {
		super();
	}

	@Override
	public void fromJSON(JSONObject json)
			throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// The key is "url", not the field name; toJSON writes the same key, so renaming it in one
		// method only would break a read-then-write round trip.
		imageUrl = ProtocolFieldHelper.getRequiredStringField(json, "url");
		// desc uses the optional-field helper, unlike url, so the two image fields follow
		// different presence rules in both methods, and the key stays "desc" rather than the field
		// name.
		imageDescription = ProtocolFieldHelper.getOptionalStringField(json, "desc");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putRequiredField(json, "url", imageUrl);
		ProtocolFieldHelper.putOptionalField(json, "desc", imageDescription);
		return json;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getImageDescription() {
		return imageDescription;
	}

	public void setImageDescription(String imageDescription) {
		this.imageDescription = imageDescription;
	}
}

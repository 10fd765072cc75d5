/*
 * Converts one image of a news article between JSON and two fields whose names differ from the
 * keys: url maps to imageUrl and desc maps to imageDescription.
 */
package com.qualezo.yyl.protocol.GetNewsContent;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * One image of a news content response: its URL (key "url", required) and description (key
 * "desc", optional).
 */
public class GetNewsContentResponsePayloadImagesItem extends JSONSerializable {

	/**
	 * Field names differ from the wire keys, so the link between them lives only in the string
	 * literals inside fromJSON and toJSON.
	 */
	private String imageUrl = null;
	private String imageDescription = null;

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

	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// These key literals must match the ones in toJSON; changing one side alone would make a
		// parsed image serialize under a different key.
		this.imageUrl = ProtocolFieldHelper.getRequiredStringField(json, "url");
		this.imageDescription = ProtocolFieldHelper.getOptionalStringField(json, "desc");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putRequiredField(json, "url", this.imageUrl);
		// imageDescription is written with the optional helper, matching how fromJSON reads desc.
		ProtocolFieldHelper.putOptionalField(json, "desc", this.imageDescription);
		return json;
	}

}

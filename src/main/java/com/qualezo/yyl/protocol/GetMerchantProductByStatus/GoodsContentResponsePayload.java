/*
 * Holds one product entry of the by-status list, four strings under the keys name, intro,
 * homeImage and reason, and maps it to and from JSON. None of the four keys goes through a
 * required helper in either fromJSON or toJSON.
 */
package com.qualezo.yyl.protocol.GetMerchantProductByStatus;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * One product in the by-status list: name, intro, home image and the review's reason.
 */
public class GoodsContentResponsePayload extends JSONSerializable {
	/**
	 * All four are plain strings kept as given; homeImage gets no URL check, and reason is stored
	 * whatever the entry's other fields hold.
	 */
	private String name = null;
	private String intro = null;
	private String homeImage = null;
	private String reason = null;

	public GoodsContentResponsePayload() {
		super();
	}

	@Override
	public void fromJSON(JSONObject json)
			throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// Each call assigns all four fields from json, so an instance reused for another entry
		// keeps nothing from the previous one.
		name = ProtocolFieldHelper.getOptionalStringField(json, "name");
		intro = ProtocolFieldHelper.getOptionalStringField(json, "intro");
		homeImage = ProtocolFieldHelper.getOptionalStringField(json, "homeImage");
		reason = ProtocolFieldHelper.getOptionalStringField(json, "reason");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		// toJSON writes the same four keys that fromJSON reads, so a parsed entry serializes back
		// under identical names.
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putOptionalField(json, "name", name);
		ProtocolFieldHelper.putOptionalField(json, "intro", intro);
		ProtocolFieldHelper.putOptionalField(json, "homeImage", homeImage);
		ProtocolFieldHelper.putOptionalField(json, "reason", reason);
		return json;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public String getHomeImage() {
		return homeImage;
	}

	public void setHomeImage(String homeImage) {
		this.homeImage = homeImage;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}
}

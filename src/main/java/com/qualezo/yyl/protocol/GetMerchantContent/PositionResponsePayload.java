/*
 * Carries a merchant's two coordinates as text and maps them to and from JSON under the keys lag
 * and lng, using the optional helpers in both directions.
 */
package com.qualezo.yyl.protocol.GetMerchantContent;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * Coordinates of the merchant, both kept as strings ("lag", "lng").
 */
public class PositionResponsePayload extends JSONSerializable {
	/**
	 * Coordinates are kept as the strings received, with no numeric parsing or range check here.
	 */
	private String lag = null;
	private String lng = null;

	public PositionResponsePayload() {
		super();
	}

	@Override
	public void fromJSON(JSONObject json)
			throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// The two keys are read independently, so one may be present without the other.
		lag = ProtocolFieldHelper.getOptionalStringField(json, "lag");
		lng = ProtocolFieldHelper.getOptionalStringField(json, "lng");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putOptionalField(json, "lag", lag);
		ProtocolFieldHelper.putOptionalField(json, "lng", lng);
		return json;
	}

	public String getLag() {
		return lag;
	}

	public void setLag(String lag) {
		this.lag = lag;
	}

	public String getLng() {
		return lng;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}
}

/*
 * Reads and writes the add-ad reply's single "status" integer as a required key. A reply without
 * it cannot be parsed, and a payload whose status was never set cannot be written.
 */
package com.qualezo.yyl.protocol.AddMerchantAds;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * Result of adding the ad; "status" 0 means it was taken.
 */
public class AddMerchantAdsResponsePayload extends JSONSerializable {
	/**
	 * This is Integer rather than int, so it stays null until fromJSON or setStatus fills it, and
	 * that null is what makes the required write fail.
	 */
	private Integer status = null;

	public AddMerchantAdsResponsePayload() {
		super();
	}

	@Override
	public void fromJSON(JSONObject json)
			throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		status = ProtocolFieldHelper.getRequiredIntegerField(json, "status");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putRequiredField(json, "status", status);
		return json;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}
}

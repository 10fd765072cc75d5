/*
 * Reads and writes a single banner image address under the required key "url"; fromJSON and toJSON
 * mirror each other, so a parsed banner serializes back to the same one-key object.
 */
package com.qualezo.yyl.protocol.GetAdsContent;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * One banner image of the ad ("url").
 */
public class GetAdsContentResponsePayloadBanners extends JSONSerializable {
	/**
	 * Null until fromJSON or setUrl fills it; there is no default address.
	 */
	private String url = null;

	public GetAdsContentResponsePayloadBanners() {
		super();
	}

	@Override
	public void fromJSON(JSONObject json)
			throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		url = ProtocolFieldHelper.getRequiredStringField(json, "url");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putRequiredField(json, "url", url);
		return json;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}

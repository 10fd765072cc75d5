/*
 * Maps the reply body of the ads-page lookup to two strings, both read and written through the
 * required-field helpers, so neither has a fallback value.
 */
package com.qualezo.yyl.protocol.GetAdvertList;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * The page's ad: its id ("adid") and image URL ("url").
 */
public class GetAdvertListResponsePayload extends JSONSerializable {
	private String adid = null;
	/**
	 * Holds the ad image address; together with adid it is everything the client keeps from this
	 * reply.
	 */
	private String url = null;

	public GetAdvertListResponsePayload() {
		super();
	}

	@Override
	public void fromJSON(JSONObject json)
			throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// Both keys go through the required getter, unlike the optional lookups used for the
		// banner-list count or the vote reply.
		adid = ProtocolFieldHelper.getRequiredStringField(json, "adid");
		url = ProtocolFieldHelper.getRequiredStringField(json, "url");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putRequiredField(json, "adid", adid);
		ProtocolFieldHelper.putRequiredField(json, "url", url);
		return json;
	}

	public String getAdid() {
		return adid;
	}

	public void setAdid(String adid) {
		this.adid = adid;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}

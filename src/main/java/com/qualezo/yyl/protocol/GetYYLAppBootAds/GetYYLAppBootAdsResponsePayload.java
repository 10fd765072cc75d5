/*
 * Payload of the boot-ads response, holding one URL string that maps to the JSON key fullurl and
 * goes through the required-field helpers in both directions.
 */
package com.qualezo.yyl.protocol.GetYYLAppBootAds;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class GetYYLAppBootAdsResponsePayload extends JSONSerializable {
	
	/**
	 * Stays null until set or parsed; toJSON hands it to the required put helper, so set it before
	 * serializing.
	 */
	private String fullurl = null;

	public GetYYLAppBootAdsResponsePayload() {
		super();
	}
	
	@Override
	public void fromJSON(JSONObject jsonObject) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// The key name here must match the one in toJSON, because the same payload is both parsed
		// and written.
		this.fullurl = ProtocolFieldHelper.getRequiredStringField(jsonObject, "fullurl");
		
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject jsonObject = new JSONObject();
		
		ProtocolFieldHelper.putRequiredField(jsonObject, "fullurl", this.fullurl);
		
		return jsonObject;
	}
	
	public String getFullurl() {
		return this.fullurl;
	}
	
	public void setFullurl(String _fullurl) {
		this.fullurl = _fullurl;
	}

}

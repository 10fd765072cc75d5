/*
 * Holds the GetAdsHomeBuildInAds request parameters and maps them to and from JSON: clientType
 * under "ctype" and adsCount under "count", both passed to the optional-field helpers in each
 * direction.
 */
package com.qualezo.yyl.protocol.GetAdsHomeBuildInAds;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class GetAdsHomeBuildInAdsRequestParameter extends JSONSerializable {
	private Integer clientType = null;
	/**
	 * The default of 4 applies only to objects built in code, since fromJSON reassigns adsCount
	 * from whatever the helper returns for "count".
	 */
	private Integer adsCount = 4;
	
	public Integer getClientType() {
		return clientType;
	}
	
	public void setClientType(Integer clientType) {
		this.clientType = clientType;
	}
	
	public Integer getAdsCount() {
		return adsCount;
	}
	
	public void setAdsCount(Integer adsCount) {
		this.adsCount = adsCount;
	}

	@Override
	public void fromJSON(JSONObject json) 
							throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		clientType = ProtocolFieldHelper.getOptionalIntegerField(json, "ctype");
		// Both fields are overwritten on every parse, so values set earlier through the setters
		// are replaced.
		adsCount = ProtocolFieldHelper.getOptionalIntegerField(json, "count");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putOptionalField(json, "ctype", clientType);
		ProtocolFieldHelper.putOptionalField(json, "count", adsCount);
		return json;
	}

}

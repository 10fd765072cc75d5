/*
 * Holds the GetAdsHomeMerchants request parameters and maps them to and from JSON: clientType
 * under "ctype" and goodsCount under "count", both passed to the optional-field helpers.
 */
package com.qualezo.yyl.protocol.GetAdsHomeMerchants;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class GetAdsHomeMerchantsRequestParameter extends JSONSerializable {
	private Integer clientType = null;
	/**
	 * The default of 2 applies only to objects built in code; fromJSON reassigns goodsCount from
	 * the helper's result for "count".
	 */
	private Integer goodsCount = 2;
	
	public Integer getClientType() {
		return clientType;
	}
	
	public void setClientType(Integer clientType) {
		this.clientType = clientType;
	}
	
	public Integer getGoodsCount() {
		return goodsCount;
	}
	
	public void setGoodsCount(Integer goodsCount) {
		this.goodsCount = goodsCount;
	}

	@Override
	public void fromJSON(JSONObject json) 
							throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		clientType = ProtocolFieldHelper.getOptionalIntegerField(json, "ctype");
		// The JSON key is "count" although the field is goodsCount, so the two names must stay
		// paired in both fromJSON and toJSON.
		goodsCount = ProtocolFieldHelper.getOptionalIntegerField(json, "count");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putOptionalField(json, "ctype", clientType);
		ProtocolFieldHelper.putOptionalField(json, "count", goodsCount);
		return json;
	}

}

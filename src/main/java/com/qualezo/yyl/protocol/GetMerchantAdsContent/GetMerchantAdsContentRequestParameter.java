/*
 * Carries the single ad identifier for the ad content request. It reads and writes the adid key as
 * a required field in both directions.
 */
package com.qualezo.yyl.protocol.GetMerchantAdsContent;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * 获取商家广告内容信息请求参数
 * 
 */
public class GetMerchantAdsContentRequestParameter extends JSONSerializable {
	
	private String adid;	//广告的唯一标识

	@Override
	public void fromJSON(JSONObject json)
			throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// Uses the required getter, matching putRequiredField in toJSON, because adid is the only
		// field this request carries to identify the ad.
		adid = ProtocolFieldHelper.getRequiredStringField(json, "adid");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putRequiredField(json, "adid", adid);
		return json;
	}

	public String getAdid() {
		return adid;
	}

	public void setAdid(String adid) {
		this.adid = adid;
	}
	
}

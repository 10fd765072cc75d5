/*
 * Builds the reply for AddMerchantAdsAction: the constructor stamps that action's code and name
 * and installs a fresh AddMerchantAdsResponsePayload as the inherited payload.
 */
package com.qualezo.yyl.protocol.AddMerchantAds;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * 商家增加广告 (AddMerchantAdsAction) response.
 */
public class AddMerchantAdsResponse extends QualezoBaseResponse {

	public AddMerchantAdsResponse() {
		super();
		setActionCode(YYLActionInfo.AddMerchantAdsAction.code());
		setActionName(YYLActionInfo.AddMerchantAdsAction.name());
		payload = new AddMerchantAdsResponsePayload();
	}
}

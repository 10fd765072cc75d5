/*
 * Builds the request for AddMerchantAdsAction: the constructor stamps that action's code and name
 * and installs an empty AddMerchantAdsRequestParameter as the inherited parameter.
 */
package com.qualezo.yyl.protocol.AddMerchantAds;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * 商家增加广告 (AddMerchantAdsAction) request.
 */
public class AddMerchantAdsRequest extends QualezoBaseRequest {

	public AddMerchantAdsRequest() {
		super();
		setActionCode(YYLActionInfo.AddMerchantAdsAction.code());
		setActionName(YYLActionInfo.AddMerchantAdsAction.name());
		parameter = new AddMerchantAdsRequestParameter();
	}
}

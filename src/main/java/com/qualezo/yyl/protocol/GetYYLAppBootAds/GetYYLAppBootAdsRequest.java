/*
 * Builds the outgoing request for the boot-ads action: the constructor stamps the action code and
 * name, then attaches an empty parameter object.
 */
package com.qualezo.yyl.protocol.GetYYLAppBootAds;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetYYLAppBootAdsRequest extends QualezoBaseRequest {

	public GetYYLAppBootAdsRequest() {
		super();
		
		setActionCode(YYLActionInfo.GetYYLAppBootAdsAction.code());
		setActionName(YYLActionInfo.GetYYLAppBootAdsAction.name());
		
		this.parameter = new GetYYLAppBootAdsRequestParameter();
	}

}

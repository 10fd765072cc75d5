/*
 * Builds the request envelope for the built-in ads action. The constructor stamps the action's
 * code and name and attaches an empty GetBaoliaoBuildInAdsRequestParameter for the caller to fill.
 */
package com.qualezo.yyl.protocol.GetBaoliaoBuildInAds;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetBaoliaoBuildInAdsRequest extends QualezoBaseRequest {
	public GetBaoliaoBuildInAdsRequest() {
		setActionCode(YYLActionInfo.GetBaoliaoBuildInAdsAction.code());
		setActionName(YYLActionInfo.GetBaoliaoBuildInAdsAction.name());
		this.parameter = new GetBaoliaoBuildInAdsRequestParameter();
	}
}

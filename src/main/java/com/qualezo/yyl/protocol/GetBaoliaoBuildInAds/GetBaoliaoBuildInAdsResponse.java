/*
 * Response envelope for the built-in ads action. It stamps the same action code and name as the
 * request and attaches an empty GetBaoliaoBuildInAdsResponsePayload, to be filled by parsing or by
 * the caller.
 */
package com.qualezo.yyl.protocol.GetBaoliaoBuildInAds;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetBaoliaoBuildInAdsResponse extends QualezoBaseResponse {
	public GetBaoliaoBuildInAdsResponse(){
		setActionCode(YYLActionInfo.GetBaoliaoBuildInAdsAction.code());
		setActionName(YYLActionInfo.GetBaoliaoBuildInAdsAction.name());
		this.payload = new GetBaoliaoBuildInAdsResponsePayload();
	}
}

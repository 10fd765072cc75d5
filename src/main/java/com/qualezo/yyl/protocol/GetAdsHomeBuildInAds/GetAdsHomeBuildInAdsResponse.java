/*
 * Builds the response for the GetAdsHomeBuildInAds action, stamping its code and name from
 * YYLActionInfo and attaching an empty GetAdsHomeBuildInAdsResponsePayload as the payload.
 */
package com.qualezo.yyl.protocol.GetAdsHomeBuildInAds;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetAdsHomeBuildInAdsResponse extends QualezoBaseResponse {

	public GetAdsHomeBuildInAdsResponse() {
		super();
		setActionCode(YYLActionInfo.GetAdsHomeBuildInAdsAction.code());
		setActionName(YYLActionInfo.GetAdsHomeBuildInAdsAction.name());
		payload = new GetAdsHomeBuildInAdsResponsePayload();
	}

}

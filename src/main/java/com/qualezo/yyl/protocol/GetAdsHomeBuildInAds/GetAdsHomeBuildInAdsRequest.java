/*
 * Builds the request for the GetAdsHomeBuildInAds action: the constructor stamps that action's
 * code and name from YYLActionInfo and attaches an empty GetAdsHomeBuildInAdsRequestParameter as
 * the parameter.
 */
package com.qualezo.yyl.protocol.GetAdsHomeBuildInAds;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetAdsHomeBuildInAdsRequest extends QualezoBaseRequest {

	public GetAdsHomeBuildInAdsRequest() {
		super();
		setActionCode(YYLActionInfo.GetAdsHomeBuildInAdsAction.code());
		setActionName(YYLActionInfo.GetAdsHomeBuildInAdsAction.name());
		parameter = new GetAdsHomeBuildInAdsRequestParameter();
	}
}

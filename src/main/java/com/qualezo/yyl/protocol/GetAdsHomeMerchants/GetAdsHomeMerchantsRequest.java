/*
 * Builds the request for the GetAdsHomeMerchants action, stamping that action's code and name from
 * YYLActionInfo and attaching an empty GetAdsHomeMerchantsRequestParameter as the parameter.
 */
package com.qualezo.yyl.protocol.GetAdsHomeMerchants;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetAdsHomeMerchantsRequest extends QualezoBaseRequest {

	public GetAdsHomeMerchantsRequest() {
		super();
		setActionCode(YYLActionInfo.GetAdsHomeMerchantsAction.code());
		setActionName(YYLActionInfo.GetAdsHomeMerchantsAction.name());
		parameter = new GetAdsHomeMerchantsRequestParameter();
	}

}

/*
 * Builds the response for the GetAdsHomeMerchants action, stamping its code and name from
 * YYLActionInfo and attaching an empty GetAdsHomeMerchantsResponsePayload as the payload.
 */
package com.qualezo.yyl.protocol.GetAdsHomeMerchants;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetAdsHomeMerchantsResponse extends QualezoBaseResponse {

	public GetAdsHomeMerchantsResponse() {
		super();
		setActionCode(YYLActionInfo.GetAdsHomeMerchantsAction.code());
		setActionName(YYLActionInfo.GetAdsHomeMerchantsAction.name());
		payload = new GetAdsHomeMerchantsResponsePayload();
	}

}

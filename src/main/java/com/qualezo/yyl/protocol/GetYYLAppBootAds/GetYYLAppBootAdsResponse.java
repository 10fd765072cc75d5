/*
 * Builds the response for the boot-ads action, using the same action code and name as the request
 * and attaching a payload whose URL starts null.
 */
package com.qualezo.yyl.protocol.GetYYLAppBootAds;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetYYLAppBootAdsResponse extends QualezoBaseResponse {

	public GetYYLAppBootAdsResponse() {
		super();
		
		setActionCode(YYLActionInfo.GetYYLAppBootAdsAction.code());
		setActionName(YYLActionInfo.GetYYLAppBootAdsAction.name());
		
		this.payload = new GetYYLAppBootAdsResponsePayload();
	}

}

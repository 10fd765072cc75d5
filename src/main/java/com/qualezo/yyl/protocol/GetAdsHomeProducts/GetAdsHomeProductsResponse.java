/*
 * Builds the response envelope for the GetAdsHomeProducts action. The constructor stamps that
 * action's code and name and installs an empty GetAdsHomeProductsResponsePayload as its payload.
 */
package com.qualezo.yyl.protocol.GetAdsHomeProducts;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetAdsHomeProductsResponse extends QualezoBaseResponse
{
	public GetAdsHomeProductsResponse()
	{
		super();
		this.setActionCode(YYLActionInfo.GetAdsHomeProductsAction.code());
		this.setActionName(YYLActionInfo.GetAdsHomeProductsAction.name());
		this.payload = new GetAdsHomeProductsResponsePayload();
	}
}

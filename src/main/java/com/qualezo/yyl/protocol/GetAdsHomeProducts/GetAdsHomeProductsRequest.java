/*
 * Builds the request envelope for the GetAdsHomeProducts action. The constructor stamps that
 * action's code and name and installs an empty GetAdsHomeProductsRequestParameter as its parameter
 * body.
 */
package com.qualezo.yyl.protocol.GetAdsHomeProducts;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetAdsHomeProductsRequest extends QualezoBaseRequest
{
	public GetAdsHomeProductsRequest()
	{
		super();
		this.setActionCode(YYLActionInfo.GetAdsHomeProductsAction.code());
		this.setActionName(YYLActionInfo.GetAdsHomeProductsAction.name());
		this.parameter = new GetAdsHomeProductsRequestParameter();
	}
}

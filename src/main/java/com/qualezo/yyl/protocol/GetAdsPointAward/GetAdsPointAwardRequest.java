/*
 * Builds the request envelope for the GetAdsPointAward action. The constructor stamps that
 * action's code and name and installs an empty GetAdsPointAwardRequestParameter as its parameter
 * body.
 */
package com.qualezo.yyl.protocol.GetAdsPointAward;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetAdsPointAwardRequest extends QualezoBaseRequest
{
	public GetAdsPointAwardRequest()
	{
		super();
		this.setActionCode(YYLActionInfo.GetAdsPointAwardAction.code());
		this.setActionName(YYLActionInfo.GetAdsPointAwardAction.name());
		this.parameter = new GetAdsPointAwardRequestParameter();
	}
}

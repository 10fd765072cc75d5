/*
 * Builds the response envelope for the GetAdsPointAward action. The constructor stamps that
 * action's code and name and installs an empty GetAdsPointAwardResponsePayload as its payload.
 */
package com.qualezo.yyl.protocol.GetAdsPointAward;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetAdsPointAwardResponse extends QualezoBaseResponse
{
	public GetAdsPointAwardResponse()
	{
		super();
		this.setActionCode(YYLActionInfo.GetAdsPointAwardAction.code());
		this.setActionName(YYLActionInfo.GetAdsPointAwardAction.name());
		this.payload = new GetAdsPointAwardResponsePayload();
	}
}

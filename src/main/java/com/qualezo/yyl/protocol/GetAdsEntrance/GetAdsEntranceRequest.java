/*
 * Builds the request message for the GetAdsEntrance action: the constructor stamps the action code
 * and name and installs an empty parameter object.
 */
package com.qualezo.yyl.protocol.GetAdsEntrance;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * 获取广告入口，请求消息结构
 */
public class GetAdsEntranceRequest extends QualezoBaseRequest
{
	public GetAdsEntranceRequest()
	{
		super();
		setActionCode(YYLActionInfo.GetAdsEntranceAction.code());
		setActionName(YYLActionInfo.GetAdsEntranceAction.name());
		parameter = new GetAdsEntranceRequestParameter();
	}
}

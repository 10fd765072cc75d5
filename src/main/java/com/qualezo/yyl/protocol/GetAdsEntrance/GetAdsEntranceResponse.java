/*
 * Builds the response message for the GetAdsEntrance action: the constructor stamps the action
 * code and name and installs an empty payload object.
 */
package com.qualezo.yyl.protocol.GetAdsEntrance;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * 获取广告入口，响应消息结构
 */
public class GetAdsEntranceResponse extends QualezoBaseResponse
{
	public GetAdsEntranceResponse()
	{
		super();
		setActionCode(YYLActionInfo.GetAdsEntranceAction.code());
		setActionName(YYLActionInfo.GetAdsEntranceAction.name());
		payload = new GetAdsEntranceResponsePayload();
	}
}

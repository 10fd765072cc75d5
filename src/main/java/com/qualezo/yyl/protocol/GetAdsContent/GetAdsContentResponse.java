/*
 * Builds the response message for the GetAdsContent action: the constructor stamps the action code
 * and name and installs an empty payload object.
 */
package com.qualezo.yyl.protocol.GetAdsContent;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * 获取广告内容，响应消息结构
 */
public class GetAdsContentResponse extends QualezoBaseResponse
{
	public GetAdsContentResponse()
	{
		super();
		setActionCode(YYLActionInfo.GetAdsContentAction.code());
		setActionName(YYLActionInfo.GetAdsContentAction.name());
		payload = new GetAdsContentResponsePayload();
	}
}

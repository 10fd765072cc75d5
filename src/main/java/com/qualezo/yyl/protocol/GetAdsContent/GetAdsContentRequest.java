/*
 * Builds the request message for the GetAdsContent action: the constructor stamps the action code
 * and name and installs an empty parameter object that callers fill.
 */
package com.qualezo.yyl.protocol.GetAdsContent;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * 获取广告内容，请求消息结构
 */
public class GetAdsContentRequest extends QualezoBaseRequest
{
	public GetAdsContentRequest()
	{
		super();
		setActionCode(YYLActionInfo.GetAdsContentAction.code());
		setActionName(YYLActionInfo.GetAdsContentAction.name());
		parameter = new GetAdsContentRequestParameter();
	}
}

/*
 * Builds the news-list request, setting that action's code and name and attaching an empty
 * parameter object.
 */
package com.qualezo.yyl.protocol.GetNewsList;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * 获取新闻列表请求结构
 */
public class GetNewsListRequest extends QualezoBaseRequest
{
	public GetNewsListRequest()
	{
		this.setActionCode(YYLActionInfo.GetNewsListAction.code());
		this.setActionName(YYLActionInfo.GetNewsListAction.name());
		this.parameter = new GetNewsListRequestParameter();
	}
}

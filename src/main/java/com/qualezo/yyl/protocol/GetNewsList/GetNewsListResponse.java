/*
 * Builds the news-list response, setting the list action's code and name and attaching an empty
 * payload.
 */
package com.qualezo.yyl.protocol.GetNewsList;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * 获取新闻列表响应结构
 */
public class GetNewsListResponse extends QualezoBaseResponse
{
	public GetNewsListResponse()
	{
		this.setActionCode(YYLActionInfo.GetNewsListAction.code());
		this.setActionName(YYLActionInfo.GetNewsListAction.name());
		this.payload = new GetNewsListResponsePayload();
	}
}

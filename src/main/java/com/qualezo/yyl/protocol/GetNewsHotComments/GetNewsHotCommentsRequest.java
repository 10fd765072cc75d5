/*
 * Builds the hot-comments request, tagging it with that action's code and name and attaching an
 * empty parameter object for callers to fill.
 */
package com.qualezo.yyl.protocol.GetNewsHotComments;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * @Description:获取新闻热门评论Request
 */
public class GetNewsHotCommentsRequest extends QualezoBaseRequest
{
	public GetNewsHotCommentsRequest()
	{
		this.setActionCode(YYLActionInfo.GetNewsHotCommentsAction.code());
		this.setActionName(YYLActionInfo.GetNewsHotCommentsAction.name());
		this.parameter = new GetNewsHotCommentsRequestParameter();
	}

}

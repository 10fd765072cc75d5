/*
 * Builds the hot-comments response, tagging it with the same action code and name as the request
 * and attaching an empty payload for parsing or filling.
 */
package com.qualezo.yyl.protocol.GetNewsHotComments;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * @Description:获取新闻热门评论Response
 */
public class GetNewsHotCommentsResponse extends QualezoBaseResponse
{
	public GetNewsHotCommentsResponse()
	{
		this.setActionCode(YYLActionInfo.GetNewsHotCommentsAction.code());
		this.setActionName(YYLActionInfo.GetNewsHotCommentsAction.name());
		this.payload = new GetNewsHotCommentsResponsePayload();
	}

}

/*
 * Builds the all-comments response: the constructor sets its action code and name from
 * YYLActionInfo.GetNewsAllCommentsAction and attaches a fresh
 * GetNewsAllCommentsActionResponsePayload.
 */
package com.qualezo.yyl.protocol.GetNewsAllComments;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * 获取全部 评论 响应
 *
 */
public class GetNewsAllCommentsActionResponse extends QualezoBaseResponse {
	public GetNewsAllCommentsActionResponse() {
		super();
		this.setActionCode(YYLActionInfo.GetNewsAllCommentsAction.code());
		this.setActionName(YYLActionInfo.GetNewsAllCommentsAction.name());
		this.payload=new GetNewsAllCommentsActionResponsePayload();
	}
}

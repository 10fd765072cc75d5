/*
 * Builds the all-comments request: the constructor sets its action code and name from
 * YYLActionInfo.GetNewsAllCommentsAction and attaches a fresh
 * GetNewsAllCommentsActionRequestParameter.
 */
package com.qualezo.yyl.protocol.GetNewsAllComments;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * 获取全部评论 请求
 *
 */
public class GetNewsAllCommentsActionRequest extends QualezoBaseRequest {
	public GetNewsAllCommentsActionRequest() {
		super();
		this.setActionCode(YYLActionInfo.GetNewsAllCommentsAction.code());
		this.setActionName(YYLActionInfo.GetNewsAllCommentsAction.name());
		this.parameter=new GetNewsAllCommentsActionRequestParameter();
	}
}

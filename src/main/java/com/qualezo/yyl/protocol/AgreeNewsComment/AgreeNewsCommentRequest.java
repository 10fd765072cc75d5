/*
 * Builds the request for AgreeNewsCommentAction: the constructor stamps that action's code and
 * name and installs an empty AgreeNewsCommentRequestParameter as the inherited parameter.
 */
package com.qualezo.yyl.protocol.AgreeNewsComment;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * 给指定新闻评论点赞 (AgreeNewsCommentAction) request.
 */
public class AgreeNewsCommentRequest extends QualezoBaseRequest {

	public AgreeNewsCommentRequest() {
		super();
		setActionCode(YYLActionInfo.AgreeNewsCommentAction.code());
		setActionName(YYLActionInfo.AgreeNewsCommentAction.name());
		parameter = new AgreeNewsCommentRequestParameter();
	}
}

/*
 * Builds the comment-vote reply: the constructor tags it with the AgreeNewsCommentAction code and
 * name and attaches a payload object for the body to be read into.
 */
package com.qualezo.yyl.protocol.AgreeNewsComment;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * 给指定新闻评论点赞 (AgreeNewsCommentAction) response.
 */
public class AgreeNewsCommentResponse extends QualezoBaseResponse {

	public AgreeNewsCommentResponse() {
		super();
		setActionCode(YYLActionInfo.AgreeNewsCommentAction.code());
		setActionName(YYLActionInfo.AgreeNewsCommentAction.name());
		payload = new AgreeNewsCommentResponsePayload();
	}
}

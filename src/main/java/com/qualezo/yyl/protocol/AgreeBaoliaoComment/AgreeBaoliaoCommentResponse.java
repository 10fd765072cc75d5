/*
 * Builds the reply for AgreeBaoliaoCommentAction: the constructor stamps that action's code and
 * name and installs a fresh AgreeBaoliaoCommentResponsePayload as the inherited payload.
 */
package com.qualezo.yyl.protocol.AgreeBaoliaoComment;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * 给爆料评论点赞 (AgreeBaoliaoCommentAction) response.
 */
public class AgreeBaoliaoCommentResponse extends QualezoBaseResponse {

	public AgreeBaoliaoCommentResponse() {
		super();
		setActionCode(YYLActionInfo.AgreeBaoliaoCommentAction.code());
		setActionName(YYLActionInfo.AgreeBaoliaoCommentAction.name());
		payload = new AgreeBaoliaoCommentResponsePayload();
	}
}

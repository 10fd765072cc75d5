/*
 * Builds the request for AgreeBaoliaoCommentAction: the constructor stamps that action's code and
 * name and installs an empty AgreeBaoliaoCommentRequestParameter as the inherited parameter.
 */
package com.qualezo.yyl.protocol.AgreeBaoliaoComment;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * 给爆料评论点赞 (AgreeBaoliaoCommentAction) request.
 */
public class AgreeBaoliaoCommentRequest extends QualezoBaseRequest {

	public AgreeBaoliaoCommentRequest() {
		super();
		setActionCode(YYLActionInfo.AgreeBaoliaoCommentAction.code());
		setActionName(YYLActionInfo.AgreeBaoliaoCommentAction.name());
		parameter = new AgreeBaoliaoCommentRequestParameter();
	}
}

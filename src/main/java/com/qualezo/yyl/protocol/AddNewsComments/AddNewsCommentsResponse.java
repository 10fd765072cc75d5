/*
 * Builds the reply for AddNewsCommentsAction: the constructor stamps that action's code and name
 * and installs a fresh AddNewsCommentsResponsePayload as the inherited payload.
 */
package com.qualezo.yyl.protocol.AddNewsComments;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * 发布新闻的评论 (AddNewsCommentsAction) response.
 */
public class AddNewsCommentsResponse extends QualezoBaseResponse {

	public AddNewsCommentsResponse() {
		super();
		setActionCode(YYLActionInfo.AddNewsCommentsAction.code());
		setActionName(YYLActionInfo.AddNewsCommentsAction.name());
		payload = new AddNewsCommentsResponsePayload();
	}
}

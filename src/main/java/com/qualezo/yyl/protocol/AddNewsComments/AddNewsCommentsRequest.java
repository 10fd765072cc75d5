/*
 * Builds the request for AddNewsCommentsAction: the constructor stamps that action's code and name
 * and installs an empty AddNewsCommentsRequestParameter as the inherited parameter.
 */
package com.qualezo.yyl.protocol.AddNewsComments;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * 发布新闻的评论 (AddNewsCommentsAction) request.
 */
public class AddNewsCommentsRequest extends QualezoBaseRequest {

	public AddNewsCommentsRequest() {
		super();
		setActionCode(YYLActionInfo.AddNewsCommentsAction.code());
		setActionName(YYLActionInfo.AddNewsCommentsAction.name());
		parameter = new AddNewsCommentsRequestParameter();
	}
}

/*
 * Request for commenting on a tip: the constructor sets AddBaoliaoCommentAction's code and name
 * and a fresh AddBaoliaoCommentsRequestParameter.
 */
package com.qualezo.yyl.protocol.AddBaoliaoComment;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * 发布爆料的评论 (AddBaoliaoCommentAction) request.
 */
public class AddBaoliaoCommentsRequest extends QualezoBaseRequest {

	public AddBaoliaoCommentsRequest() {
		super();
		setActionCode(YYLActionInfo.AddBaoliaoCommentAction.code());
		setActionName(YYLActionInfo.AddBaoliaoCommentAction.name());
		parameter = new AddBaoliaoCommentsRequestParameter();
	}
}

/*
 * Response for commenting on a tip: the constructor sets AddBaoliaoCommentAction's code and name
 * and a fresh, empty AddBaoliaoCommentsResponsePayload.
 */
package com.qualezo.yyl.protocol.AddBaoliaoComment;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * 发布爆料的评论 (AddBaoliaoCommentAction) response.
 */
public class AddBaoliaoCommentsResponse extends QualezoBaseResponse {

	public AddBaoliaoCommentsResponse() {
		super();
		setActionCode(YYLActionInfo.AddBaoliaoCommentAction.code());
		setActionName(YYLActionInfo.AddBaoliaoCommentAction.name());
		payload = new AddBaoliaoCommentsResponsePayload();
	}
}

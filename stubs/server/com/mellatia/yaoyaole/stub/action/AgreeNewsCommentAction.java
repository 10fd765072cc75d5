package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.AgreeNewsComment.AgreeNewsCommentRequestParameter;
import com.qualezo.yyl.protocol.AgreeNewsComment.AgreeNewsCommentResponsePayload;

/**
 * Server stand-in (test class path): AgreeNewsCommentAction, the logged-in user likes a comment of
 * "newsComments" (once per user); the reply gives its like count.
 */
public class AgreeNewsCommentAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		AgreeNewsCommentRequestParameter prm = call.param(new AgreeNewsCommentRequestParameter());
		AgreeNewsCommentResponsePayload payload = new AgreeNewsCommentResponsePayload();
		payload.setTotalAgreeCount(NewsComments.agree(call, prm.getCommentID()));
		payload.setCommentID(prm.getCommentID());
		return Reply.ok(payload);
	}
}

package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.AgreeBaoliaoComment.AgreeBaoliaoCommentRequestParameter;
import com.qualezo.yyl.protocol.AgreeBaoliaoComment.AgreeBaoliaoCommentResponsePayload;

/**
 * Server stand-in (test class path): AgreeBaoliaoCommentAction, the logged-in user likes a comment
 * on a tip (once per user).
 */
public class AgreeBaoliaoCommentAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		AgreeBaoliaoCommentRequestParameter prm = call.param(new AgreeBaoliaoCommentRequestParameter());
		NewsComments.agree(call, prm.getCommentID());
		return Reply.ok(new AgreeBaoliaoCommentResponsePayload());
	}
}

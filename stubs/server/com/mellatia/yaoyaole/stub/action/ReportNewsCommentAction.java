package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.protocol.json.JSONObject;
import com.qualezo.yyl.protocol.ReportNewsComment.ReportNewsCommentActionRequestParameter;

/**
 * Server stand-in (test class path): ReportNewsCommentAction, the logged-in user reports a comment
 * of "newsComments" (its "reports" count grows). The payload is empty.
 */
public class ReportNewsCommentAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		ReportNewsCommentActionRequestParameter prm = call.param(new ReportNewsCommentActionRequestParameter());
		NewsComments.report(call, prm.getCoid());
		return Reply.ok(new JSONObject());
	}
}

package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.AddBaoliaoComment.AddBaoliaoCommentsRequestParameter;
import com.qualezo.yyl.protocol.AddBaoliaoComment.AddBaoliaoCommentsResponsePayload;

/**
 * Server stand-in (test class path): AddBaoliaoCommentAction, the logged-in user comments on a
 * tip of "baoliao" (or answers one of its comments, coid); stored in "newsComments". An unknown
 * tip, comment or a blank text is ret 500.
 */
public class AddBaoliaoCommentAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		AddBaoliaoCommentsRequestParameter prm = call.param(new AddBaoliaoCommentsRequestParameter());
		call.user();
		if (call.state.find("baoliao", "blid", prm.getBlid()) == null) {
			return Reply.fail(Reply.ERROR, "爆料不存在");
		}
		NewsComments.add(call, prm.getBlid(), prm.getCommentID(), prm.getCommentContent());
		return Reply.ok(new AddBaoliaoCommentsResponsePayload());
	}
}

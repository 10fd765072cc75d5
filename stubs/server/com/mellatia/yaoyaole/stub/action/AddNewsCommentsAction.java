package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.AddNewsComments.AddNewsCommentsRequestParameter;
import com.qualezo.yyl.protocol.AddNewsComments.AddNewsCommentsResponsePayload;

/**
 * Server stand-in (test class path): AddNewsCommentsAction, the logged-in user comments on an
 * article of "news" (or answers one of its comments, coid); stored in "newsComments". An unknown
 * article, comment or a blank text is ret 500.
 */
public class AddNewsCommentsAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		AddNewsCommentsRequestParameter prm = call.param(new AddNewsCommentsRequestParameter());
		call.user();
		if (call.state.find("news", "nid", prm.getNewsID()) == null) {
			return Reply.fail(Reply.ERROR, "新闻不存在");
		}
		NewsComments.add(call, prm.getNewsID(), prm.getCommentID(), prm.getCommentContent());
		return Reply.ok(new AddNewsCommentsResponsePayload());
	}
}

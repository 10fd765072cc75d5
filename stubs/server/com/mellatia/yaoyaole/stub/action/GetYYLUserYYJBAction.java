package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.GetYYLUserYYJB.GetYYLUserYYJBResponsePayload;

import org.json.JSONObject;

/**
 * Server stand-in (test class path): GetYYLUserYYJBAction, the logged-in user's balances from its
 * "users" entry: yinyuan (福豆) and jinbi (乐币), 0 when unset.
 */
public class GetYYLUserYYJBAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		JSONObject user = call.user();
		GetYYLUserYYJBResponsePayload payload = new GetYYLUserYYJBResponsePayload();
		payload.setYinyuan(user.optDouble("yinyuan", 0));
		payload.setJinbi(user.optDouble("jinbi", 0));
		return Reply.ok(payload);
	}
}

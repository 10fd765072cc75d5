package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.GetYYLUserJinBiDetail.GetYYLUserJinBiDetailResponsePayload;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Server stand-in (test class path): GetYYLUserJinBiDetailAction, the logged-in user's 乐币: the
 * balance ("jinbi" of the user's entry) and the sums of the user's entries in "lebiLog"
 * ({uid, type, amount}) of type "ads" (from ads) and "sys" (given by the system).
 */
public class GetYYLUserJinBiDetailAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		JSONObject user = call.user();
		JSONArray log = call.state.list("lebiLog");
		GetYYLUserJinBiDetailResponsePayload payload = new GetYYLUserJinBiDetailResponsePayload();
		payload.setJinBiCount(user.optDouble("jinbi", 0));
		payload.setJinBiAds(GetYYLUserFuDouDetailAction.sum(log, user, "ads"));
		payload.setJinBiSys(GetYYLUserFuDouDetailAction.sum(log, user, "sys"));
		return Reply.ok(payload);
	}
}

package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.AgreeBaoliao.AgreeBaoliaoRequestParameter;
import com.qualezo.yyl.protocol.AgreeBaoliao.AgreeBaoliaoResponsePayload;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Server stand-in (test class path): AgreeBaoliaoAction, the logged-in user likes a tip of
 * "baoliao" once (its uid joins "agreedBy" and "agree" grows; a second like changes nothing). An
 * unknown blid is ret 500.
 */
public class AgreeBaoliaoAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		JSONObject user = call.user();
		AgreeBaoliaoRequestParameter prm = call.param(new AgreeBaoliaoRequestParameter());
		JSONObject tip = call.state.find("baoliao", "blid", prm.getBlid());
		if (tip == null) {
			return Reply.fail(Reply.ERROR, "爆料不存在");
		}
		if (!agreed(tip, user.optString("uid"))) {
			if (tip.optJSONArray("agreedBy") == null) {
				tip.put("agreedBy", new JSONArray());
			}
			tip.getJSONArray("agreedBy").put(user.optString("uid"));
			tip.put("agree", tip.optInt("agree") + 1);
		}
		return Reply.ok(new AgreeBaoliaoResponsePayload());
	}

	static boolean agreed(JSONObject tip, String uid) {
		JSONArray by = tip.optJSONArray("agreedBy");
		for (int i = 0; by != null && i < by.length(); i++) {
			if (uid.equals(by.optString(i))) {
				return true;
			}
		}
		return false;
	}
}

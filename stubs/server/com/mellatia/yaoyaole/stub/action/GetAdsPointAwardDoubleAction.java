package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.GetAdsPointAwardDouble.GetAdsPointAwardDoubleRequestParameter;
import com.qualezo.yyl.protocol.GetAdsPointAwardDouble.GetAdsPointAwardDoubleResponsePayload;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Server stand-in (test class path): GetAdsPointAwardDoubleAction, the answer to an ad's question
 * after a pick. Once per pick ("adAwards" entry, then "answered"): the ad's "answer" (an option's
 * index) gives result "true" and silver × (multi − 1) more 福豆 (the pick times multi in all);
 * another option gives result "false". No unanswered pick: result "true", state 1 and msg.
 */
public class GetAdsPointAwardDoubleAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		JSONObject user = call.user();
		String uid = user.getString("uid");
		GetAdsPointAwardDoubleRequestParameter prm = call.param(new GetAdsPointAwardDoubleRequestParameter());
		JSONObject ad = call.state.find("ads", "adid", prm.getAdid());
		if (ad == null) {
			return Reply.fail(Reply.ERROR, "广告不存在");
		}
		JSONObject award = null;
		JSONArray awards = call.state.list("adAwards");
		for (int i = 0; i < awards.length(); i++) {
			JSONObject entry = awards.getJSONObject(i);
			if (uid.equals(entry.optString("uid")) && prm.getAdid().equals(entry.optString("adid")) && !entry.optBoolean("answered")) {
				award = entry;
			}
		}
		int multi = ad.optInt("multi", 1);
		GetAdsPointAwardDoubleResponsePayload payload = new GetAdsPointAwardDoubleResponsePayload();
		payload.setMulti(multi);
		payload.setSilver(0);
		payload.setState(0);
		payload.setMsg("");
		if (award == null) {
			payload.setResult("true");
			payload.setState(1);
			payload.setMsg("请先捡福豆");
		} else {
			award.put("answered", true);
			if (prm.getSelected() != null && prm.getSelected() == ad.optInt("answer")) {
				int extra = award.getInt("silver") * (multi - 1);
				user.put("yinyuan", user.optDouble("yinyuan", 0) + extra);
				payload.setResult("true");
				payload.setSilver(extra);
			} else {
				payload.setResult("false");
				payload.setMsg("回答错误");
			}
		}
		return Reply.ok(payload);
	}
}

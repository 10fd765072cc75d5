package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.GetAdsPointAward.GetAdsPointAwardRequestParameter;
import com.qualezo.yyl.protocol.GetAdsPointAward.GetAdsPointAwardResponsePayload;

import org.json.JSONObject;

/**
 * Server stand-in (test class path): GetAdsPointAwardAction, one pick of an ad's 福豆: the ad's
 * "silver" goes to the user's "yinyuan" and off the ad's "left", and "adAwards" records it
 * (uid, adid, silver, answered). result "true" = done with; state 0 = awarded, 1 = the user
 * already picked this ad, 2 = too few points left (msg says which).
 */
public class GetAdsPointAwardAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		JSONObject user = call.user();
		String uid = user.getString("uid");
		String adid = call.param(new GetAdsPointAwardRequestParameter()).getAdid();
		JSONObject ad = call.state.find("ads", "adid", adid);
		if (ad == null) {
			return Reply.fail(Reply.ERROR, "广告不存在");
		}
		int silver = ad.optInt("silver");
		GetAdsPointAwardResponsePayload payload = new GetAdsPointAwardResponsePayload();
		payload.setResult("true");
		payload.setMulti(ad.optInt("multi", 1));
		payload.setSilver(0);
		payload.setMsg("");
		if (EarnData.contains(call.state.list("adAwards"), "uid", uid, "adid", adid)) {
			payload.setState(1);
			payload.setMsg("你已经捡过这个广告的福豆了");
		} else if (ad.optInt("left") < silver) {
			payload.setState(2);
			payload.setMsg("该广告福豆已捡完！");
		} else {
			ad.put("left", ad.optInt("left") - silver);
			user.put("yinyuan", user.optDouble("yinyuan", 0) + silver);
			JSONObject award = new JSONObject();
			award.put("uid", uid);
			award.put("adid", adid);
			award.put("silver", silver);
			award.put("answered", false);
			call.state.list("adAwards").put(award);
			payload.setState(0);
			payload.setSilver(silver);
		}
		return Reply.ok(payload);
	}
}

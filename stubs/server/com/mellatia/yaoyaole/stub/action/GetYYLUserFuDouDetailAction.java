package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.GetYYLUserFuDouDetail.GetYYLUserFuDouDetailResponsePayload;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Server stand-in (test class path): GetYYLUserFuDouDetailAction, the logged-in user's 福豆 by
 * source: the sums of the user's entries in "fudouLog" ({uid, type, amount}) of type "fans"
 * (from fans), "ads" (from watching ads), "sys" (given by the system) and "dec" (spent).
 */
public class GetYYLUserFuDouDetailAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		JSONObject user = call.user();
		JSONArray log = call.state.list("fudouLog");
		GetYYLUserFuDouDetailResponsePayload payload = new GetYYLUserFuDouDetailResponsePayload();
		payload.setFans(sum(log, user, "fans"));
		payload.setAds(sum(log, user, "ads"));
		payload.setSys(sum(log, user, "sys"));
		payload.setDec(sum(log, user, "dec"));
		return Reply.ok(payload);
	}

	/** The sum of the amounts of the user's entries of that type. */
	static double sum(JSONArray log, JSONObject user, String type) throws Exception {
		double sum = 0;
		for (int i = 0; i < log.length(); i++) {
			JSONObject entry = log.getJSONObject(i);
			if (user.optString("uid").equals(entry.optString("uid")) && type.equals(entry.optString("type"))) {
				sum += entry.optDouble("amount", 0);
			}
		}
		return sum;
	}
}

package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.UserDoLotto.UserDoLottoRequestParameter;
import com.qualezo.yyl.protocol.UserDoLotto.UserDoLottoResponsePayload;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Server stand-in (test class path): UserDoLottoAction (/dis/Main), the logged-in user draws once
 * in the running lottery: the draw joins "lottoDraws" with the next award of the lottery's
 * sequence and the reply gives its traid. Refused (res false, msg why) when the lottery is unknown,
 * not running, or the user has used drawsPerUser draws.
 */
public class UserDoLottoAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		JSONObject user = call.user();
		UserDoLottoRequestParameter prm = call.param(new UserDoLottoRequestParameter());
		UserDoLottoResponsePayload payload = new UserDoLottoResponsePayload();
		JSONObject lotto = Lotto.current(call);
		long now = System.currentTimeMillis();
		JSONArray draws = call.state.list("lottoDraws");
		int mine = 0;
		int made = 0;
		for (int i = 0; i < draws.length(); i++) {
			if (lotto != null && draws.getJSONObject(i).optString("lottoID").equals(lotto.optString("lottoID"))) {
				made++;
				mine += draws.getJSONObject(i).optString("uid").equals(user.optString("uid")) ? 1 : 0;
			}
		}
		if (lotto == null || !lotto.getString("lottoID").equals(prm.getLottoID())) {
			payload.setMsg("活动不存在");
		} else if (now < Lotto.start(lotto) || now > Lotto.end(lotto)) {
			payload.setMsg("不在活动时间内");
		} else if (mine >= lotto.optInt("drawsPerUser", 3)) {
			payload.setMsg("您的摇奖次数已用完");
		} else {
			JSONArray sequence = lotto.getJSONArray("sequence");
			JSONObject draw = new JSONObject();
			draw.put("traid", call.state.nextId("tr"));
			draw.put("lottoID", lotto.getString("lottoID"));
			draw.put("uid", user.optString("uid"));
			draw.put("awardCode", sequence.getString(made % sequence.length()));
			draw.put("time", now);
			draws.put(draw);
			payload.setRes(true);
			payload.setMsg("ok");
			payload.setTraid(draw.getString("traid"));
			payload.setQueue(0);
			return Reply.ok(payload);
		}
		payload.setRes(false);
		payload.setTraid("");
		payload.setQueue(0);
		return Reply.ok(payload);
	}
}

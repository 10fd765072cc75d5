package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.UserGetLottoIntegralList.UserGetLottoIntegralIntegralListResponsePayload;
import com.qualezo.yyl.protocol.UserGetLottoIntegralList.UserGetLottoIntegralListResponsePayload;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Server stand-in (test class path): UserGetLottoIntegralListAction, the points leaderboard: every
 * user of "users" with points from their draws (see Lotto.points), most first (index 0-based), and
 * the caller's own rank and points (rank -1 without points).
 */
public class UserGetLottoIntegralListAction implements Action {

	@Override
	public Reply handle(final Call call) throws Exception {
		JSONObject me = call.user();
		JSONArray users = call.state.list("users");
		final List<JSONObject> ranked = new ArrayList<JSONObject>();
		for (int i = 0; i < users.length(); i++) {
			if (Lotto.points(call, users.getJSONObject(i).optString("uid")) > 0) {
				ranked.add(users.getJSONObject(i));
			}
		}
		Collections.sort(ranked, new Comparator<JSONObject>() {
			public int compare(JSONObject a, JSONObject b) {
				try {
					return Lotto.points(call, b.optString("uid")) - Lotto.points(call, a.optString("uid"));
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
			}
		});
		UserGetLottoIntegralListResponsePayload payload = new UserGetLottoIntegralListResponsePayload();
		ArrayList<UserGetLottoIntegralIntegralListResponsePayload> list = new ArrayList<UserGetLottoIntegralIntegralListResponsePayload>();
		payload.setMyindex(-1);
		for (int i = 0; i < ranked.size(); i++) {
			JSONObject user = ranked.get(i);
			UserGetLottoIntegralIntegralListResponsePayload item = new UserGetLottoIntegralIntegralListResponsePayload();
			item.setIndex(i);
			item.setUsername(user.optString("phonenum"));
			item.setIntegral(Lotto.points(call, user.optString("uid")));
			item.setUrl(user.optString("head"));
			list.add(item);
			if (user.optString("uid").equals(me.optString("uid"))) {
				payload.setMyindex(i);
			}
		}
		payload.setMyintegral(Lotto.points(call, me.optString("uid")));
		payload.setIntegralList(list);
		return Reply.ok(payload);
	}
}

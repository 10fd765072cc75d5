package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.UserGetFans.UserGetFansRequestParameter;
import com.qualezo.yyl.protocol.UserGetFans.UserGetFansResponsePayload;
import com.qualezo.yyl.protocol.UserGetFans.UserGetFansResponsePayloadFasn;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Server stand-in (test class path): UserGetFansAction, the logged-in user's fans: the users whose
 * "thanked" is the user's number, in the order of "users"; count of them from index, the 1-based
 * position of the first (0 or 1 = from the start). fansfudou: the user's "fudouLog" sum of type
 * "fans".
 */
public class UserGetFansAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		JSONObject user = call.user();
		UserGetFansRequestParameter prm = call.param(new UserGetFansRequestParameter());
		int start = prm.getIndex() < 1 ? 0 : prm.getIndex() - 1;
		JSONArray users = call.state.list("users");
		List<UserGetFansResponsePayloadFasn> fans = new ArrayList<UserGetFansResponsePayloadFasn>();
		int position = 0;
		for (int i = 0; i < users.length() && fans.size() < prm.getCount(); i++) {
			JSONObject fan = users.getJSONObject(i);
			if (user.optString("phonenum").equals(fan.optString("thanked")) && position++ >= start) {
				UserGetFansResponsePayloadFasn item = new UserGetFansResponsePayloadFasn();
				item.setNickName(fan.optString("nickname", null));
				item.setPhonenum(fan.optString("phonenum", null));
				item.setHead(fan.optString("head", null));
				fans.add(item);
			}
		}
		UserGetFansResponsePayload payload = new UserGetFansResponsePayload();
		payload.setFans(fans);
		payload.setFansfudou(GetYYLUserFuDouDetailAction.sum(call.state.list("fudouLog"), user, "fans"));
		return Reply.ok(payload);
	}
}

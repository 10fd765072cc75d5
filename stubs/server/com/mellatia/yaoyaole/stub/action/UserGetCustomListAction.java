package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.UserGetCustomList.UserGetCustomListRequestParameter;
import com.qualezo.yyl.protocol.UserGetCustomList.UserGetCustomListResponsePayload;
import com.qualezo.yyl.protocol.UserGetCustomList.UserGetCustomListResponsePayloadCustom;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Server stand-in (test class path): UserGetCustomListAction, the logged-in user's questions to
 * customer service from "custom" (id, uid, title, ask, asktime, reply, replytime, state 0 not
 * answered / 1 answered), most recent first. index is the 1-based position of the first one (0 or
 * 1 = from the start; the screen asks for count+1 to load more), count how many at most.
 */
public class UserGetCustomListAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		JSONObject user = call.user();
		UserGetCustomListRequestParameter prm = call.param(new UserGetCustomListRequestParameter());
		int start = prm.getIndex() < 1 ? 0 : prm.getIndex() - 1;
		JSONArray all = call.state.list("custom");
		List<UserGetCustomListResponsePayloadCustom> mine = new ArrayList<UserGetCustomListResponsePayloadCustom>();
		int total = 0;
		for (int i = all.length() - 1; i >= 0; i--) {
			JSONObject question = all.getJSONObject(i);
			if (!question.optString("uid").equals(user.optString("uid"))) {
				continue;
			}
			if (total++ < start || mine.size() >= prm.getCount()) {
				continue;
			}
			UserGetCustomListResponsePayloadCustom custom = new UserGetCustomListResponsePayloadCustom();
			custom.setId(question.getInt("id"));
			custom.setTitle(question.optString("title"));
			custom.setAsk(question.optString("ask"));
			custom.setAsktime(question.optString("asktime"));
			custom.setReply(question.optString("reply"));
			custom.setReplytime(question.optString("replytime"));
			custom.setState(question.optInt("state"));
			mine.add(custom);
		}
		UserGetCustomListResponsePayload payload = new UserGetCustomListResponsePayload();
		payload.setTotal(total);
		payload.setCustom(mine);
		return Reply.ok(payload);
	}
}

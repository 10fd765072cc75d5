package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.UserRemoveCustom.UserRemoveCustomRequestParameter;
import com.qualezo.yyl.protocol.UserRemoveCustom.UserRemoveCustomResponsePayload;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Server stand-in (test class path): UserRemoveCustomAction, the logged-in user deletes one of
 * their own questions from "custom": registState 0 "删除成功", or 1 "问题不存在" when no question of
 * theirs has that id.
 */
public class UserRemoveCustomAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		JSONObject user = call.user();
		UserRemoveCustomRequestParameter prm = call.param(new UserRemoveCustomRequestParameter());
		UserRemoveCustomResponsePayload payload = new UserRemoveCustomResponsePayload();
		JSONArray all = call.state.list("custom");
		for (int i = 0; i < all.length(); i++) {
			JSONObject question = all.getJSONObject(i);
			if (question.getInt("id") == prm.getId() && question.optString("uid").equals(user.optString("uid"))) {
				all.remove(i);
				payload.setRegistState(0);
				payload.setResult("删除成功");
				return Reply.ok(payload);
			}
		}
		payload.setRegistState(1);
		payload.setResult("问题不存在");
		return Reply.ok(payload);
	}
}

package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.UserCheckThanksGiving.UserCheckThanksGivingResponsePayload;

import org.json.JSONObject;

/**
 * Server stand-in (test class path): UserCheckThanksGivingAction, whether the logged-in user has
 * thanked an inviter: isthanksgiving 1 and the inviter's number ("thanked" of the user's entry,
 * set by UserThanksGivingAction), else isthanksgiving 0.
 */
public class UserCheckThanksGivingAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		JSONObject user = call.user();
		String thanked = user.optString("thanked", null);
		UserCheckThanksGivingResponsePayload payload = new UserCheckThanksGivingResponsePayload();
		payload.setIsthanksgiving(thanked == null ? 0 : 1);
		payload.setPhonenum(thanked);
		return Reply.ok(payload);
	}
}

package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.GetYYLUserAuthStatus.GetYYLUserAuthStatusResponsePayload;

import org.json.JSONObject;

/**
 * Server stand-in (test class path): GetYYLUserAuthStatusAction, the logged-in user's
 * verifications from the user's entry: phone ("phoneNumAuthenStatu" 1/0, the number checked in
 * "authPhonenum") and real name ("relNameAuthenStatu" 1/0, "relName"); result 0.
 */
public class GetYYLUserAuthStatusAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		JSONObject user = call.user();
		GetYYLUserAuthStatusResponsePayload payload = new GetYYLUserAuthStatusResponsePayload();
		payload.setResult(0);
		payload.setPhoneStatus(user.optInt("phoneNumAuthenStatu", 0));
		payload.setPhonenum(user.optString("authPhonenum", null));
		payload.setReaNameStatus(user.optInt("relNameAuthenStatu", 0));
		payload.setRealName(user.optString("relName", null));
		return Reply.ok(payload);
	}
}

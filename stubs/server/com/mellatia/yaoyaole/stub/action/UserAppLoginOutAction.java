package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.UserAppLoginOut.UserAppLoginOutRequestParameter;
import com.qualezo.yyl.protocol.UserAppLoginOut.UserAppLoginOutResponsePayload;

import org.json.JSONObject;

/**
 * Server stand-in (test class path): UserAppLoginOutAction, logging out: the session of the token
 * ends when the number is the logged-in user's (registState 0); else registState 1.
 */
public class UserAppLoginOutAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		JSONObject user = call.user();
		UserAppLoginOutRequestParameter prm = call.param(new UserAppLoginOutRequestParameter());
		UserAppLoginOutResponsePayload payload = new UserAppLoginOutResponsePayload();
		if (!user.optString("phonenum").equals(prm.getPhoneNumber())) {
			payload.setRegistState(1);
			payload.setResult("手机号码与登录账号不符");
		} else {
			call.state.logout(call.aut);
			payload.setRegistState(0);
			payload.setResult("注销成功");
		}
		return Reply.ok(payload);
	}
}

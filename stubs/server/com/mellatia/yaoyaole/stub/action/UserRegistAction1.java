package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.UserRegist.UserRegistRequestParameter1;
import com.qualezo.yyl.protocol.UserRegist.UserRegistResponsePayload1;

import org.json.JSONObject;

/**
 * Server stand-in (test class path): UserRegistAction1, registration's first step. A number that
 * already has an account gives registState 1, a code other than the last one sent to it
 * (GetYYLUserMsgCodeUtilAction) registState 2; the right code marks the number verified for the
 * second step (registState 0).
 */
public class UserRegistAction1 implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		UserRegistRequestParameter1 prm = call.param(new UserRegistRequestParameter1());
		JSONObject entry = call.state.find("smscodes", "phonenum", prm.getPhoneNumber());
		UserRegistResponsePayload1 payload = new UserRegistResponsePayload1();
		if (call.state.find("users", "phonenum", prm.getPhoneNumber()) != null) {
			payload.setRegistState(1);
			payload.setResult("该手机号码已注册");
		} else if (entry == null || !entry.optString("code").equals(prm.getValidateCode())) {
			payload.setRegistState(2);
			payload.setResult("验证码错误");
		} else {
			entry.put("verified", true);
			payload.setRegistState(0);
			payload.setResult("验证成功");
		}
		return Reply.ok(payload);
	}
}

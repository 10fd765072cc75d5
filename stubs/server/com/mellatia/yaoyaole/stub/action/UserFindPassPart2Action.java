package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.UserFindPass.UserFindPass2RequestParameter;
import com.qualezo.yyl.protocol.UserFindPass.UserFindPass2ResponsePayload;

import org.json.JSONObject;

/**
 * Server stand-in (test class path): UserFindPassPart2Action, a forgotten password's second step.
 * Only a number verified by UserFindPassPart1Action gets the new password (registState 0);
 * otherwise registState 1.
 */
public class UserFindPassPart2Action implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		UserFindPass2RequestParameter prm = call.param(new UserFindPass2RequestParameter());
		UserFindPass2ResponsePayload payload = new UserFindPass2ResponsePayload();
		JSONObject user = call.state.find("users", "phonenum", prm.getPhoneNumber());
		if (user == null || SmsCode.takeVerified(call.state, prm.getPhoneNumber()) == null) {
			payload.setRegistState(1);
			payload.setResult("请先验证手机号码");
		} else {
			user.put("password", prm.getNewpassword());
			payload.setRegistState(0);
			payload.setResult("密码重设成功");
		}
		return Reply.ok(payload);
	}
}

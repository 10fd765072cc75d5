package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.UserFindPass.UserFindPass1RequestParameter;
import com.qualezo.yyl.protocol.UserFindPass.UserFindPass1ResponsePayload;

import org.json.JSONObject;

/**
 * Server stand-in (test class path): UserFindPassPart1Action, a forgotten password's first step.
 * A number without an account gives registState 1, a code other than the last one sent to it
 * registState 2; the right code marks the number verified for the second step (registState 0).
 */
public class UserFindPassPart1Action implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		UserFindPass1RequestParameter prm = call.param(new UserFindPass1RequestParameter());
		UserFindPass1ResponsePayload payload = new UserFindPass1ResponsePayload();
		JSONObject entry = SmsCode.matching(call.state, prm.getPhoneNumber(), prm.getValidateCode());
		if (call.state.find("users", "phonenum", prm.getPhoneNumber()) == null) {
			payload.setRegistState(1);
			payload.setResult("该手机号码未注册");
		} else if (entry == null) {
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

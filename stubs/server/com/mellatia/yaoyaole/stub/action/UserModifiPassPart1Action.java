package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.UserModifiPass.UserModifiPass1RequestParameter;
import com.qualezo.yyl.protocol.UserModifiPass.UserModifiPass1ResponsePayload;

import org.json.JSONObject;

/**
 * Server stand-in (test class path): UserModifiPassPart1Action, changing the password of the
 * logged-in user, first step. The number must be the user's own (else registState 1) and the code
 * the last one sent to it (else registState 2); then the number is verified for the second step.
 */
public class UserModifiPassPart1Action implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		JSONObject user = call.user();
		UserModifiPass1RequestParameter prm = call.param(new UserModifiPass1RequestParameter());
		UserModifiPass1ResponsePayload payload = new UserModifiPass1ResponsePayload();
		JSONObject entry = SmsCode.matching(call.state, prm.getPhonenum(), prm.getValidateCode());
		if (!user.optString("phonenum").equals(prm.getPhonenum())) {
			payload.setRegistState(1);
			payload.setResult("不是本账号的手机号码");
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

package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.UserModifiPass.UserModifiPass2RequestParameter;
import com.qualezo.yyl.protocol.UserModifiPass.UserModifiPass2ResponsePayload;

import org.json.JSONObject;

/**
 * Server stand-in (test class path): UserModifiPassPart2Action, changing the password, second
 * step. Only the logged-in user's own number, verified by UserModifiPassPart1Action, gets the new
 * password (registState 0); otherwise registState 1.
 */
public class UserModifiPassPart2Action implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		JSONObject user = call.user();
		UserModifiPass2RequestParameter prm = call.param(new UserModifiPass2RequestParameter());
		UserModifiPass2ResponsePayload payload = new UserModifiPass2ResponsePayload();
		if (!user.optString("phonenum").equals(prm.getPhonenum())
				|| SmsCode.takeVerified(call.state, prm.getPhonenum()) == null) {
			payload.setRegistState(1);
			payload.setResult("请先验证手机号码");
		} else {
			user.put("password", prm.getNewpassword());
			payload.setRegistState(0);
			payload.setResult("密码修改成功");
		}
		return Reply.ok(payload);
	}
}

package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.UserThanksGiving.UserThanksGivingRequestParameter;
import com.qualezo.yyl.protocol.UserThanksGiving.UserThanksGivingResponsePayload;

import org.json.JSONObject;

/**
 * Server stand-in (test class path): UserThanksGivingAction, the logged-in user thanks the user
 * who invited them: once only, an existing account, not oneself. The inviter's number is stored as
 * "thanked" in the user's entry (state 0), which makes the user the inviter's fan; else state 1.
 */
public class UserThanksGivingAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		JSONObject user = call.user();
		UserThanksGivingRequestParameter prm = call.param(new UserThanksGivingRequestParameter());
		UserThanksGivingResponsePayload payload = new UserThanksGivingResponsePayload();
		payload.setState(1);
		if (user.has("thanked")) {
			payload.setResult("您已经感恩过了");
		} else if (prm.getPhonenum().equals(user.optString("phonenum"))) {
			payload.setResult("不能感恩自己");
		} else if (call.state.find("users", "phonenum", prm.getPhonenum()) == null) {
			payload.setResult("该用户不存在");
		} else {
			user.put("thanked", prm.getPhonenum());
			payload.setState(0);
			payload.setResult("感恩成功");
		}
		return Reply.ok(payload);
	}
}

package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.UserRegist.UserRegistRequestParameter2;
import com.qualezo.yyl.protocol.UserRegist.UserRegistResponsePayload2;

import org.json.JSONObject;

/**
 * Server stand-in (test class path): UserRegistAction2, registration's second step. Only a number
 * verified by UserRegistAction1 and still without an account gets one (a new entry of "users"
 * with the password, its number as nickname) and a session (registState 0 and "aut"); otherwise
 * registState 1. The reply's required keys are empty on a refusal.
 */
public class UserRegistAction2 implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		UserRegistRequestParameter2 prm = call.param(new UserRegistRequestParameter2());
		JSONObject entry = call.state.find("smscodes", "phonenum", prm.getPhoneNumber());
		UserRegistResponsePayload2 payload = new UserRegistResponsePayload2();
		if (entry == null || !entry.optBoolean("verified")
				|| call.state.find("users", "phonenum", prm.getPhoneNumber()) != null) {
			payload.setRegistState(1);
			payload.setResult("请先验证手机号码");
			payload.setAut("");
			payload.setMark("");
			payload.setHead("");
			payload.setPhonenum("");
			return Reply.ok(payload);
		}
		entry.put("verified", false);
		entry.put("code", "");
		JSONObject user = new JSONObject();
		String uid = call.state.nextId("u");
		user.put("uid", uid);
		user.put("phonenum", prm.getPhoneNumber());
		user.put("password", prm.getPassword());
		user.put("nickname", prm.getPhoneNumber());
		user.put("head", "");
		user.put("mark", uid);
		call.state.list("users").put(user);
		payload.setRegistState(0);
		payload.setResult("注册成功");
		payload.setAut(call.state.login(user));
		payload.setNickname(prm.getPhoneNumber());
		payload.setMark(uid);
		payload.setHead("");
		payload.setPhonenum(prm.getPhoneNumber());
		return Reply.ok(payload);
	}
}

package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.UserLogin.UserLoginRequestParameter;
import com.qualezo.yyl.protocol.UserLogin.UserLoginResponsePayload;

import org.json.JSONObject;

/**
 * Server stand-in (test class path): UserLoginAction. Looks the user up by phone number in
 * "users"; a right password starts a session (registState 0 and the token "aut"), else
 * registState 1 with the reason in "result".
 */
public class UserLoginAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		UserLoginRequestParameter prm = call.param(new UserLoginRequestParameter());
		JSONObject user = call.state.find("users", "phonenum", prm.getPhoneNumber());
		UserLoginResponsePayload payload = new UserLoginResponsePayload();
		if (user == null) {
			payload.setRegistState(1);
			payload.setResult("用户不存在");
		} else if (!user.optString("password").equals(prm.getPassword())) {
			payload.setRegistState(1);
			payload.setResult("密码错误");
		} else {
			payload.setRegistState(0);
			payload.setResult("登录成功");
			payload.setAut(call.state.login(user));
			payload.setNickname(user.optString("nickname", null));
			payload.setMark(user.optString("mark", null));
			payload.setHead(user.optString("head", null));
			payload.setMerid(user.optString("merid", null));
			payload.setPhonenum(user.optString("phonenum", null));
		}
		return Reply.ok(payload);
	}
}

package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.DoYYLUserPhoneAut.DoYYLUserPhoneAutRequestParameter;
import com.qualezo.yyl.protocol.DoYYLUserPhoneAut.DoYYLUserPhoneAutResponsePayload;

import org.json.JSONObject;

/**
 * Server stand-in (test class path): DoYYLUserPhoneAutAction, the phone check's first step for the
 * logged-in user: answers the code last sent to the number (GetYYLUserMsgCodeUtilAction) as
 * "validateCode", which the screen compares with the code typed (registState 0); a number no code
 * was sent to gives registState 1.
 */
public class DoYYLUserPhoneAutAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		call.user();
		DoYYLUserPhoneAutRequestParameter prm = call.param(new DoYYLUserPhoneAutRequestParameter());
		JSONObject entry = call.state.find("smscodes", "phonenum", prm.getPhonenum());
		DoYYLUserPhoneAutResponsePayload payload = new DoYYLUserPhoneAutResponsePayload();
		if (entry == null || entry.optString("code").isEmpty()) {
			payload.setRegistState(1);
			payload.setResult("请先获取验证码");
		} else {
			payload.setRegistState(0);
			payload.setValidateCode(entry.getString("code"));
			payload.setResult("验证码已核对");
		}
		return Reply.ok(payload);
	}
}

package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.GetYYLUserMsgCodeUtil.GetYYLUserMsgCodeUtilRequestParameter;
import com.qualezo.yyl.protocol.GetYYLUserMsgCodeUtil.GetYYLUserMsgCodeUtilResponsePayload;

import org.json.JSONObject;

import java.util.Random;

/**
 * Server stand-in (test class path): GetYYLUserMsgCodeUtilAction, the SMS code. No SMS is sent:
 * the six-digit code for the phone number is kept in "smscodes" ({phonenum, code, verified}),
 * where a test reads it as the user would read the message, and it is not in the reply. A number
 * that isn't a mobile number gives registState 1.
 */
public class GetYYLUserMsgCodeUtilAction implements Action {

	private final Random random = new Random();

	@Override
	public Reply handle(Call call) throws Exception {
		GetYYLUserMsgCodeUtilRequestParameter prm = call.param(new GetYYLUserMsgCodeUtilRequestParameter());
		GetYYLUserMsgCodeUtilResponsePayload payload = new GetYYLUserMsgCodeUtilResponsePayload();
		if (!prm.getPhoneNumber().matches("1[3-9]\\d{9}")) {
			payload.setRegistState(1);
			payload.setResult("手机号码错误");
			return Reply.ok(payload);
		}
		JSONObject entry = call.state.find("smscodes", "phonenum", prm.getPhoneNumber());
		boolean first = entry == null;
		if (first) {
			entry = new JSONObject();
			entry.put("phonenum", prm.getPhoneNumber());
		}
		entry.put("code", String.format("%06d", random.nextInt(1000000)));
		entry.put("verified", false);
		if (first) {
			// Listed only once its code is set, so whoever finds it reads a whole entry.
			call.state.list("smscodes").put(entry);
		}
		payload.setRegistState(0);
		payload.setResult("验证码已发送");
		return Reply.ok(payload);
	}
}

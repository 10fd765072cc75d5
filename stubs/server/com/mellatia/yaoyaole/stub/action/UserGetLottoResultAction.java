package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.UserGetLottoResult.UserGetLottoRequestParameter;
import com.qualezo.yyl.protocol.UserGetLottoResult.UserGetLottoRequestPayload;

import org.json.JSONObject;

/**
 * Server stand-in (test class path): UserGetLottoResultAction (/dis/Main), the outcome of one of
 * the user's draws (traid): status 1 with the award code won, 2 when it won nothing; res false
 * when the draw is not the user's.
 */
public class UserGetLottoResultAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		JSONObject user = call.user();
		UserGetLottoRequestParameter prm = call.param(new UserGetLottoRequestParameter());
		JSONObject draw = call.state.find("lottoDraws", "traid", prm.getTraid());
		UserGetLottoRequestPayload payload = new UserGetLottoRequestPayload();
		if (draw == null || !draw.optString("uid").equals(user.optString("uid"))) {
			payload.setRes(false);
			payload.setMsg("没有这次摇奖");
			payload.setStatus(0);
			payload.setCode("");
			return Reply.ok(payload);
		}
		String code = draw.optString("awardCode");
		payload.setRes(true);
		payload.setMsg("ok");
		payload.setStatus(code.isEmpty() ? 2 : 1);
		payload.setCode(code);
		return Reply.ok(payload);
	}
}

package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.GetYYLUserVipAndJinBiRate.GetYYLUserVipAndJinBiRateResponsePayload;

import org.json.JSONObject;

/**
 * Server stand-in (test class path): GetYYLUserVipAndJinBiRateAction, the rates of the first entry
 * of "vipRates": viprate (¥ a VIP level), jinbirate, fudouRateRMB.
 */
public class GetYYLUserVipAndJinBiRateAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		call.user();
		JSONObject rates = call.state.list("vipRates").getJSONObject(0);
		GetYYLUserVipAndJinBiRateResponsePayload payload = new GetYYLUserVipAndJinBiRateResponsePayload();
		payload.setViprate(rates.optDouble("viprate"));
		payload.setJinbirate(rates.optDouble("jinbirate"));
		payload.setFudouRateRMB(rates.optDouble("fudouRateRMB"));
		return Reply.ok(payload);
	}
}

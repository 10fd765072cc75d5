package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.protocol.json.JSONObject;

/**
 * Server stand-in (test class path): GetTradeInfoAction. The trades a merchant may pick, the list
 * "trades" of the data file ({tid, tname}) as pld.trade.
 */
public class GetTradeInfoAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		return Reply.ok(new JSONObject(new org.json.JSONObject().put("trade", call.state.list("trades")).toString()));
	}
}

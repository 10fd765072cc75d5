package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.ToGenerateSpotOrders.ToGenerateSpotOrdersRequestParameter;
import com.qualezo.yyl.protocol.ToGenerateSpotOrders.ToGenerateSpotOrdersResponsePayload;

import org.json.JSONObject;

/**
 * Server stand-in (test class path): ToGenerateSpotOrdersAction, goods exchanged on site, paid with
 * 福豆 (rules: EarnData.order); the order waits for the exchange (state 4). flag false: too few 福豆.
 */
public class ToGenerateSpotOrdersAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		JSONObject user = call.user();
		ToGenerateSpotOrdersRequestParameter prm = call.param(new ToGenerateSpotOrdersRequestParameter());
		JSONObject order;
		try {
			order = EarnData.order(call, user, prm.getGid(), prm.getCount(), prm.getPrice(), "spot");
		} catch (IllegalArgumentException e) {
			return Reply.fail(Reply.ERROR, e.getMessage());
		}
		ToGenerateSpotOrdersResponsePayload payload = new ToGenerateSpotOrdersResponsePayload();
		payload.setFlag(order != null);
		if (order != null) {
			payload.setOid(order.getString("oid"));
			payload.setOrderCode(order.getString("orderCode"));
		}
		return Reply.ok(payload);
	}
}

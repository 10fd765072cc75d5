package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.CancelOrders.CancelOrdersRequestParameter;
import com.qualezo.yyl.protocol.CancelOrders.CancelOrdersResponsePayload;

import org.json.JSONObject;

/**
 * Server stand-in (test class path): CancelOrdersAction, cancels one of the user's "orders" that is
 * not yet sent (state 1 待发货): state 6, its 福豆 back to the user and its count back to the stock.
 * flag false for any other order.
 */
public class CancelOrdersAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		JSONObject user = call.user();
		JSONObject order = call.state.find("orders", "oid", call.param(new CancelOrdersRequestParameter()).getOid());
		CancelOrdersResponsePayload payload = new CancelOrdersResponsePayload();
		payload.setFlag(false);
		if (order != null && user.getString("uid").equals(order.optString("uid")) && order.optInt("state") == 1) {
			order.put("state", 6);
			order.put("updateDate", EarnData.now());
			user.put("yinyuan", user.optDouble("yinyuan", 0) + order.optDouble("price"));
			JSONObject goods = call.state.find("goods", "gid", order.optString("gid"));
			if (goods != null) {
				goods.put("count", goods.optInt("count") + order.optInt("count"));
			}
			payload.setFlag(true);
		}
		return Reply.ok(payload);
	}
}

package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.DelOrders.DelOrdersRequestParameter;
import com.qualezo.yyl.protocol.DelOrders.DelOrdersResponsePayload;

/**
 * Server stand-in (test class path): DelOrdersAction, takes one of the user's finished "orders"
 * (state 3 已收货, 5 已兑换 or 6 cancelled) out of the list; flag false for an order still under way.
 */
public class DelOrdersAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		String uid = call.user().getString("uid");
		String oid = call.param(new DelOrdersRequestParameter()).getOid();
		org.json.JSONObject order = call.state.find("orders", "oid", oid);
		int state = order == null ? 0 : order.optInt("state");
		DelOrdersResponsePayload payload = new DelOrdersResponsePayload();
		payload.setFlag(order != null && uid.equals(order.optString("uid")) && (state == 3 || state == 5 || state == 6)
				&& EarnData.remove(call.state.list("orders"), "oid", oid, "uid", uid));
		return Reply.ok(payload);
	}
}

package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.MerOkSpotOrder.MerOkSpotOrderRequestParameter;
import com.qualezo.yyl.protocol.MerOkSpotOrder.MerOkSpotOrderResponsePayload;

import org.json.JSONObject;

/**
 * Server stand-in (test class path): MerOkSpotOrderAction. The merchant confirms an on-site order
 * of "spotOrders" by its orderCode: flag true when the order is the user's merchant's and not yet
 * done (it is then marked done), else false.
 */
public class MerOkSpotOrderAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		String merid = call.user().optString("merid");
		MerOkSpotOrderRequestParameter prm = call.param(new MerOkSpotOrderRequestParameter());
		JSONObject order = call.state.find("spotOrders", "orderCode", prm.getOrderCode());
		MerOkSpotOrderResponsePayload payload = new MerOkSpotOrderResponsePayload();
		if (order != null && merid.equals(order.optString("merid")) && !order.optBoolean("done")) {
			order.put("done", true);
			payload.setFlag(true);
		}
		return Reply.ok(payload);
	}
}

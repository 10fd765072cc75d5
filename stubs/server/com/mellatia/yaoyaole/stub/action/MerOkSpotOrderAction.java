package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.MerOkSpotOrder.MerOkSpotOrderRequestParameter;
import com.qualezo.yyl.protocol.MerOkSpotOrder.MerOkSpotOrderResponsePayload;

import org.json.JSONObject;

/**
 * Server stand-in (test class path): MerOkSpotOrderAction. The merchant confirms an on-site order
 * of "orders" (kind "spot") by its orderCode: flag true when the order is the user's merchant's and
 * still 4 待兑换 (it then becomes 5 已兑换), else false.
 */
public class MerOkSpotOrderAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		String merid = call.user().optString("merid");
		MerOkSpotOrderRequestParameter prm = call.param(new MerOkSpotOrderRequestParameter());
		JSONObject order = call.state.find("orders", "orderCode", prm.getOrderCode());
		MerOkSpotOrderResponsePayload payload = new MerOkSpotOrderResponsePayload();
		if (order != null && "spot".equals(order.optString("kind")) && merid.equals(order.optString("merid"))
				&& order.optInt("state") == 4) {
			order.put("state", 5);
			order.put("updateDate", EarnData.now());
			payload.setFlag(true);
		}
		return Reply.ok(payload);
	}
}

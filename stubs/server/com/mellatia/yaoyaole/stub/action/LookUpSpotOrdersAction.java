package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.LookUpSpotOrders.LookUpSpotOrdersRequestParameter;
import com.qualezo.yyl.protocol.LookUpSpotOrders.LookUpSpotOrdersResponsePayload;
import com.qualezo.yyl.protocol.LookUpSpotOrders.OrdersResponsePayload;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Server stand-in (test class path): LookUpSpotOrdersAction, the user's "orders" exchanged on site
 * (kind "spot"), newest first, of the state asked (4 待兑换, 5 已兑换; 0 all);
 * paged by index/count.
 */
public class LookUpSpotOrdersAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		String uid = call.user().getString("uid");
		LookUpSpotOrdersRequestParameter prm = call.param(new LookUpSpotOrdersRequestParameter());
		int state = prm.getState() == null ? 0 : prm.getState();
		List<JSONObject> chosen = new ArrayList<JSONObject>();
		for (JSONObject order : EarnData.where(call.state.list("orders"), "uid", uid)) {
			if ("spot".equals(order.optString("kind")) && (state == 0 || order.optInt("state") == state)) {
				chosen.add(0, order);
			}
		}
		List<OrdersResponsePayload> items = new ArrayList<OrdersResponsePayload>();
		for (JSONObject order : EarnData.page(chosen, prm.getIndex(), prm.getCount())) {
			OrdersResponsePayload item = new OrdersResponsePayload();
			item.setOid(order.getString("oid"));
			item.setTitle(order.optString("title"));
			item.setGoodsImageUrl(order.optString("image"));
			item.setPrice(order.optDouble("price"));
			item.setUpdateDate(order.optString("updateDate"));
			items.add(item);
		}
		LookUpSpotOrdersResponsePayload payload = new LookUpSpotOrdersResponsePayload();
		payload.setOrdersList(items);
		payload.setIndex(prm.getIndex());
		payload.setShowCount(items.size());
		payload.setTotal(chosen.size());
		return Reply.ok(payload);
	}
}

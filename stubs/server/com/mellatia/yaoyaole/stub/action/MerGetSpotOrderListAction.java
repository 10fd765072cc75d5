package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.MerGetSpotOrderList.MerGetSpotOrderListRequestParameter;
import com.qualezo.yyl.protocol.MerGetSpotOrderList.MerGetSpotOrderListResponsePayload;
import com.qualezo.yyl.protocol.MerGetSpotOrderList.OrdersResponsePayload;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Server stand-in (test class path): MerGetSpotOrderListAction, the on-site "orders" (kind "spot")
 * of the logged-in user's merchant, newest first, of the state asked (4 待兑换, 5 已兑换); paged by
 * index/count.
 */
public class MerGetSpotOrderListAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		String merid = call.user().optString("merid");
		MerGetSpotOrderListRequestParameter prm = call.param(new MerGetSpotOrderListRequestParameter());
		List<JSONObject> chosen = new ArrayList<JSONObject>();
		for (JSONObject order : EarnData.where(call.state.list("orders"), "merid", merid)) {
			if ("spot".equals(order.optString("kind")) && order.optInt("state") == prm.getState()) {
				chosen.add(0, order);
			}
		}
		List<OrdersResponsePayload> items = new ArrayList<OrdersResponsePayload>();
		for (JSONObject order : EarnData.page(chosen, prm.getIndex(), prm.getCount())) {
			OrdersResponsePayload item = new OrdersResponsePayload();
			item.setTitle(order.optString("title"));
			item.setGoodsImageUrl(order.optString("image"));
			item.setPrice(order.optDouble("price"));
			item.setUpdateDate(order.optString("updateDate"));
			items.add(item);
		}
		MerGetSpotOrderListResponsePayload payload = new MerGetSpotOrderListResponsePayload();
		payload.setOrdersList(items);
		payload.setIndex(prm.getIndex());
		payload.setShowCount(items.size());
		payload.setTotal(chosen.size());
		return Reply.ok(payload);
	}
}

package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.LookUpMailOrders.LookUpMailOrdersRequestParameter;
import com.qualezo.yyl.protocol.LookUpMailOrders.LookUpMailOrdersResponsePayload;
import com.qualezo.yyl.protocol.LookUpMailOrders.OrdersResponsePayload;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Server stand-in (test class path): LookUpMailOrdersAction, the user's "orders" sent by mail
 * (kind "mail"), newest first: state 1 待发货, 2 待收货 (sent), 3 已收货, 0 all (cancelled ones, 6,
 * too); paged by index/count.
 */
public class LookUpMailOrdersAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		String uid = call.user().getString("uid");
		LookUpMailOrdersRequestParameter prm = call.param(new LookUpMailOrdersRequestParameter());
		int state = prm.getState() == null ? 0 : prm.getState();
		List<JSONObject> chosen = new ArrayList<JSONObject>();
		for (JSONObject order : EarnData.where(call.state.list("orders"), "uid", uid)) {
			if ("mail".equals(order.optString("kind")) && (state == 0 || order.optInt("state") == state)) {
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
			item.setState(order.optInt("state"));
			item.setUpdateDate(order.optString("updateDate"));
			items.add(item);
		}
		LookUpMailOrdersResponsePayload payload = new LookUpMailOrdersResponsePayload();
		payload.setOrdersList(items);
		payload.setIndex(prm.getIndex());
		payload.setShowCount(items.size());
		payload.setTotal(chosen.size());
		return Reply.ok(payload);
	}
}

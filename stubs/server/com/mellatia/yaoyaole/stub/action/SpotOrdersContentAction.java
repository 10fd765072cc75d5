package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.SpotOrdersContent.OrderCovertPointResponsePayload;
import com.qualezo.yyl.protocol.SpotOrdersContent.OrdersResponsePayload;
import com.qualezo.yyl.protocol.SpotOrdersContent.SpotOrdersContentRequestParameter;
import com.qualezo.yyl.protocol.SpotOrdersContent.SpotOrdersContentResponsePayload;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Server stand-in (test class path): SpotOrdersContentAction, one of the user's "orders" (its code,
 * goods, price, count, state, date) and, for an on-site order, the exchange point of its goods.
 */
public class SpotOrdersContentAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		String uid = call.user().getString("uid");
		JSONObject order = call.state.find("orders", "oid", call.param(new SpotOrdersContentRequestParameter()).getOid());
		if (order == null || !uid.equals(order.optString("uid"))) {
			return Reply.fail(Reply.ERROR, "订单不存在");
		}
		OrdersResponsePayload item = new OrdersResponsePayload();
		item.setOid(order.getString("oid"));
		item.setOrderCode(order.optString("orderCode"));
		item.setTitle(order.optString("title"));
		item.setPrice(order.optDouble("price"));
		item.setCount(order.optInt("count"));
		item.setState(order.optInt("state"));
		item.setCreateDate(order.optString("createDate"));
		List<OrderCovertPointResponsePayload> points = new ArrayList<OrderCovertPointResponsePayload>();
		JSONObject goods = call.state.find("goods", "gid", order.optString("gid"));
		JSONObject point = goods == null ? null : goods.optJSONObject("point");
		if ("spot".equals(order.optString("kind")) && point != null) {
			OrderCovertPointResponsePayload p = new OrderCovertPointResponsePayload();
			p.setProvinceName(point.optString("provinceName"));
			p.setCityName(point.optString("cityName"));
			p.setCountyName(point.optString("countyName"));
			p.setStreet(point.optString("street"));
			p.setLag(point.optString("lag"));
			p.setLng(point.optString("lng"));
			p.setPhone(point.optString("phone"));
			p.setWorkday(point.optString("workday"));
			p.setWorktime(point.optString("worktime"));
			points.add(p);
		}
		SpotOrdersContentResponsePayload payload = new SpotOrdersContentResponsePayload();
		payload.setOrder(item);
		payload.setPoints(points);
		return Reply.ok(payload);
	}
}

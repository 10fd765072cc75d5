package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.ToGenerateMailOrders.ToGenerateMailOrdersRequestParameter;
import com.qualezo.yyl.protocol.ToGenerateMailOrders.ToGenerateMailOrdersResponsePayload;

import org.json.JSONObject;

/**
 * Server stand-in (test class path): ToGenerateMailOrdersAction, goods sent by mail to one of the
 * user's "addresses" (raid), paid with 福豆 (rules: EarnData.order). flag false: too few 福豆.
 */
public class ToGenerateMailOrdersAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		JSONObject user = call.user();
		ToGenerateMailOrdersRequestParameter prm = call.param(new ToGenerateMailOrdersRequestParameter());
		JSONObject address = call.state.find("addresses", "raid", prm.getRaid());
		if (address == null || !user.getString("uid").equals(address.optString("uid"))) {
			return Reply.fail(Reply.ERROR, "请选择收货联系人");
		}
		JSONObject order;
		try {
			order = EarnData.order(call, user, prm.getGid(), prm.getCount(), prm.getPrice(), "mail");
		} catch (IllegalArgumentException e) {
			return Reply.fail(Reply.ERROR, e.getMessage());
		}
		ToGenerateMailOrdersResponsePayload payload = new ToGenerateMailOrdersResponsePayload();
		payload.setFlag(order != null);
		if (order != null) {
			order.put("raid", prm.getRaid());
			payload.setOid(order.getString("oid"));
			payload.setOrderCode(order.getString("orderCode"));
		}
		return Reply.ok(payload);
	}
}

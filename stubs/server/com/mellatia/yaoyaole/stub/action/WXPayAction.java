package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.WXPayAction.WXPayRequestParameter;
import com.qualezo.yyl.protocol.WXPayAction.WXPayResponsePayload;

import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.UUID;

/**
 * Server stand-in (test class path): WXPayAction, a WeChat order for the logged-in user. "attch" is
 * "paytype,upgradeto,price" as ToRapidWayActivity writes it (paytype 1 VIP, 2 乐币, 3 merchant
 * privilege, 0 感恩果, whose price the screen doesn't know). A price that isn't a positive amount
 * (paytypes 1-3) gives registState 1 and the reason in "result"; otherwise the order joins
 * "wxorders" unpaid (nothing here ever marks one paid: the WeChat stand-in answers unpaid) and the
 * reply carries what the app hands to WeChat: prepayid, nonce_str, time, sign, mch_id. The sign is
 * a stand-in's mark, not WeChat's signature.
 */
public class WXPayAction implements Action {

	static final String MCH_ID = "stand-in";

	@Override
	public Reply handle(Call call) throws Exception {
		JSONObject user = call.user();
		WXPayRequestParameter prm = call.param(new WXPayRequestParameter());
		String[] attch = (prm.getAttch() == null ? "" : prm.getAttch()).split(",", -1);
		int paytype = attch.length == 3 ? parseInt(attch[0]) : -1;
		BigDecimal price = attch.length == 3 ? parsePrice(attch[2]) : null;
		WXPayResponsePayload payload = new WXPayResponsePayload();
		if (paytype < 0 || paytype > 3) {
			payload.setRegistState(1);
			payload.setResult("订单内容错误");
		} else if (paytype != 0 && (price == null || price.signum() <= 0)) {
			payload.setRegistState(1);
			payload.setResult("金额错误");
		} else {
			String prepayid = call.state.nextId("wx");
			String nonce = UUID.randomUUID().toString().replace("-", "");
			String time = String.valueOf(System.currentTimeMillis() / 1000);
			JSONObject order = new JSONObject();
			order.put("prepayid", prepayid);
			order.put("uid", user.optString("uid"));
			order.put("body", prm.getBody());
			order.put("paytype", paytype);
			order.put("upgradeto", parseInt(attch[1]));
			order.put("price", price == null ? null : price.toPlainString());
			order.put("paid", false);
			call.state.list("wxorders").put(order);
			payload.setRegistState(0);
			payload.setResult("下单成功");
			payload.setPrepayid(prepayid);
			payload.setNonce_str(nonce);
			payload.setTime(time);
			payload.setMch_id(MCH_ID);
			payload.setSign(Integer.toHexString((MCH_ID + prepayid + nonce + time).hashCode()));
		}
		return Reply.ok(payload);
	}

	private static int parseInt(String text) {
		try {
			return Integer.parseInt(text.trim());
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	private static BigDecimal parsePrice(String text) {
		try {
			return new BigDecimal(text.trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}
}

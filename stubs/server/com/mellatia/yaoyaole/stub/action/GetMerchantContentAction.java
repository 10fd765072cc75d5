package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.protocol.json.JSONObject;
import com.qualezo.yyl.protocol.GetMerchantContent.GetMerchantContentResponsePayload;

/**
 * Server stand-in (test class path): GetMerchantContentAction. The logged-in user's merchant (the
 * entry of "merchantContents" with the user's merid), its ads counted from "merchantAds" and its on-site
 * orders from "orders" (kind "spot"); ret 500 when the user has no merchant.
 */
public class GetMerchantContentAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		String merid = call.user().optString("merid");
		org.json.JSONObject merchant = call.state.find("merchantContents", "merid", merid);
		if (merchant == null) {
			return Reply.fail(Reply.ERROR, "不是商家");
		}
		GetMerchantContentResponsePayload payload = new GetMerchantContentResponsePayload();
		payload.fromJSON(new JSONObject(merchant.toString()));
		payload.setAdsCount(count(call, "merchantAds", merid, null));
		payload.setSpotOrderCount(count(call, "orders", merid, "spot"));
		return Reply.ok(payload);
	}

	/** The entries of the merchant in that list (of that kind, when one is given). */
	private static int count(Call call, String key, String merid, String kind) throws Exception {
		int n = 0;
		org.json.JSONArray list = call.state.list(key);
		for (int i = 0; i < list.length(); i++) {
			org.json.JSONObject entry = list.getJSONObject(i);
			if (merid.equals(entry.optString("merid")) && (kind == null || kind.equals(entry.optString("kind")))) {
				n++;
			}
		}
		return n;
	}
}

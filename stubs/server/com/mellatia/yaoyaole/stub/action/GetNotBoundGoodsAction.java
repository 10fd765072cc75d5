package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.GetNotBoundGoods.GetNotBoundGoodsRequestParameter;
import com.qualezo.yyl.protocol.GetNotBoundGoods.GetNotBoundGoodsResponsePayload;
import com.qualezo.yyl.protocol.GetNotBoundGoods.GoodsResponsePayload;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Server stand-in (test class path): GetNotBoundGoodsAction. The merchant's approved goods of
 * "merchantGoods" (state 1) that no ad of theirs in "merchantAds" binds yet (ad_gids), "count"
 * of them from "index".
 */
public class GetNotBoundGoodsAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		GetNotBoundGoodsRequestParameter prm = call.param(new GetNotBoundGoodsRequestParameter());
		Set<String> bound = new HashSet<String>();
		for (JSONObject ad : MerchantRecords.mine(call, "merchantAds")) {
			JSONArray gids = ad.optJSONArray("ad_gids");
			for (int i = 0; gids != null && i < gids.length(); i++) {
				bound.add(gids.getString(i));
			}
		}
		List<GoodsResponsePayload> goods = new ArrayList<GoodsResponsePayload>();
		for (JSONObject item : MerchantRecords.mine(call, "merchantGoods")) {
			if (item.optInt("state") == 1 && !bound.contains(item.getString("gid"))) {
				GoodsResponsePayload row = MerchantRecords.read(new GoodsResponsePayload(), item);
				row.setName(item.optString("title"));
				goods.add(row);
			}
		}
		int from = Math.min(prm.getIndex() == null ? 0 : prm.getIndex(), goods.size());
		int to = prm.getCount() == null ? goods.size() : Math.min(from + prm.getCount(), goods.size());
		GetNotBoundGoodsResponsePayload payload = new GetNotBoundGoodsResponsePayload();
		payload.setMerid(call.user().optString("merid"));
		payload.setTotal(goods.size());
		payload.setCount(to - from);
		payload.setList(new ArrayList<GoodsResponsePayload>(goods.subList(from, to)));
		return Reply.ok(payload);
	}
}

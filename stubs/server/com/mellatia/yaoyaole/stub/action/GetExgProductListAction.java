package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.GetExgProductList.AdressRequestParameter;
import com.qualezo.yyl.protocol.GetExgProductList.GetExgProductListRequestParameter;
import com.qualezo.yyl.protocol.GetExgProductList.GetExgProductListResponsePayload;
import com.qualezo.yyl.protocol.GetExgProductList.GetExgProductResponsePayload;
import com.qualezo.yyl.protocol.GetExgProductList.PriceScopeRequestParameter;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Server stand-in (test class path): GetExgProductListAction, the "goods" to exchange, chosen by
 * the filters sent: convertWay ("现场兑换" / "邮寄兑换"), type, priceScope (min/max 福豆) and
 * address (province/city/county ids, each only when given); paged by index/count (20 when absent).
 */
public class GetExgProductListAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		GetExgProductListRequestParameter prm = call.param(new GetExgProductListRequestParameter());
		List<JSONObject> chosen = new ArrayList<JSONObject>();
		for (JSONObject goods : EarnData.where(call.state.list("goods"), "gid", null)) {
			if (matches(goods, prm)) {
				chosen.add(goods);
			}
		}
		List<GetExgProductResponsePayload> items = new ArrayList<GetExgProductResponsePayload>();
		for (JSONObject goods : EarnData.page(chosen, prm.getIndex(), prm.getCount() == null ? 20 : prm.getCount())) {
			GetExgProductResponsePayload item = new GetExgProductResponsePayload();
			item.setGid(goods.getString("gid"));
			item.setTitle(goods.optString("title"));
			item.setImage(goods.optString("homeImage"));
			item.setPrice(goods.optDouble("price"));
			List<String> ways = new ArrayList<String>();
			ways.add(goods.optString("convertWay"));
			item.setConvertWays(ways);
			items.add(item);
		}
		GetExgProductListResponsePayload payload = new GetExgProductListResponsePayload();
		payload.setTotal(chosen.size());
		payload.setNewData(0);
		payload.setCount(items.size());
		payload.setProductlist(items);
		return Reply.ok(payload);
	}

	private static boolean matches(JSONObject goods, GetExgProductListRequestParameter prm) {
		if (prm.getConvertWay() != null && !prm.getConvertWay().equals(goods.optString("convertWay"))) {
			return false;
		}
		if (prm.getType() != null && !prm.getType().equals(goods.optString("type"))) {
			return false;
		}
		PriceScopeRequestParameter scope = prm.getPriceScope();
		double price = goods.optDouble("price");
		if (scope != null && ((scope.getMinPrice() != null && price < scope.getMinPrice())
				|| (scope.getMaxPrice() != null && price > scope.getMaxPrice()))) {
			return false;
		}
		AdressRequestParameter address = prm.getAddress();
		return address == null || (same(address.getProvince(), goods, "province") && same(address.getCity(), goods, "city")
				&& same(address.getCounty(), goods, "county"));
	}

	private static boolean same(Integer id, JSONObject goods, String key) {
		return id == null || id == 0 || id == goods.optInt(key);
	}
}

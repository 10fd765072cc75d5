package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.GetAdsHomeProducts.GetAdsHomeProductsRequestParameter;
import com.qualezo.yyl.protocol.GetAdsHomeProducts.GetAdsHomeProductsResponsePayload;
import com.qualezo.yyl.protocol.GetAdsHomeProducts.GetAdsHomeProductsResponsePayloadListItem;
import com.qualezo.yyl.protocol.GetAdsHomeProducts.GetAdsHomeProductsResponsePayloadListItemPrices;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Server stand-in (test class path): GetAdsHomeProductsAction, goodsCount entries of "goods" for
 * the earn tab. Each call starts one entry further on (换一组 shows another group), going round.
 */
public class GetAdsHomeProductsAction implements Action {

	private int next = 0;

	@Override
	public Reply handle(Call call) throws Exception {
		GetAdsHomeProductsRequestParameter prm = call.param(new GetAdsHomeProductsRequestParameter());
		JSONArray goods = call.state.list("goods");
		int count = Math.min(prm.getGoodsCount() == null ? 4 : prm.getGoodsCount(), goods.length());
		ArrayList<GetAdsHomeProductsResponsePayloadListItem> items = new ArrayList<GetAdsHomeProductsResponsePayloadListItem>();
		for (int i = 0; i < count; i++) {
			JSONObject entry = goods.getJSONObject((next + i) % goods.length());
			GetAdsHomeProductsResponsePayloadListItem item = new GetAdsHomeProductsResponsePayloadListItem();
			item.setProid(entry.getString("gid"));
			item.setName(entry.optString("title"));
			item.setDesc(entry.optString("intro"));
			item.setImage(entry.optString("homeImage"));
			GetAdsHomeProductsResponsePayloadListItemPrices price = new GetAdsHomeProductsResponsePayloadListItemPrices();
			price.setValue(entry.optDouble("price"));
			price.setType(1);
			ArrayList<GetAdsHomeProductsResponsePayloadListItemPrices> prices = new ArrayList<GetAdsHomeProductsResponsePayloadListItemPrices>();
			prices.add(price);
			item.setResultList(prices);
			items.add(item);
		}
		if (goods.length() > 0) {
			next = (next + 1) % goods.length();
		}
		GetAdsHomeProductsResponsePayload payload = new GetAdsHomeProductsResponsePayload();
		payload.setCount(items.size());
		payload.setResultList(items);
		return Reply.ok(payload);
	}
}

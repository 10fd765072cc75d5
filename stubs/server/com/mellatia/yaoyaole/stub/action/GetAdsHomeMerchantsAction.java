package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.GetAdsHomeMerchants.GetAdsHomeMerchantsRequestParameter;
import com.qualezo.yyl.protocol.GetAdsHomeMerchants.GetAdsHomeMerchantsResponsePayload;
import com.qualezo.yyl.protocol.GetAdsHomeMerchants.GetAdsHomeMerchantsResponsePayloadListItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Server stand-in (test class path): GetAdsHomeMerchantsAction, the first goodsCount entries of
 * "merchants" (merid, name, desc, logo) for the earn tab.
 */
public class GetAdsHomeMerchantsAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		GetAdsHomeMerchantsRequestParameter prm = call.param(new GetAdsHomeMerchantsRequestParameter());
		int count = prm.getGoodsCount() == null ? 2 : prm.getGoodsCount();
		JSONArray merchants = call.state.list("merchants");
		ArrayList<GetAdsHomeMerchantsResponsePayloadListItem> items = new ArrayList<GetAdsHomeMerchantsResponsePayloadListItem>();
		for (int i = 0; i < merchants.length() && items.size() < count; i++) {
			JSONObject merchant = merchants.getJSONObject(i);
			GetAdsHomeMerchantsResponsePayloadListItem item = new GetAdsHomeMerchantsResponsePayloadListItem();
			item.setMerid(merchant.getString("merid"));
			item.setName(merchant.optString("name"));
			item.setDesc(merchant.optString("desc"));
			item.setLogo(merchant.optString("logo"));
			items.add(item);
		}
		GetAdsHomeMerchantsResponsePayload payload = new GetAdsHomeMerchantsResponsePayload();
		payload.setCount(items.size());
		payload.setResultList(items);
		return Reply.ok(payload);
	}
}

package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.AddMerchantAds.AddMerchantAdsRequestParameter;
import com.qualezo.yyl.protocol.AddMerchantAds.AddMerchantAdsResponsePayload;

import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

/**
 * Server stand-in (test class path): AddMerchantAdsAction. Stores the user's merchant's new ad in
 * "merchantAds" to be reviewed (state 0; its images as the "imageList" the ad lists read). Refused
 * (ret 500) when a bound good is not one of the merchant's approved goods, the answer marked is not
 * one of the three options, or the ad has no images.
 */
public class AddMerchantAdsAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		AddMerchantAdsRequestParameter prm = call.param(new AddMerchantAdsRequestParameter());
		Set<String> approved = new HashSet<String>();
		for (JSONObject item : MerchantRecords.mine(call, "merchantGoods")) {
			if (item.optInt("state") == 1) {
				approved.add(item.getString("gid"));
			}
		}
		if (prm.getAd_gids() == null || prm.getAd_gids().isEmpty() || !approved.containsAll(prm.getAd_gids())) {
			return Reply.fail(Reply.ERROR, "绑定的商品不可用");
		}
		int selected = prm.getAd_memory().getSelected();
		if (selected < 0 || selected >= prm.getAd_memory().getOptions().size()) {
			return Reply.fail(Reply.ERROR, "请选择问题答案");
		}
		if (prm.getImages() == null || prm.getImages().isEmpty()) {
			return Reply.fail(Reply.ERROR, "广告图片不能为空");
		}
		JSONObject ad = new JSONObject(prm.toJSON().toString());
		ad.put("adid", call.state.nextId("ad"));
		ad.put("merid", call.user().optString("merid"));
		ad.put("imageList", ad.getJSONArray("images"));
		ad.put("state", 0);
		call.state.list("merchantAds").put(ad);
		AddMerchantAdsResponsePayload payload = new AddMerchantAdsResponsePayload();
		payload.setStatus(0);
		return Reply.ok(payload);
	}
}

package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.protocol.QualezoBaseListItem;
import com.qualezo.yyl.protocol.GetBaoliaoBuildInAds.GetBaoliaoBuildInAdsRequestParameter;
import com.qualezo.yyl.protocol.GetBaoliaoBuildInAds.GetBaoliaoBuildInAdsResponseListItemImages;
import com.qualezo.yyl.protocol.GetBaoliaoBuildInAds.GetBaoliaoBuildInAdsResponseListItemImagesAttribute;
import com.qualezo.yyl.protocol.GetBaoliaoBuildInAds.GetBaoliaoBuildInAdsResponsePayload;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Server stand-in (test class path): GetBaoliaoBuildInAdsAction, the picture ads shown in a tip:
 * the entries of "newsAds" (target, image, url) whose target is the tip's blid, at most count of them.
 */
public class GetBaoliaoBuildInAdsAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		GetBaoliaoBuildInAdsRequestParameter prm = call.param(new GetBaoliaoBuildInAdsRequestParameter());
		int count = prm.getCount() == null ? 1 : prm.getCount();
		JSONArray ads = call.state.list("newsAds");
		ArrayList<QualezoBaseListItem> list = new ArrayList<QualezoBaseListItem>();
		for (int i = 0; i < ads.length() && list.size() < count; i++) {
			JSONObject ad = ads.getJSONObject(i);
			if (ad.optString("target").equals(prm.getNid())) {
				GetBaoliaoBuildInAdsResponseListItemImages item = new GetBaoliaoBuildInAdsResponseListItemImages();
				GetBaoliaoBuildInAdsResponseListItemImagesAttribute attribute = (GetBaoliaoBuildInAdsResponseListItemImagesAttribute) item.getItemAttribute();
				attribute.setImage(ad.optString("image"));
				attribute.setUrl(ad.optString("url"));
				list.add(item);
			}
		}
		GetBaoliaoBuildInAdsResponsePayload payload = new GetBaoliaoBuildInAdsResponsePayload();
		payload.setCount(list.size());
		payload.setListItem(list);
		return Reply.ok(payload);
	}
}

package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.protocol.QualezoBaseListItem;
import com.qualezo.yyl.protocol.YYLActionConstant;
import com.qualezo.yyl.protocol.GetNewsBuildInAds.GetNewsBuildInAdsActionRequestParameter;
import com.qualezo.yyl.protocol.GetNewsBuildInAds.GetNewsBuildInAdsActionResponseListItemImages;
import com.qualezo.yyl.protocol.GetNewsBuildInAds.GetNewsBuildInAdsActionResponseListItemImagesAttribute;
import com.qualezo.yyl.protocol.GetNewsBuildInAds.GetNewsBuildInAdsActionResponsePayload;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Server stand-in (test class path): GetNewsBuildInAdsAction, the picture ads shown in an article:
 * the entries of "newsAds" (target = a nid or blid, image, url) whose target is the article, at
 * most count of them.
 */
public class GetNewsBuildInAdsAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		GetNewsBuildInAdsActionRequestParameter prm = call.param(new GetNewsBuildInAdsActionRequestParameter());
		int count = prm.getCount() == null ? 1 : prm.getCount();
		JSONArray ads = call.state.list("newsAds");
		ArrayList<QualezoBaseListItem> list = new ArrayList<QualezoBaseListItem>();
		for (int i = 0; i < ads.length() && list.size() < count; i++) {
			JSONObject ad = ads.getJSONObject(i);
			if (ad.optString("target").equals(prm.getNid())) {
				GetNewsBuildInAdsActionResponseListItemImages item = new GetNewsBuildInAdsActionResponseListItemImages();
				GetNewsBuildInAdsActionResponseListItemImagesAttribute attribute = (GetNewsBuildInAdsActionResponseListItemImagesAttribute) item.getItemAttribute();
				attribute.setImage(ad.optString("image"));
				attribute.setUrl(ad.optString("url"));
				list.add(item);
			}
		}
		GetNewsBuildInAdsActionResponsePayload payload = new GetNewsBuildInAdsActionResponsePayload();
		payload.setCount(list.size());
		payload.setListItem(list);
		return Reply.ok(payload);
	}
}

package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.protocol.QualezoBaseListItem;
import com.qualezo.yyl.protocol.GetAdsHomeBuildInAds.GetAdsHomeBuildInAdsRequestParameter;
import com.qualezo.yyl.protocol.GetAdsHomeBuildInAds.GetAdsHomeBuildInAdsResponseListItemImages;
import com.qualezo.yyl.protocol.GetAdsHomeBuildInAds.GetAdsHomeBuildInAdsResponseListItemImagesAttribute;
import com.qualezo.yyl.protocol.GetAdsHomeBuildInAds.GetAdsHomeBuildInAdsResponsePayload;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Server stand-in (test class path): GetAdsHomeBuildInAdsAction, up to adsCount entries of "ads"
 * marked "buildIn" as image items (their "image" and "link").
 */
public class GetAdsHomeBuildInAdsAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		GetAdsHomeBuildInAdsRequestParameter prm = call.param(new GetAdsHomeBuildInAdsRequestParameter());
		int count = prm.getAdsCount() == null ? 1 : prm.getAdsCount();
		JSONArray ads = call.state.list("ads");
		List<QualezoBaseListItem> items = new ArrayList<QualezoBaseListItem>();
		for (int i = 0; i < ads.length() && items.size() < count; i++) {
			JSONObject ad = ads.getJSONObject(i);
			if (ad.optBoolean("buildIn")) {
				GetAdsHomeBuildInAdsResponseListItemImages item = new GetAdsHomeBuildInAdsResponseListItemImages();
				GetAdsHomeBuildInAdsResponseListItemImagesAttribute attribute = (GetAdsHomeBuildInAdsResponseListItemImagesAttribute) item
						.getItemAttribute();
				attribute.setImage(ad.optString("image"));
				attribute.setUrl(ad.optString("link"));
				items.add(item);
			}
		}
		GetAdsHomeBuildInAdsResponsePayload payload = new GetAdsHomeBuildInAdsResponsePayload();
		payload.setCount(items.size());
		payload.setListItem(items);
		return Reply.ok(payload);
	}
}

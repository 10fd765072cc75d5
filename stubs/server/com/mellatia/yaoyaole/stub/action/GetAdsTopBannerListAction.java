package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.protocol.QualezoBaseListItem;
import com.qualezo.yyl.protocol.GetAdsTopBannerList.GetAdsTopBannerListResponsePayload;
import com.qualezo.yyl.protocol.GetAdsTopBannerList.GetAdsTopBannerListResponsePayloadListItemImage;
import com.qualezo.yyl.protocol.GetAdsTopBannerList.GetAdsTopBannerListResponsePayloadListItemImageAttribute;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Server stand-in (test class path): GetAdsTopBannerListAction, the earn tab's banner: an image
 * item for each entry of "ads" marked "topBanner" (its "image").
 */
public class GetAdsTopBannerListAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		JSONArray ads = call.state.list("ads");
		List<QualezoBaseListItem> items = new ArrayList<QualezoBaseListItem>();
		for (int i = 0; i < ads.length(); i++) {
			JSONObject ad = ads.getJSONObject(i);
			if (ad.optBoolean("topBanner")) {
				GetAdsTopBannerListResponsePayloadListItemImage item = new GetAdsTopBannerListResponsePayloadListItemImage();
				((GetAdsTopBannerListResponsePayloadListItemImageAttribute) item.getItemAttribute()).setImageUrl(ad.optString("image"));
				items.add(item);
			}
		}
		GetAdsTopBannerListResponsePayload payload = new GetAdsTopBannerListResponsePayload();
		payload.setCount(items.size());
		payload.setResultList(items);
		return Reply.ok(payload);
	}
}

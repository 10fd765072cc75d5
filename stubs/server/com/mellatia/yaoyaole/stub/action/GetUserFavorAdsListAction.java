package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.GetUserFavorAdsList.GetUserFavorAdsListRequestParameter;
import com.qualezo.yyl.protocol.GetUserFavorAdsList.GetUserFavorAdsListResponsePayload;
import com.qualezo.yyl.protocol.GetUserFavorAdsList.GetUserFavorAdsListResponsePayloadListItem;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Server stand-in (test class path): GetUserFavorAdsListAction, the ads in the user's
 * "adFavorites" (adid, title, desc, url = the ad's image), paged by index/count.
 */
public class GetUserFavorAdsListAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		String uid = call.user().getString("uid");
		GetUserFavorAdsListRequestParameter prm = call.param(new GetUserFavorAdsListRequestParameter());
		List<JSONObject> ads = new ArrayList<JSONObject>();
		for (JSONObject favorite : EarnData.where(call.state.list("adFavorites"), "uid", uid)) {
			JSONObject ad = call.state.find("ads", "adid", favorite.getString("adid"));
			if (ad != null) {
				ads.add(ad);
			}
		}
		ArrayList<GetUserFavorAdsListResponsePayloadListItem> items = new ArrayList<GetUserFavorAdsListResponsePayloadListItem>();
		for (JSONObject ad : EarnData.page(ads, prm.getIndex(), prm.getCount())) {
			GetUserFavorAdsListResponsePayloadListItem item = new GetUserFavorAdsListResponsePayloadListItem();
			item.setAdid(ad.getString("adid"));
			item.setTitle(ad.optString("title"));
			item.setDesc(ad.optString("desc"));
			item.setUrl(ad.optString("image"));
			items.add(item);
		}
		GetUserFavorAdsListResponsePayload payload = new GetUserFavorAdsListResponsePayload();
		payload.setList(items);
		return Reply.ok(payload);
	}
}

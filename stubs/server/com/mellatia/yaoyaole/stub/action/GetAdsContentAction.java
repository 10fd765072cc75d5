package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.GetAdsContent.GetAdsContentRequestParameter;
import com.qualezo.yyl.protocol.GetAdsContent.GetAdsContentResponsePayload;
import com.qualezo.yyl.protocol.GetAdsContent.GetAdsContentResponsePayloadAward;
import com.qualezo.yyl.protocol.GetAdsContent.GetAdsContentResponsePayloadBanners;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Server stand-in (test class path): GetAdsContentAction, an entry of "ads": title, slogan, desc,
 * merid, its award (silver = 福豆 a pick gives, multi = how many times that a right answer makes it,
 * options of the question), banners, favor (whether the user's "adFavorites" hold it) and
 * clickFlag: 100 when the points left ("left") no longer pay one pick, else 0.
 */
public class GetAdsContentAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		String uid = call.user().getString("uid");
		String adid = call.param(new GetAdsContentRequestParameter()).getAdid();
		JSONObject ad = call.state.find("ads", "adid", adid);
		if (ad == null) {
			return Reply.fail(Reply.ERROR, "广告不存在");
		}
		GetAdsContentResponsePayload payload = new GetAdsContentResponsePayload();
		payload.setAdid(adid);
		payload.setTitle(ad.optString("title"));
		payload.setSlogan(ad.optString("slogan"));
		payload.setDesc(ad.optString("desc"));
		payload.setMerid(ad.optString("merid"));
		payload.setFavor(String.valueOf(EarnData.contains(call.state.list("adFavorites"), "uid", uid, "adid", adid)));
		payload.setClickFlag(ad.optInt("left") < ad.optInt("silver") ? 100 : 0);
		GetAdsContentResponsePayloadAward award = new GetAdsContentResponsePayloadAward();
		award.setSilver(ad.optInt("silver"));
		award.setMulti(ad.optInt("multi", 1));
		ArrayList<String> options = new ArrayList<String>();
		JSONArray list = ad.optJSONArray("options");
		for (int i = 0; list != null && i < list.length(); i++) {
			options.add(list.getString(i));
		}
		award.setOptions(options);
		ArrayList<GetAdsContentResponsePayloadAward> awards = new ArrayList<GetAdsContentResponsePayloadAward>();
		awards.add(award);
		payload.setAward(awards);
		ArrayList<GetAdsContentResponsePayloadBanners> banners = new ArrayList<GetAdsContentResponsePayloadBanners>();
		list = ad.optJSONArray("banners");
		for (int i = 0; list != null && i < list.length(); i++) {
			GetAdsContentResponsePayloadBanners banner = new GetAdsContentResponsePayloadBanners();
			banner.setUrl(list.getString(i));
			banners.add(banner);
		}
		payload.setBanners(banners);
		return Reply.ok(payload);
	}
}

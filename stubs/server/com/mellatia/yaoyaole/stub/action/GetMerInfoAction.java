package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.GetMerInfo.AdImages;
import com.qualezo.yyl.protocol.GetMerInfo.Ads;
import com.qualezo.yyl.protocol.GetMerInfo.GetMerInfoRequestParameter;
import com.qualezo.yyl.protocol.GetMerInfo.GetMerInfoResponsePayload;
import com.qualezo.yyl.protocol.GetMerInfo.Goods;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Server stand-in (test class path): GetMerInfoAction, an entry of "merchants" with its ads (the
 * "ads" of that merid that pay points, i.e. not the build-in ones) and its "goods"; saled = the
 * goods exchanged so far (allcount − count, summed).
 */
public class GetMerInfoAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		call.user();
		String merid = call.param(new GetMerInfoRequestParameter()).getMerid();
		JSONObject merchant = call.state.find("merchants", "merid", merid);
		if (merchant == null) {
			return Reply.fail(Reply.ERROR, "商家不存在");
		}
		GetMerInfoResponsePayload payload = new GetMerInfoResponsePayload();
		payload.setMerid(merid);
		payload.setName(merchant.optString("name"));
		payload.setVip(merchant.optInt("vip"));
		payload.setSilver(merchant.optInt("silver"));
		payload.setGolden(merchant.optInt("golden"));
		payload.setDesc(merchant.optString("desc"));
		payload.setPhone(merchant.optString("phone"));
		payload.setAddress(merchant.optString("address"));
		payload.setHomeImage(merchant.optString("homeImage"));
		List<Ads> ads = new ArrayList<Ads>();
		for (JSONObject entry : EarnData.where(call.state.list("ads"), "merid", merid)) {
			if (entry.optBoolean("buildIn")) {
				continue;
			}
			Ads ad = new Ads();
			ad.setAdid(entry.getString("adid"));
			ad.setAd_title(entry.optString("title"));
			ad.setAd_desc(entry.optString("desc"));
			ad.setAd_slogan(entry.optString("slogan"));
			AdImages image = new AdImages();
			image.setFullurl(entry.optString("image"));
			List<AdImages> images = new ArrayList<AdImages>();
			images.add(image);
			ad.setImageList(images);
			ads.add(ad);
		}
		payload.setAds(ads);
		List<Goods> goods = new ArrayList<Goods>();
		int saled = 0;
		for (JSONObject entry : EarnData.where(call.state.list("goods"), "merid", merid)) {
			Goods item = new Goods();
			item.setGid(entry.getString("gid"));
			item.setTitle(entry.optString("title"));
			item.setPrice(entry.optDouble("price"));
			item.setHomeImage(entry.optString("homeImage"));
			goods.add(item);
			saled += entry.optInt("allcount") - entry.optInt("count");
		}
		payload.setGoods(goods);
		payload.setSaled(saled);
		return Reply.ok(payload);
	}
}

package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.GetNearbyMerchantList.GetNearbyMerchantListRequestParameter;
import com.qualezo.yyl.protocol.GetNearbyMerchantList.GetNearbyMerchantListResponsePayload;
import com.qualezo.yyl.protocol.GetNearbyMerchantList.NearbyMerchantPayload;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Server stand-in (test class path): GetNearbyMerchantListAction, the "merchants" nearest first
 * from the position sent (lag = latitude, lng = longitude), each with its distance in metres
 * (great-circle) and badges; paged by index/count.
 */
public class GetNearbyMerchantListAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		call.user();
		GetNearbyMerchantListRequestParameter prm = call.param(new GetNearbyMerchantListRequestParameter());
		final double lat = prm.getLag() == null ? 0 : prm.getLag();
		final double lng = prm.getLng() == null ? 0 : prm.getLng();
		List<JSONObject> merchants = EarnData.where(call.state.list("merchants"), "merid", null);
		Collections.sort(merchants, new Comparator<JSONObject>() {
			public int compare(JSONObject a, JSONObject b) {
				return Double.compare(distance(a, lat, lng), distance(b, lat, lng));
			}
		});
		List<NearbyMerchantPayload> items = new ArrayList<NearbyMerchantPayload>();
		for (JSONObject merchant : EarnData.page(merchants, prm.getIndex(), prm.getCount())) {
			NearbyMerchantPayload item = new NearbyMerchantPayload();
			item.setMerid(merchant.getString("merid"));
			item.setName(merchant.optString("name"));
			item.setUrl(merchant.optString("logo"));
			item.setCityName(merchant.optString("cityName"));
			item.setCountyName(merchant.optString("countyName"));
			item.setDistance((double) Math.round(distance(merchant, lat, lng)));
			item.setVip(merchant.optInt("vip"));
			item.setSilver(merchant.optInt("silver"));
			item.setGolden(merchant.optInt("golden"));
			items.add(item);
		}
		GetNearbyMerchantListResponsePayload payload = new GetNearbyMerchantListResponsePayload();
		payload.setMerchantList(items);
		return Reply.ok(payload);
	}

	static double distance(JSONObject merchant, double lat, double lng) {
		double p1 = Math.toRadians(lat), p2 = Math.toRadians(merchant.optDouble("lat"));
		double dp = p2 - p1, dl = Math.toRadians(merchant.optDouble("lng") - lng);
		double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
		return 2 * 6371000 * Math.asin(Math.sqrt(h));
	}
}

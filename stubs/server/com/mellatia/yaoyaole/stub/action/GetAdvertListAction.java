package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.GetAdvertList.GetAdvertListRequestParameter;
import com.qualezo.yyl.protocol.GetAdvertList.GetAdvertListResponsePayload;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Server stand-in (test class path): GetAdvertListAction, one ad of a category for the user to earn
 * from: type 1 推荐, 2 最新, 3 热门, 0 全部 (the "lists" of an "ads" entry). Ads the user has earned
 * from ("adAwards") are left out; each call gives the next one of the category, going round. None
 * left: adid and url empty.
 */
public class GetAdvertListAction implements Action {

	private final Map<Integer, Integer> next = new HashMap<Integer, Integer>();

	@Override
	public Reply handle(Call call) throws Exception {
		String uid = call.user().getString("uid");
		int type = call.param(new GetAdvertListRequestParameter()).getType();
		JSONArray ads = call.state.list("ads");
		JSONArray awards = call.state.list("adAwards");
		int from = next.containsKey(type) ? next.get(type) : 0;
		GetAdvertListResponsePayload payload = new GetAdvertListResponsePayload();
		payload.setAdid("");
		payload.setUrl("");
		for (int n = 0; n < ads.length(); n++) {
			int i = (from + n) % ads.length();
			JSONObject ad = ads.getJSONObject(i);
			JSONArray lists = ad.optJSONArray("lists");
			boolean listed = false;
			for (int k = 0; lists != null && k < lists.length(); k++) {
				listed |= lists.getInt(k) == type;
			}
			if (listed && !EarnData.contains(awards, "uid", uid, "adid", ad.getString("adid"))) {
				payload.setAdid(ad.getString("adid"));
				payload.setUrl(ad.optString("image"));
				next.put(type, i + 1);
				break;
			}
		}
		return Reply.ok(payload);
	}
}

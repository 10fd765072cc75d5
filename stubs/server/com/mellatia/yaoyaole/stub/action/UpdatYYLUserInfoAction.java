package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.UpdateYYLUserInfo.UpdateYYLUserInfoRequestParameter;
import com.qualezo.yyl.protocol.UpdateYYLUserInfo.UpdateYYLUserInfoResponsePayload;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Server stand-in (test class path): UpdatYYLUserInfoAction, the logged-in user's profile. Each
 * field the request holds is stored in the user's entry of "users" under the names
 * GetYYLUserInfoAction reads ("nickname", "head", "sex", "birthday", "province", "city",
 * "district", "otherPhonenum", "qq", "weibo", "weixin"); a field left out stays as it was. The
 * region's names, looked up in "areas" for the ids stored, go to "zoneString" ("广东省-深圳市-福田区").
 */
public class UpdatYYLUserInfoAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		JSONObject user = call.user();
		UpdateYYLUserInfoRequestParameter prm = call.param(new UpdateYYLUserInfoRequestParameter());
		user.putOpt("nickname", prm.getNickName());
		user.putOpt("head", prm.getHead());
		user.putOpt("sex", prm.getSex());
		user.putOpt("birthday", prm.getBirthday());
		user.putOpt("province", prm.getProvince());
		user.putOpt("city", prm.getCity());
		user.putOpt("district", prm.getDistrict());
		user.putOpt("otherPhonenum", prm.getOtherPhonenum());
		user.putOpt("qq", prm.getQq());
		user.putOpt("weibo", prm.getWeibo());
		user.putOpt("weixin", prm.getWeixin());
		if (prm.getProvince() != null) {
			user.put("zoneString", zoneString(call.state.list("areas"), prm.getProvince(), prm.getCity(), prm.getDistrict()));
		}
		UpdateYYLUserInfoResponsePayload payload = new UpdateYYLUserInfoResponsePayload();
		payload.setRegistState(0);
		payload.setResult("修改成功");
		return Reply.ok(payload);
	}

	/** The names of the province, city and district of these ids, each looked up among the areas of the one before. */
	private static String zoneString(JSONArray areas, Integer... ids) throws Exception {
		String names = "";
		JSONArray level = areas;
		for (int depth = 0; depth < ids.length && level != null && ids[depth] != null; depth++) {
			JSONArray next = null;
			for (int i = 0; i < level.length(); i++) {
				JSONObject item = level.getJSONObject(i);
				JSONObject area = item.optJSONObject(depth == 0 ? "province" : "city");
				area = area == null ? item : area;
				if (area.getInt("aid") == ids[depth]) {
					names += (names.isEmpty() ? "" : "-") + area.getString("aname");
					next = item.optJSONArray(area.getString("aname"));
				}
			}
			level = next;
		}
		return names;
	}
}

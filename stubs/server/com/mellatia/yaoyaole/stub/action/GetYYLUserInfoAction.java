package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.GetYYLUserInfo.GetYYLUserInfoResponsePayload;

import org.json.JSONObject;

/**
 * Server stand-in (test class path): GetYYLUserInfoAction. The logged-in user's profile and
 * balances from its entry in "users" ("nickname", "head", "mark", "phonenum", "vipLevel", "sex",
 * "birthday", "province", "city", "district", "zoneString", "otherPhonenum", "qq", "weibo",
 * "weixin", "phoneNumAuthenStatu", "relName", "idCard", "relNameAuthenStatu", "idCardPositive",
 * "idCardNegative", "yinyuan" = 福豆, "jinbi" = 乐币); a field the entry lacks is left out.
 */
public class GetYYLUserInfoAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		JSONObject user = call.user();
		GetYYLUserInfoResponsePayload payload = new GetYYLUserInfoResponsePayload();
		payload.setNickName(user.optString("nickname", null));
		payload.setHead(user.optString("head", null));
		payload.setMarkId(user.optString("mark", null));
		payload.setPhonenum(user.optString("phonenum", null));
		payload.setVipLevel(user.optString("vipLevel", null));
		payload.setSex(user.optString("sex", null));
		payload.setBirthday(user.optString("birthday", null));
		payload.setProvince(integer(user, "province"));
		payload.setCity(integer(user, "city"));
		payload.setDistrict(integer(user, "district"));
		payload.setZoneString(user.optString("zoneString", null));
		payload.setOtherPhonenum(user.optString("otherPhonenum", null));
		payload.setQq(user.optString("qq", null));
		payload.setWeibo(user.optString("weibo", null));
		payload.setWeixin(user.optString("weixin", null));
		payload.setPhoneNumAuthenStatu(integer(user, "phoneNumAuthenStatu"));
		payload.setRelName(user.optString("relName", null));
		payload.setIdCard(user.optString("idCard", null));
		payload.setRelNameAuthenStatu(integer(user, "relNameAuthenStatu"));
		payload.setIdCardPositive(user.optString("idCardPositive", null));
		payload.setIdCardNegative(user.optString("idCardNegative", null));
		payload.setYinyuan(user.optDouble("yinyuan", 0));
		payload.setJinbi(user.optDouble("jinbi", 0));
		return Reply.ok(payload);
	}

	private static Integer integer(JSONObject user, String key) {
		return user.has(key) ? Integer.valueOf(user.optInt(key)) : null;
	}
}

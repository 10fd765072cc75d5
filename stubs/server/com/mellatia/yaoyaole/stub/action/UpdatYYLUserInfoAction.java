package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.UpdateYYLUserInfo.UpdateYYLUserInfoRequestParameter;
import com.qualezo.yyl.protocol.UpdateYYLUserInfo.UpdateYYLUserInfoResponsePayload;

import org.json.JSONObject;

/**
 * Server stand-in (test class path): UpdatYYLUserInfoAction, the logged-in user's profile. Each
 * field the request holds is stored in the user's entry of "users" under the names
 * GetYYLUserInfoAction reads ("nickname", "head", "sex", "birthday", "province", "city",
 * "district", "otherPhonenum", "qq", "weibo", "weixin"); a field left out stays as it was.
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
		UpdateYYLUserInfoResponsePayload payload = new UpdateYYLUserInfoResponsePayload();
		payload.setRegistState(0);
		payload.setResult("修改成功");
		return Reply.ok(payload);
	}
}

package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.GetExgReceivingAddrList.GetExgReceivingAddrListResponsePayload;
import com.qualezo.yyl.protocol.GetExgReceivingAddrList.ReceivingAddrResponsePayload;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Server stand-in (test class path): GetExgReceivingAddrListAction, the user's "addresses". */
public class GetExgReceivingAddrListAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		String uid = call.user().getString("uid");
		List<ReceivingAddrResponsePayload> items = new ArrayList<ReceivingAddrResponsePayload>();
		for (JSONObject address : EarnData.where(call.state.list("addresses"), "uid", uid)) {
			ReceivingAddrResponsePayload item = new ReceivingAddrResponsePayload();
			item.setRaid(address.getString("raid"));
			item.setUid(uid);
			item.setProvince(address.optInt("province"));
			item.setProvinceName(address.optString("provinceName"));
			item.setCity(address.optInt("city"));
			item.setCityName(address.optString("cityName"));
			item.setCunty(address.optInt("cunty"));
			item.setCuntyName(address.optString("cuntyName"));
			item.setStreet(address.optString("street"));
			item.setLinkman(address.optString("linkman"));
			item.setLinkphone(address.optString("linkphone"));
			item.setIsDefault(address.optString("isDefault", "F"));
			items.add(item);
		}
		GetExgReceivingAddrListResponsePayload payload = new GetExgReceivingAddrListResponsePayload();
		payload.setRalist(items);
		return Reply.ok(payload);
	}
}

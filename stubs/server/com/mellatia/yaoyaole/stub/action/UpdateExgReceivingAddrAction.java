package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.UpdateExgReceivingAddr.UpdateExgReceivingAddrRequestParameter;
import com.qualezo.yyl.protocol.UpdateExgReceivingAddr.UpdateExgReceivingAddrResponsePayload;

import org.json.JSONObject;

/** Server stand-in (test class path): UpdateExgReceivingAddrAction, changes one of the user's "addresses". */
public class UpdateExgReceivingAddrAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		String uid = call.user().getString("uid");
		UpdateExgReceivingAddrRequestParameter prm = call.param(new UpdateExgReceivingAddrRequestParameter());
		JSONObject address = call.state.find("addresses", "raid", prm.getRaid());
		if (address == null || !uid.equals(address.optString("uid"))) {
			return Reply.fail(Reply.ERROR, "地址不存在");
		}
		try {
			EarnData.address(call, uid, address, prm.getProvince(), prm.getCity(), prm.getCunty(), prm.getStreet(), prm.getLinkman(),
					prm.getLinkphone(), prm.getIsDefault());
		} catch (IllegalArgumentException e) {
			return Reply.fail(Reply.ERROR, e.getMessage());
		}
		UpdateExgReceivingAddrResponsePayload payload = new UpdateExgReceivingAddrResponsePayload();
		payload.setFlag(true);
		return Reply.ok(payload);
	}
}

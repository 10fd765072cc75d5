package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.SetExgReceivingAddr.SetExgReceivingAddrRequestParameter;
import com.qualezo.yyl.protocol.SetExgReceivingAddr.SetExgReceivingAddrResponsePayload;

import org.json.JSONObject;

/** Server stand-in (test class path): SetExgReceivingAddrAction, a new entry of the user's "addresses". */
public class SetExgReceivingAddrAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		String uid = call.user().getString("uid");
		SetExgReceivingAddrRequestParameter prm = call.param(new SetExgReceivingAddrRequestParameter());
		JSONObject address = new JSONObject();
		address.put("raid", call.state.nextId("addr"));
		try {
			EarnData.address(call, uid, address, prm.getProvince(), prm.getCity(), prm.getCunty(), prm.getStreet(), prm.getLinkman(),
					prm.getLinkphone(), prm.getIsDefault());
		} catch (IllegalArgumentException e) {
			return Reply.fail(Reply.ERROR, e.getMessage());
		}
		call.state.list("addresses").put(address);
		SetExgReceivingAddrResponsePayload payload = new SetExgReceivingAddrResponsePayload();
		payload.setFlag(true);
		payload.setRaid(address.getString("raid"));
		return Reply.ok(payload);
	}
}

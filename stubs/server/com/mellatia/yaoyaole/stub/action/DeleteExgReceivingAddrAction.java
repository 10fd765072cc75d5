package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.DeleteExgReceivingAddr.DeleteExgReceivingAddrRequestParameter;
import com.qualezo.yyl.protocol.DeleteExgReceivingAddr.DeleteExgReceivingAddrResponsePayload;

/**
 * Server stand-in (test class path): DeleteExgReceivingAddrAction, takes the raids given out of the
 * user's "addresses"; flag true when one was there.
 */
public class DeleteExgReceivingAddrAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		String uid = call.user().getString("uid");
		DeleteExgReceivingAddrRequestParameter prm = call.param(new DeleteExgReceivingAddrRequestParameter());
		boolean removed = false;
		for (String raid : prm.getRaids()) {
			removed |= EarnData.remove(call.state.list("addresses"), "raid", raid, "uid", uid);
		}
		DeleteExgReceivingAddrResponsePayload payload = new DeleteExgReceivingAddrResponsePayload();
		payload.setFlag(removed);
		return Reply.ok(payload);
	}
}

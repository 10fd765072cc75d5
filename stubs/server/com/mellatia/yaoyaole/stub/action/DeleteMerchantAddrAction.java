package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.DeleteMerchantAddr.DeleteMerchantAddrRequestParameter;
import com.qualezo.yyl.protocol.DeleteMerchantAddr.DeleteMerchantAddrResponsePayload;

import org.json.JSONArray;

/**
 * Server stand-in (test class path): DeleteMerchantAddrAction. Removes the user's merchant's
 * exchange points named by pointIds from "merchantPoints"; others' points stay.
 */
public class DeleteMerchantAddrAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		String merid = call.user().optString("merid");
		DeleteMerchantAddrRequestParameter prm = call.param(new DeleteMerchantAddrRequestParameter());
		JSONArray points = call.state.list("merchantPoints");
		for (int i = points.length() - 1; i >= 0; i--) {
			if (merid.equals(points.getJSONObject(i).optString("merid"))
					&& prm.getPointIds().contains(points.getJSONObject(i).optString("pointId"))) {
				points.remove(i);
			}
		}
		return Reply.ok(new DeleteMerchantAddrResponsePayload());
	}
}

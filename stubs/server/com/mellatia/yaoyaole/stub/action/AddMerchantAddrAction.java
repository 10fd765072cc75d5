package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.AddMerchantAddr.AddMerchantAddrRequestParameter;
import com.qualezo.yyl.protocol.AddMerchantAddr.AddMerchantAddrResponsePayload;

import org.json.JSONObject;

/**
 * Server stand-in (test class path): AddMerchantAddrAction. Adds an exchange point of the user's
 * merchant to "merchantPoints" (a new pointId; the area ids at the top, "address" is the street as the list shows it).
 */
public class AddMerchantAddrAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		String merid = call.user().optString("merid");
		AddMerchantAddrRequestParameter prm = call.param(new AddMerchantAddrRequestParameter());
		JSONObject point = new JSONObject(prm.toJSON().toString());
		point.put("pointId", call.state.nextId("p"));
		point.put("merid", merid);
		point.put("province", prm.getProvince()).put("city", prm.getCity()).put("county", prm.getCounty());
		point.put("address", prm.getStreet());
		call.state.list("merchantPoints").put(point);
		return Reply.ok(new AddMerchantAddrResponsePayload());
	}
}

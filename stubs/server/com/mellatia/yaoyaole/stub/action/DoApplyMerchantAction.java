package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.DoApplyMerchantAction.DoApplyMerchantRequestParameter;
import com.qualezo.yyl.protocol.DoApplyMerchantAction.DoApplyMerchantResponsePayload;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Server stand-in (test class path): DoApplyMerchantAction. Stores the application in "merchantContents"
 * (a new merid, uid of the user) and puts the user's merchantStatus to 2 (in review); a user who
 * already applied or is a merchant is refused (ret 500).
 */
public class DoApplyMerchantAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		JSONObject user = call.user();
		DoApplyMerchantRequestParameter prm = call.param(new DoApplyMerchantRequestParameter());
		if (user.optInt("merchantStatus", 0) != 0) {
			return Reply.fail(Reply.ERROR, "已申请过商家");
		}
		JSONObject merchant = new JSONObject(prm.toJSON().toString());
		merchant.put("merid", call.state.nextId("m"));
		merchant.put("uid", user.getString("uid"));
		merchant.put("trades", new JSONArray(prm.getTrades()));
		call.state.list("merchantContents").put(merchant);
		user.put("merchantStatus", 2);
		DoApplyMerchantResponsePayload payload = new DoApplyMerchantResponsePayload();
		payload.setMerid(merchant.getString("merid"));
		return Reply.ok(payload);
	}
}

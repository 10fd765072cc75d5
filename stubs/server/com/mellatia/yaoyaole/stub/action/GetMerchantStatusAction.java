package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.GetMerchantStatus.GetMerchantStatusResponsePayload;

/**
 * Server stand-in (test class path): GetMerchantStatusAction. The logged-in user's
 * "merchantStatus" (0 not applied, 1 merchant, 2 in review, 3 approved, 4 frozen; 0 when unset).
 */
public class GetMerchantStatusAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		GetMerchantStatusResponsePayload payload = new GetMerchantStatusResponsePayload();
		payload.setStatus(call.user().optInt("merchantStatus", 0));
		return Reply.ok(payload);
	}
}

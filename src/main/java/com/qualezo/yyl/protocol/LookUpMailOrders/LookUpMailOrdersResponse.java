/*
 * Response envelope for the mail-order lookup action; the constructor sets the same action code
 * and name as the request and attaches an empty result-page payload.
 */
package com.qualezo.yyl.protocol.LookUpMailOrders;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class LookUpMailOrdersResponse extends QualezoBaseResponse {

	public LookUpMailOrdersResponse() {
		this.setActionCode(YYLActionInfo.LookUpMailOrdersAction.code());
		this.setActionName(YYLActionInfo.LookUpMailOrdersAction.name());
		payload = new LookUpMailOrdersResponsePayload();
	}
}

/*
 * Response envelope for the spot-order lookup action; the constructor sets the same action code
 * and name as the request and attaches an empty result-page payload.
 */
package com.qualezo.yyl.protocol.LookUpSpotOrders;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class LookUpSpotOrdersResponse extends QualezoBaseResponse {

	public LookUpSpotOrdersResponse() {
		this.setActionCode(YYLActionInfo.LookUpSpotOrdersAction.code());
		this.setActionName(YYLActionInfo.LookUpSpotOrdersAction.name());
		payload = new LookUpSpotOrdersResponsePayload();
	}

}

/*
 * Builds the DelOrders response, tagging it with the same action code and name as the request and
 * attaching an empty payload to parse into.
 */
package com.qualezo.yyl.protocol.DelOrders;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class DelOrdersResponse extends QualezoBaseResponse {
	
	public DelOrdersResponse() {
		setActionCode(YYLActionInfo.DelOrdersAction.code());
		setActionName(YYLActionInfo.DelOrdersAction.name());

		this.payload = new DelOrdersResponsePayload();
	}
}

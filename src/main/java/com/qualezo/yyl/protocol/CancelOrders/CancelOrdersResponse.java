/*
 * Builds the order-cancel reply: the constructor sets the CancelOrdersAction code and name and
 * attaches a CancelOrdersResponsePayload to receive the body.
 */
package com.qualezo.yyl.protocol.CancelOrders;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * 取消订单 (CancelOrdersAction) response.
 */
public class CancelOrdersResponse extends QualezoBaseResponse {

	public CancelOrdersResponse() {
		super();
		setActionCode(YYLActionInfo.CancelOrdersAction.code());
		setActionName(YYLActionInfo.CancelOrdersAction.name());
		payload = new CancelOrdersResponsePayload();
	}
}

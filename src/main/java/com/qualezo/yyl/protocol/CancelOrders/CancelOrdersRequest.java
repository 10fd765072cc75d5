/*
 * Builds the order-cancel request: the constructor sets the CancelOrdersAction code and name and
 * attaches an empty parameter whose order id the caller fills in before sending.
 */
package com.qualezo.yyl.protocol.CancelOrders;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * 取消订单 (CancelOrdersAction) request.
 */
public class CancelOrdersRequest extends QualezoBaseRequest {

	public CancelOrdersRequest() {
		super();
		setActionCode(YYLActionInfo.CancelOrdersAction.code());
		setActionName(YYLActionInfo.CancelOrdersAction.name());
		parameter = new CancelOrdersRequestParameter();
	}
}

/*
 * Request envelope for the spot-order lookup action; the constructor sets that action's code and
 * name and attaches a parameter object that already holds its defaults.
 */
package com.qualezo.yyl.protocol.LookUpSpotOrders;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class LookUpSpotOrdersRequest extends QualezoBaseRequest {

	public LookUpSpotOrdersRequest() {
		this.setActionCode(YYLActionInfo.LookUpSpotOrdersAction.code());
		this.setActionName(YYLActionInfo.LookUpSpotOrdersAction.name());
		parameter = new LookUpSpotOrdersRequestParameter();
	}
}

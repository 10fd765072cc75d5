/*
 * Request envelope for the mail-order lookup action; the constructor sets that action's code and
 * name and attaches a parameter object that already holds its defaults.
 */
package com.qualezo.yyl.protocol.LookUpMailOrders;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class LookUpMailOrdersRequest extends QualezoBaseRequest {

	public LookUpMailOrdersRequest() {
		this.setActionCode(YYLActionInfo.LookUpMailOrdersAction.code());
		this.setActionName(YYLActionInfo.LookUpMailOrdersAction.name());
		parameter = new LookUpMailOrdersRequestParameter();
	}
}

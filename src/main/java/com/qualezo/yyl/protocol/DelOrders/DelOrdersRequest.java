/*
 * Builds the DelOrders request: the constructor stamps the action code and name and attaches an
 * empty parameter object to fill before sending.
 */
package com.qualezo.yyl.protocol.DelOrders;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class DelOrdersRequest extends QualezoBaseRequest {
	
	public DelOrdersRequest() {
		
		setActionCode(YYLActionInfo.DelOrdersAction.code());
		setActionName(YYLActionInfo.DelOrdersAction.name());
		
		this.parameter = new DelOrdersRequestParameter();
	}
}

/*
 * Request for the mail order creation action: the constructor sets the action code and name from
 * YYLActionInfo and attaches an empty ToGenerateMailOrdersRequestParameter.
 */
package com.qualezo.yyl.protocol.ToGenerateMailOrders;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class ToGenerateMailOrdersRequest extends QualezoBaseRequest {
	
	public ToGenerateMailOrdersRequest() {
		
		this.setActionCode(YYLActionInfo.ToGenerateMailOrdersAction.code()) ;
		this.setActionName(YYLActionInfo.ToGenerateMailOrdersAction.name()) ;
		
		this.parameter = new ToGenerateMailOrdersRequestParameter() ;
	}

}

/*
 * Response half of the mail order creation action: the constructor reuses the request's action
 * code and name and attaches an empty ToGenerateMailOrdersResponsePayload.
 */
package com.qualezo.yyl.protocol.ToGenerateMailOrders;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class ToGenerateMailOrdersResponse extends QualezoBaseResponse {
	
	public ToGenerateMailOrdersResponse() {
		
		this.setActionCode(YYLActionInfo.ToGenerateMailOrdersAction.code()) ;
		this.setActionName(YYLActionInfo.ToGenerateMailOrdersAction.name()) ;
		
		this.payload = new ToGenerateMailOrdersResponsePayload() ;
	}

}

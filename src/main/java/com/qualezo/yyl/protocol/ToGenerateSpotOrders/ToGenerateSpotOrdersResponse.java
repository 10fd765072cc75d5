/*
 * Response half of the spot order creation action: the constructor uses the request's action code
 * and name and attaches an empty ToGenerateSpotOrdersResponsePayload.
 */
package com.qualezo.yyl.protocol.ToGenerateSpotOrders;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class ToGenerateSpotOrdersResponse extends QualezoBaseResponse {
	
	public ToGenerateSpotOrdersResponse() {
		
		this.setActionCode(YYLActionInfo.ToGenerateSpotOrdersAction.code()) ;
		this.setActionName(YYLActionInfo.ToGenerateSpotOrdersAction.name()) ;
		
		this.payload = new ToGenerateSpotOrdersResponsePayload() ;
	}

}

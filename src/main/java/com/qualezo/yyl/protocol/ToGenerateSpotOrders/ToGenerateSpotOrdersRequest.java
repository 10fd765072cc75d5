/*
 * Request for the spot order creation action: the constructor sets the action code and name from
 * YYLActionInfo and attaches an empty ToGenerateSpotOrdersRequestParameter.
 */
package com.qualezo.yyl.protocol.ToGenerateSpotOrders;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class ToGenerateSpotOrdersRequest extends QualezoBaseRequest {
	
	public ToGenerateSpotOrdersRequest() {
		
		this.setActionCode(YYLActionInfo.ToGenerateSpotOrdersAction.code()) ;
		this.setActionName(YYLActionInfo.ToGenerateSpotOrdersAction.name()) ;
		
		this.parameter = new ToGenerateSpotOrdersRequestParameter() ;
	}

}

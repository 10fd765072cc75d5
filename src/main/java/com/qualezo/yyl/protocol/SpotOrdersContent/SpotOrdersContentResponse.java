/*
 * Response half of the spot order content action: the constructor uses the same action code and
 * name as the request and attaches an empty SpotOrdersContentResponsePayload.
 */
package com.qualezo.yyl.protocol.SpotOrdersContent;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 *	根据id获取订单详情response
 */
public class SpotOrdersContentResponse extends QualezoBaseResponse {
	
	
	public SpotOrdersContentResponse() {
		
		this.setActionCode(YYLActionInfo.SpotOrdersContentAction.code()) ;
		this.setActionName(YYLActionInfo.SpotOrdersContentAction.name()) ;
		this.payload = new SpotOrdersContentResponsePayload() ;
	}

}

/*
 * Builds the request for the spot order content action: the constructor stamps the action code and
 * name from YYLActionInfo and attaches an empty SpotOrdersContentRequestParameter.
 */
package com.qualezo.yyl.protocol.SpotOrdersContent;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class SpotOrdersContentRequest extends QualezoBaseRequest {
	
	public SpotOrdersContentRequest() {
		this.setActionCode(YYLActionInfo.SpotOrdersContentAction.code()) ;
		this.setActionName(YYLActionInfo.SpotOrdersContentAction.name()) ;
		this.parameter = new SpotOrdersContentRequestParameter() ;
	}
}

/*
 * Builds the request message for the GetYYLUserFuDouDetail action, tagging it with that action's
 * code and name.
 */
package com.qualezo.yyl.protocol.GetYYLUserFuDouDetail;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetYYLUserFuDouDetailRequest extends QualezoBaseRequest {
	

	public GetYYLUserFuDouDetailRequest() {
		super();
		this.setActionCode(YYLActionInfo.GetYYLUserFuDouDetailAction.code());
		this.setActionName(YYLActionInfo.GetYYLUserFuDouDetailAction.name());
		// Installs the parameter object that carries the optional type for this request.
		this.parameter = new GetYYLUserFuDouDetailRequestParameter();
	}
}

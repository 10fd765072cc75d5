/*
 * Request envelope for the user YYJB action: the constructor stamps the action's code and name and
 * attaches an empty parameter object.
 */
package com.qualezo.yyl.protocol.GetYYLUserYYJB;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetYYLUserYYJBRequest extends QualezoBaseRequest {

	public GetYYLUserYYJBRequest() {
		this.setActionCode(YYLActionInfo.GetYYLUserYYJBAction.code());
		this.setActionName(YYLActionInfo.GetYYLUserYYJBAction.name());
		parameter = new GetYYLUserYYJBRequestParameter();
	}
}

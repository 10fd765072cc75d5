/*
 * Builds the user-auth-status request: the action code and name are stamped, then a parameter
 * object with no fields is attached.
 */
package com.qualezo.yyl.protocol.GetYYLUserAuthStatus;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetYYLUserAuthStatusRequest extends QualezoBaseRequest {

	public GetYYLUserAuthStatusRequest() {
		super();
		
		setActionCode(YYLActionInfo.GetYYLUserAuthStatusAction.code());
		setActionName(YYLActionInfo.GetYYLUserAuthStatusAction.name());
		
		this.parameter = new GetYYLUserAuthStatusRequestParameter();
	}

}

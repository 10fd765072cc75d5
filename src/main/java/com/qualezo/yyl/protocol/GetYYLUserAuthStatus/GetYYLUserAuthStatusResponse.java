/*
 * Builds the user-auth-status response with the same action code and name as the request,
 * attaching a payload whose six fields all start null.
 */
package com.qualezo.yyl.protocol.GetYYLUserAuthStatus;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetYYLUserAuthStatusResponse extends QualezoBaseResponse {

	public GetYYLUserAuthStatusResponse() {
		super();
		
		setActionCode(YYLActionInfo.GetYYLUserAuthStatusAction.code());
		setActionName(YYLActionInfo.GetYYLUserAuthStatusAction.name());
		
		this.payload = new GetYYLUserAuthStatusResponsePayload();
	}

}

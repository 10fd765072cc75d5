/*
 * Response envelope for the user YYJB action; it uses the same action code and name as the request
 * and attaches a fresh balance payload.
 */
package com.qualezo.yyl.protocol.GetYYLUserYYJB;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetYYLUserYYJBResponse extends QualezoBaseResponse {

	public GetYYLUserYYJBResponse() {
		this.setActionCode(YYLActionInfo.GetYYLUserYYJBAction.code());
		this.setActionName(YYLActionInfo.GetYYLUserYYJBAction.name());
		payload = new GetYYLUserYYJBResponsePayload();
	}
}

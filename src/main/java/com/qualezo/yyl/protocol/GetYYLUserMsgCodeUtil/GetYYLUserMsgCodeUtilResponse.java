/*
 * Response for the SMS code action: the constructor sets its action code and name and attaches a
 * payload for the code, the result and the registration state.
 */
package com.qualezo.yyl.protocol.GetYYLUserMsgCodeUtil;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * 获取短信验证码
 */
public class GetYYLUserMsgCodeUtilResponse extends QualezoBaseResponse {
	public GetYYLUserMsgCodeUtilResponse() {
		setActionCode(YYLActionInfo.GetYYLUserMsgCodeUtilAction.code());
		setActionName(YYLActionInfo.GetYYLUserMsgCodeUtilAction.name());
		payload = new GetYYLUserMsgCodeUtilResponsePayload();
	}
}

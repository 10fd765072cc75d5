/*
 * Builds the SMS code request: the constructor sets the action code and action name and attaches a
 * parameter holding the phone number and device code.
 */
package com.qualezo.yyl.protocol.GetYYLUserMsgCodeUtil;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * 获取短信验证码
 */
public class GetYYLUserMsgCodeUtilRequest extends QualezoBaseRequest {
	public GetYYLUserMsgCodeUtilRequest() {
		setActionCode(YYLActionInfo.GetYYLUserMsgCodeUtilAction.code());
		setActionName(YYLActionInfo.GetYYLUserMsgCodeUtilAction.actionName());
		parameter = new GetYYLUserMsgCodeUtilRequestParameter();
	}
}

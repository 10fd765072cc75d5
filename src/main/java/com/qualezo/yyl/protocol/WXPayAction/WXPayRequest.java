/*
 * Builds a request tagged with WXPayAction's code and action name, carrying a
 * WXPayRequestParameter for body and attch.
 */
package com.qualezo.yyl.protocol.WXPayAction;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class WXPayRequest extends QualezoBaseRequest{

	public WXPayRequest() {
		super();
		setActionCode(YYLActionInfo.WXPayAction.code());
		setActionName(YYLActionInfo.WXPayAction.actionName());
		parameter = new WXPayRequestParameter();
	}
}

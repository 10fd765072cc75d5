package com.qualezo.yyl.protocol.WXPayAction;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * Response side of WXPayAction; its payload is WXPayResponsePayload.
 */
public class WXPayResponse  extends QualezoBaseResponse{

	public WXPayResponse() {
		super();
		setActionCode(YYLActionInfo.WXPayAction.code());
		setActionName(YYLActionInfo.WXPayAction.name());
		payload = new WXPayResponsePayload();
	}
	
}

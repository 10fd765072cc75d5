/*
 * Builds the reply for AddMerchantAddrAction: the constructor stamps that action's code and name
 * and installs a fresh AddMerchantAddrResponsePayload as the inherited payload.
 */
package com.qualezo.yyl.protocol.AddMerchantAddr;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * 设置兑换点 (AddMerchantAddrAction) response.
 */
public class AddMerchantAddrResponse extends QualezoBaseResponse {

	public AddMerchantAddrResponse() {
		super();
		setActionCode(YYLActionInfo.AddMerchantAddrAction.code());
		setActionName(YYLActionInfo.AddMerchantAddrAction.name());
		payload = new AddMerchantAddrResponsePayload();
	}
}

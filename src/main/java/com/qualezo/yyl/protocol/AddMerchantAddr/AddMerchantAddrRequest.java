/*
 * Builds the request for AddMerchantAddrAction: the constructor stamps that action's code and name
 * and installs an empty AddMerchantAddrRequestParameter as the inherited parameter, ready to be
 * filled.
 */
package com.qualezo.yyl.protocol.AddMerchantAddr;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * 设置兑换点 (AddMerchantAddrAction) request.
 */
public class AddMerchantAddrRequest extends QualezoBaseRequest {

	public AddMerchantAddrRequest() {
		super();
		setActionCode(YYLActionInfo.AddMerchantAddrAction.code());
		setActionName(YYLActionInfo.AddMerchantAddrAction.name());
		parameter = new AddMerchantAddrRequestParameter();
	}
}

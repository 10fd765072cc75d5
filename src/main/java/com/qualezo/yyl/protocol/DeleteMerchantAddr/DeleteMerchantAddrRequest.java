/*
 * Builds the DeleteMerchantAddr request: the constructor sets the action code and name and
 * attaches an empty parameter object.
 */
package com.qualezo.yyl.protocol.DeleteMerchantAddr;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class DeleteMerchantAddrRequest extends QualezoBaseRequest {

	public DeleteMerchantAddrRequest() {
		setActionCode(YYLActionInfo.DeleteMerchantAddrAction.code());
		setActionName(YYLActionInfo.DeleteMerchantAddrAction.name());
		
		this.parameter = new DeleteMerchantAddrRequestParameter();
	}
}

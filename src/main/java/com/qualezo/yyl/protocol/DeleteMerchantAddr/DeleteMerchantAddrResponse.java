/*
 * Builds the DeleteMerchantAddr response, tagging it with the same action code and name as the
 * request and attaching an empty payload to parse into.
 */
package com.qualezo.yyl.protocol.DeleteMerchantAddr;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class DeleteMerchantAddrResponse extends QualezoBaseResponse {

	
	
	public DeleteMerchantAddrResponse() {
		setActionCode(YYLActionInfo.DeleteMerchantAddrAction.code());
		setActionName(YYLActionInfo.DeleteMerchantAddrAction.name());

		this.payload = new DeleteMerchantAddrResponsePayload();
	}
}

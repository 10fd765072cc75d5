/*
 * Builds the DeleteExgReceivingAddr response, using the same action code and name as its request
 * and attaching an empty payload to parse into.
 */
package com.qualezo.yyl.protocol.DeleteExgReceivingAddr;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class DeleteExgReceivingAddrResponse extends QualezoBaseResponse {
	
	public DeleteExgReceivingAddrResponse() {
		setActionCode(YYLActionInfo.DeleteExgReceivingAddrAction.code());
		setActionName(YYLActionInfo.DeleteExgReceivingAddrAction.name());

		this.payload = new DeleteExgReceivingAddrResponsePayload();
	}
}

/*
 * Builds the response for UpdateMerchantAddrAction, using the same code and name as the request
 * and attaching an UpdateMerchantAddrResponsePayload.
 */
package com.qualezo.yyl.protocol.UpdateMerchantAddr;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class UpdateMerchantAddrResponse extends QualezoBaseResponse {

	public UpdateMerchantAddrResponse(){
		this.setActionCode(YYLActionInfo.UpdateMerchantAddrAction.code());
		this.setActionName(YYLActionInfo.UpdateMerchantAddrAction.name());
		
		this.payload = new UpdateMerchantAddrResponsePayload();
	}
	
}

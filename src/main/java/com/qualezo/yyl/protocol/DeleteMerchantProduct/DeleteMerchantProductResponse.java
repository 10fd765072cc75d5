/*
 * Builds the response envelope for DeleteMerchantProductAction, stamping the same action code and
 * name as the matching request and installing a DeleteMerchantProductResponsePayload as its
 * payload.
 */
package com.qualezo.yyl.protocol.DeleteMerchantProduct;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class DeleteMerchantProductResponse extends QualezoBaseResponse {
	public DeleteMerchantProductResponse(){
		super();
		this.setActionCode(YYLActionInfo.DeleteMerchantProductAction.code());
		this.setActionName(YYLActionInfo.DeleteMerchantProductAction.name());
		
		this.payload = new DeleteMerchantProductResponsePayload();
	}
}

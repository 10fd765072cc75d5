/*
 * Builds the response for the address-content request, tagged with GetMerchantAddrContentAction's
 * code and name and holding an empty GetMerchantAddrContentResponsePayload.
 */
package com.qualezo.yyl.protocol.GetMerchantAddrContent;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * Get Address Content Response
 */
public class GetMerchantAddrContentResponse extends QualezoBaseResponse {
	public GetMerchantAddrContentResponse() {
		super();
		this.setActionCode(YYLActionInfo.GetMerchantAddrContentAction.code());
		this.setActionName(YYLActionInfo.GetMerchantAddrContentAction.name());
		payload = new GetMerchantAddrContentResponsePayload();
	}
}

/*
 * Builds the response for GetMerchantAddrListAction using the same action constant as the request,
 * so both carry one code and name. It also preloads an empty GetMerchantAddrListResponsePayload to
 * receive the decoded body.
 */
package com.qualezo.yyl.protocol.GetMerchantAddrList;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * 获取商家地址列表回应
 * 
 */
public class GetMerchantAddrListResponse extends QualezoBaseResponse {

	public GetMerchantAddrListResponse() {
		setActionCode(YYLActionInfo.GetMerchantAddrListAction.code());
		setActionName(YYLActionInfo.GetMerchantAddrListAction.name());
		
		payload = new GetMerchantAddrListResponsePayload();
	}

}

/*
 * Builds the response for GetMerchantAdsByStatusAction with the same code and name as its request.
 * It preloads a GetMerchantAdsByStatusResponsePayload to receive the decoded body.
 */
package com.qualezo.yyl.protocol.GetMerchantAdsByStatus;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * 根据状态分页获取商家广告列表回应
 * 
 */
public class GetMerchantAdsByStatusResponse extends QualezoBaseResponse {

	public GetMerchantAdsByStatusResponse() {
		setActionCode(YYLActionInfo.GetMerchantAdsByStatusAction.code());
		setActionName(YYLActionInfo.GetMerchantAdsByStatusAction.name());
		
		payload = new GetMerchantAdsByStatusResponsePayload();
	}
	
}

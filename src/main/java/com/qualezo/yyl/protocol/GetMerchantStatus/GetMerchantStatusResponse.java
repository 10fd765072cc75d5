/*
 * Builds the merchant-status response: the constructor sets its action code and name from
 * YYLActionInfo.GetMerchantStatusAction and attaches a fresh GetMerchantStatusResponsePayload.
 */
package com.qualezo.yyl.protocol.GetMerchantStatus;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * 
 * 获取商户状态 响应
 *
 */
public class GetMerchantStatusResponse extends QualezoBaseResponse {

	public GetMerchantStatusResponse()
	{
		super();
		this.setActionCode(YYLActionInfo.GetMerchantStatusAction.code());
		this.setActionName(YYLActionInfo.GetMerchantStatusAction.name());
		this.payload = new GetMerchantStatusResponsePayload();
	}
	
	
	
}

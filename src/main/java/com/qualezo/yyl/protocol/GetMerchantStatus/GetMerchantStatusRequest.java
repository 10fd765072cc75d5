/*
 * Builds the merchant-status request: the constructor sets the inherited action code and name from
 * YYLActionInfo.GetMerchantStatusAction and attaches an empty parameter object.
 */
package com.qualezo.yyl.protocol.GetMerchantStatus;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * 
 * 获取商户状态 请求
 *
 */
public class GetMerchantStatusRequest extends QualezoBaseRequest {

	public GetMerchantStatusRequest()
	{
		super();
		this.setActionCode(YYLActionInfo.GetMerchantStatusAction.code());
		this.setActionName(YYLActionInfo.GetMerchantStatusAction.name());
		this.parameter = new GetMerchantStatusRequestParameter();
	}
	
	
	
}

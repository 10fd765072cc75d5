/*
 * Builds the paged, status-filtered merchant ads request. The constructor sets the
 * GetMerchantAdsByStatusAction code and name, then attaches a
 * GetMerchantAdsByStatusRequestParameter as the parameter.
 */
package com.qualezo.yyl.protocol.GetMerchantAdsByStatus;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * 根据状态分页获取商家广告列表请求
 * 
 */
public class GetMerchantAdsByStatusRequest extends QualezoBaseRequest {
	
	public GetMerchantAdsByStatusRequest() {
		setActionCode(YYLActionInfo.GetMerchantAdsByStatusAction.code());
		setActionName(YYLActionInfo.GetMerchantAdsByStatusAction.name());
		
		parameter = new GetMerchantAdsByStatusRequestParameter();
	}
	
}

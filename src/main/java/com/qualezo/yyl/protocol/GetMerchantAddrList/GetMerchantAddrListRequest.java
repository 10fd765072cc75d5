/*
 * Builds the request for GetMerchantAddrListAction. The constructor sets that action's code and
 * name on the base request, then attaches an empty GetMerchantAddrListRequestParameter as its
 * parameter.
 */
package com.qualezo.yyl.protocol.GetMerchantAddrList;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * 获取商家地址列表请求
 * 
 */
public class GetMerchantAddrListRequest extends QualezoBaseRequest {

	public GetMerchantAddrListRequest() {
		setActionCode(YYLActionInfo.GetMerchantAddrListAction.code());
		setActionName(YYLActionInfo.GetMerchantAddrListAction.name());
		
		parameter = new GetMerchantAddrListRequestParameter();
	}
	
}

/*
 * Builds the nearby-merchant request: the constructor sets its action code and name from
 * YYLActionInfo.GetNearbyMerchantListAction and attaches a fresh
 * GetNearbyMerchantListRequestParameter.
 */
package com.qualezo.yyl.protocol.GetNearbyMerchantList;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * 
 * 附近商户请求命令
 *
 */
public class GetNearbyMerchantListRequest extends QualezoBaseRequest {

	public GetNearbyMerchantListRequest()
	{
		super();
		this.setActionCode(YYLActionInfo.GetNearbyMerchantListAction.code());
		this.setActionName(YYLActionInfo.GetNearbyMerchantListAction.name());
		this.parameter = new GetNearbyMerchantListRequestParameter();
	}
	
	
	
}

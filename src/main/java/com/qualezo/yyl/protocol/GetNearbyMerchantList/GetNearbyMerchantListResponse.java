/*
 * Builds the nearby-merchant response: the constructor sets its action code and name from
 * YYLActionInfo.GetNearbyMerchantListAction and attaches a fresh
 * GetNearbyMerchantListResponsePayload.
 */
package com.qualezo.yyl.protocol.GetNearbyMerchantList;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * 
 * 附近商户返回信息
 *
 */
public class GetNearbyMerchantListResponse extends QualezoBaseResponse {

	public GetNearbyMerchantListResponse()
	{
		super();
		this.setActionCode(YYLActionInfo.GetNearbyMerchantListAction.code());
		this.setActionName(YYLActionInfo.GetNearbyMerchantListAction.name());
		this.payload = new GetNearbyMerchantListResponsePayload();
	}
	
	
	
}

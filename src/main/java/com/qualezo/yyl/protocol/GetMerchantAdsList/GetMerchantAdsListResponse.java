/*
 * Builds a merchant ad list response stamped with GetMerchantAdsListAction's code and name,
 * holding an empty GetMerchantAdsListResponsePayload that parsing fills.
 */
package com.qualezo.yyl.protocol.GetMerchantAdsList;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetMerchantAdsListResponse extends QualezoBaseResponse{
	
	public GetMerchantAdsListResponse(){
		this.setActionCode(YYLActionInfo.GetMerchantAdsListAction.code());
		this.setActionName(YYLActionInfo.GetMerchantAdsListAction.name());
		this.payload=new GetMerchantAdsListResponsePayload();
	}
}

/*
 * Builds a merchant ad list request by stamping GetMerchantAdsListAction's code and name and
 * attaching an empty GetMerchantAdsListRequestParameter for the caller to fill.
 */
package com.qualezo.yyl.protocol.GetMerchantAdsList;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetMerchantAdsListRequest extends QualezoBaseRequest{

	public GetMerchantAdsListRequest(){
		this.setActionCode(YYLActionInfo.GetMerchantAdsListAction.code());
		this.setActionName(YYLActionInfo.GetMerchantAdsListAction.name());
		this.parameter=new GetMerchantAdsListRequestParameter();
	}
	
}

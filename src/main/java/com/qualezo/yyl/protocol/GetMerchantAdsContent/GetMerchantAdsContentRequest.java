/*
 * Builds the request for one ad's content. It sets the GetMerchantAdsContentAction code and name
 * and attaches a GetMerchantAdsContentRequestParameter that carries the ad id.
 */
package com.qualezo.yyl.protocol.GetMerchantAdsContent;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * 获取商家广告内容信息请求
 * 
 */
public class GetMerchantAdsContentRequest extends QualezoBaseRequest {

	public GetMerchantAdsContentRequest() {
		setActionCode(YYLActionInfo.GetMerchantAdsContentAction.code());
		setActionName(YYLActionInfo.GetMerchantAdsContentAction.name());
		
		parameter = new GetMerchantAdsContentRequestParameter();
	}
	
}

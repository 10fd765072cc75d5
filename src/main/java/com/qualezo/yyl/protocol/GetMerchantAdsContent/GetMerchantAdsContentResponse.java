/*
 * Builds the response for GetMerchantAdsContentAction with the same code and name as its request.
 * It preloads a GetMerchantAdsContentResponsePayload to receive the decoded ad content.
 */
package com.qualezo.yyl.protocol.GetMerchantAdsContent;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * 获取商家广告内容信息回应
 * 
 */
public class GetMerchantAdsContentResponse extends QualezoBaseResponse {

	public GetMerchantAdsContentResponse() {
		setActionCode(YYLActionInfo.GetMerchantAdsContentAction.code());
		setActionName(YYLActionInfo.GetMerchantAdsContentAction.name());
		
		payload = new GetMerchantAdsContentResponsePayload();
	}
	
}

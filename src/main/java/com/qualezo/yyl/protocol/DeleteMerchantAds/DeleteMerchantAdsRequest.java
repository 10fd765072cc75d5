/*
 * Builds the DeleteMerchantAds request: the constructor sets its action code and name and attaches
 * a parameter object that holds no fields.
 */
package com.qualezo.yyl.protocol.DeleteMerchantAds;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class DeleteMerchantAdsRequest extends QualezoBaseRequest{

	public DeleteMerchantAdsRequest() {
		setActionCode(YYLActionInfo.DeleteMerchantAdsAction.code());
		setActionName(YYLActionInfo.DeleteMerchantAdsAction.name());

		this.parameter = new DeleteMerchantAdsRequestParameter();
	}
}

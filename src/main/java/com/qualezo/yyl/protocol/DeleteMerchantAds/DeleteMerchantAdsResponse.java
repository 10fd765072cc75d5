/*
 * Builds the DeleteMerchantAds response: it calls the superclass constructor first, then sets the
 * action code and name and attaches a payload with no fields.
 */
package com.qualezo.yyl.protocol.DeleteMerchantAds;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class DeleteMerchantAdsResponse extends QualezoBaseResponse{

	public DeleteMerchantAdsResponse() {
		super();
		setActionCode(YYLActionInfo.DeleteMerchantAdsAction.code());
		setActionName(YYLActionInfo.DeleteMerchantAdsAction.name());

		this.payload = new DeleteMerchantAdsResponsePayload();
	}
}

/*
 * Builds the response for UpdateMerchantContentAction, matching the request's code and name and
 * attaching an UpdateMerchantContentResponsePayload.
 */
package com.qualezo.yyl.protocol.UpdateMerchantContent;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class UpdateMerchantContentResponse extends QualezoBaseResponse {

	public UpdateMerchantContentResponse(){
		
		this.setActionCode(YYLActionInfo.UpdateMerchantContentAction.code());
		this.setActionName(YYLActionInfo.UpdateMerchantContentAction.name());

		this.payload = new UpdateMerchantContentResponsePayload();
	}
}

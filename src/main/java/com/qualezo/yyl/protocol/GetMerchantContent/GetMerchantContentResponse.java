/*
 * Builds the response for GetMerchantContentAction, stamping the action's code and name and
 * attaching a new GetMerchantContentResponsePayload as its payload.
 */
package com.qualezo.yyl.protocol.GetMerchantContent;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetMerchantContentResponse extends QualezoBaseResponse {

	public GetMerchantContentResponse() {
		setActionCode(YYLActionInfo.GetMerchantContentAction.code());
		setActionName(YYLActionInfo.GetMerchantContentAction.name());
		this.payload = new GetMerchantContentResponsePayload();
	}
}

/*
 * Builds the request for GetMerchantContentAction: the constructor stamps that action's code and
 * name and attaches an empty parameter object.
 */
package com.qualezo.yyl.protocol.GetMerchantContent;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetMerchantContentRequest extends QualezoBaseRequest {

	public GetMerchantContentRequest() {
		setActionCode(YYLActionInfo.GetMerchantContentAction.code());
		setActionName(YYLActionInfo.GetMerchantContentAction.name());
		this.parameter = new GetMerchantContentRequestParameter();
	}
}

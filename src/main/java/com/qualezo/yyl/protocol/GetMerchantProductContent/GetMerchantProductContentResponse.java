/*
 * Response for the product-content action. The constructor sets the matching action code and name
 * and installs a GetMerchantProductContentResponsePayload, so the payload is non-null right after
 * construction.
 */
package com.qualezo.yyl.protocol.GetMerchantProductContent;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetMerchantProductContentResponse extends QualezoBaseResponse {

	public GetMerchantProductContentResponse() {
		super();
		setActionCode(YYLActionInfo.GetMerchantProductContentAction.code());
		setActionName(YYLActionInfo.GetMerchantProductContentAction.name());
		payload = new GetMerchantProductContentResponsePayload();
	}
}

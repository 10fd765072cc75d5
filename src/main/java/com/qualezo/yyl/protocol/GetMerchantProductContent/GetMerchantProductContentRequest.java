/*
 * Request for the product-content action. The constructor sets that action's code and name and
 * installs a fresh GetMerchantProductContentRequestParameter for callers to fill.
 */
package com.qualezo.yyl.protocol.GetMerchantProductContent;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetMerchantProductContentRequest extends QualezoBaseRequest {

	public GetMerchantProductContentRequest() {
		super();
		setActionCode(YYLActionInfo.GetMerchantProductContentAction.code());
		setActionName(YYLActionInfo.GetMerchantProductContentAction.name());
		this.parameter = new GetMerchantProductContentRequestParameter();
	}

}

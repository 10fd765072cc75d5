/*
 * Request for the merchant-product-by-status action. The constructor sets that action's code and
 * name and installs a fresh parameter object for callers to fill.
 */
package com.qualezo.yyl.protocol.GetMerchantProductByStatus;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetMerchantProductByStatusRequest extends QualezoBaseRequest {

	public GetMerchantProductByStatusRequest() {
		super();
		setActionCode(YYLActionInfo.GetMerchantProductByStatusAction.code());
		setActionName(YYLActionInfo.GetMerchantProductByStatusAction.name());
		this.parameter = new GetMerchantProductByStatusRequestParameter();
	}

}

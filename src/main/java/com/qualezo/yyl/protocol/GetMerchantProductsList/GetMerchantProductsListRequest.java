/*
 * Request for the products-list action. The constructor sets that action's code and name and
 * installs a fresh GetMerchantProductsListRequestParameter for callers to fill.
 */
package com.qualezo.yyl.protocol.GetMerchantProductsList;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetMerchantProductsListRequest extends QualezoBaseRequest {

	public GetMerchantProductsListRequest() {
		super();
		setActionCode(YYLActionInfo.GetMerchantProductsListAction.code());
		setActionName(YYLActionInfo.GetMerchantProductsListAction.name());
		this.parameter = new GetMerchantProductsListRequestParameter();
	}

}

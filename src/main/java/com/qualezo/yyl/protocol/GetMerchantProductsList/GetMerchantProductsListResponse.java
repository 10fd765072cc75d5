/*
 * Response for the products-list action. The constructor sets the matching action code and name
 * and installs a GetMerchantProductsListResponsePayload, so the payload is non-null after
 * construction.
 */
package com.qualezo.yyl.protocol.GetMerchantProductsList;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetMerchantProductsListResponse extends QualezoBaseResponse {

	public GetMerchantProductsListResponse() {
		super();
		setActionCode(YYLActionInfo.GetMerchantProductsListAction.code());
		setActionName(YYLActionInfo.GetMerchantProductsListAction.name());
		payload = new GetMerchantProductsListResponsePayload();
	}
}

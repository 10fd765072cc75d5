/*
 * Builds the product list request, tagged with the GetExgProductListAction code and name, with an
 * empty parameter object for the caller to fill.
 */
package com.qualezo.yyl.protocol.GetExgProductList;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetExgProductListRequest extends QualezoBaseRequest {

	public GetExgProductListRequest() {
		super();

		setActionCode(YYLActionInfo.GetExgProductListAction.code());
		setActionName(YYLActionInfo.GetExgProductListAction.name());

		parameter = new GetExgProductListRequestParameter();
	}
}

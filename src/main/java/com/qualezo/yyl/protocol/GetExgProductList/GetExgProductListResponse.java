/*
 * Builds the matching product list response, tagged with the same action code and name, with an
 * empty GetExgProductListResponsePayload as its payload.
 */
package com.qualezo.yyl.protocol.GetExgProductList;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetExgProductListResponse extends QualezoBaseResponse {

	public GetExgProductListResponse() {
		super();

		setActionCode(YYLActionInfo.GetExgProductListAction.code());
		setActionName(YYLActionInfo.GetExgProductListAction.name());
		
		payload = new GetExgProductListResponsePayload();
	}
}

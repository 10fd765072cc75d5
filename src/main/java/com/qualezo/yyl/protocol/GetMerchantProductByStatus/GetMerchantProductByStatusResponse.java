/*
 * Response for the by-status action. The constructor sets the matching action code and name and
 * installs a GetMerchantProductByStatusResponsePayload, so the payload is non-null right after
 * construction.
 */
package com.qualezo.yyl.protocol.GetMerchantProductByStatus;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetMerchantProductByStatusResponse extends QualezoBaseResponse {

	public GetMerchantProductByStatusResponse() {
		super();
		setActionCode(YYLActionInfo.GetMerchantProductByStatusAction.code());
		setActionName(YYLActionInfo.GetMerchantProductByStatusAction.name());
		payload = new GetMerchantProductByStatusResponsePayload();
	}
}

/*
 * Builds the merchant-information query response, tagged with the same GetMerInfoAction code and
 * name as the request and holding an empty GetMerInfoResponsePayload.
 */
package com.qualezo.yyl.protocol.GetMerInfo;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * 
 * Merchant Information Query response
 *
 */
public class GetMerInfoResponse extends QualezoBaseResponse {

	public GetMerInfoResponse()
	{
		super();
		this.setActionCode(YYLActionInfo.GetMerInfoAction.code());
		this.setActionName(YYLActionInfo.GetMerInfoAction.name());
		payload = new GetMerInfoResponsePayload();
	}
}

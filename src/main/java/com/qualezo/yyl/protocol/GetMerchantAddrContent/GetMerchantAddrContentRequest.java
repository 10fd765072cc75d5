/*
 * Builds the request for an address point's details: the constructor runs the base constructor,
 * sets GetMerchantAddrContentAction's code and name, and attaches an empty parameter object.
 */
package com.qualezo.yyl.protocol.GetMerchantAddrContent;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * Get Address Content request
 */
public class GetMerchantAddrContentRequest extends QualezoBaseRequest {

	public GetMerchantAddrContentRequest()
	{
		super();
		this.setActionCode(YYLActionInfo.GetMerchantAddrContentAction.code());
		this.setActionName(YYLActionInfo.GetMerchantAddrContentAction.name());
		parameter = new GetMerchantAddrContentRequestParameter();
	}
}

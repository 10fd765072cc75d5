/*
 * Builds the merchant-information query request: the constructor sets GetMerInfoAction's code and
 * name and attaches an empty GetMerInfoRequestParameter.
 */
package com.qualezo.yyl.protocol.GetMerInfo;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * 
 * Merchant Information Query request
 *
 */
public class GetMerInfoRequest extends QualezoBaseRequest {

	public GetMerInfoRequest()
	{
		super();
		this.setActionCode(YYLActionInfo.GetMerInfoAction.code());
		this.setActionName(YYLActionInfo.GetMerInfoAction.name());
		parameter = new GetMerInfoRequestParameter();
	}
}

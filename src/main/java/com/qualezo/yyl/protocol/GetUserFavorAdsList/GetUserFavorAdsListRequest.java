/*
 * Request object for the action YYLActionInfo.GetUserFavorAdsListAction, whose parameter is a
 * GetUserFavorAdsListRequestParameter.
 */
package com.qualezo.yyl.protocol.GetUserFavorAdsList;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetUserFavorAdsListRequest extends QualezoBaseRequest {
	public GetUserFavorAdsListRequest() {
		// Code and name both come from the same action entry, so they always match each other.
		this.setActionCode(YYLActionInfo.GetUserFavorAdsListAction.code());
		this.setActionName(YYLActionInfo.GetUserFavorAdsListAction.name());
		this.parameter = new GetUserFavorAdsListRequestParameter();
	}
	
}

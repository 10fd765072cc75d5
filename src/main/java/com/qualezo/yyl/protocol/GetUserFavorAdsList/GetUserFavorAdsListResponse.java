/*
 * Response object for the action YYLActionInfo.GetUserFavorAdsListAction; its payload starts as an
 * empty GetUserFavorAdsListResponsePayload.
 */
package com.qualezo.yyl.protocol.GetUserFavorAdsList;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetUserFavorAdsListResponse extends QualezoBaseResponse {
	public GetUserFavorAdsListResponse() {
		this.setActionCode(YYLActionInfo.GetUserFavorAdsListAction.code());
		this.setActionName(YYLActionInfo.GetUserFavorAdsListAction.name());
		// Each new response gets its own payload instance.
		this.payload = new GetUserFavorAdsListResponsePayload();
	}
}

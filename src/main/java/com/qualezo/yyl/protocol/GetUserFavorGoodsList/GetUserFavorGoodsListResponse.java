/*
 * Response object for the action YYLActionInfo.GetUserFavorGoodsListAction; its payload starts as
 * an empty GetUserFavorGoodsListResponsePayload.
 */
package com.qualezo.yyl.protocol.GetUserFavorGoodsList;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetUserFavorGoodsListResponse extends QualezoBaseResponse {
	public GetUserFavorGoodsListResponse() {
		this.setActionCode(YYLActionInfo.GetUserFavorGoodsListAction.code());
		this.setActionName(YYLActionInfo.GetUserFavorGoodsListAction.name());
		// Each new response gets its own payload instance.
		this.payload = new GetUserFavorGoodsListResponsePayload();
	}
}

/*
 * Request object for the action YYLActionInfo.GetUserFavorGoodsListAction, whose parameter is a
 * GetUserFavorGoodsListRequestParameter.
 */
package com.qualezo.yyl.protocol.GetUserFavorGoodsList;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetUserFavorGoodsListRequest extends QualezoBaseRequest {
	public GetUserFavorGoodsListRequest() {
		// Code and name come from the same action entry, so they stay consistent.
		this.setActionCode(YYLActionInfo.GetUserFavorGoodsListAction.code());
		this.setActionName(YYLActionInfo.GetUserFavorGoodsListAction.name());
		this.parameter = new GetUserFavorGoodsListRequestParameter();
	}
	
}

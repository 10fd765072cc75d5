/*
 * Response for the goods-favourite action: the constructor tags it with AddGoodsFavoriteAction's
 * code and name and gives it a fresh AddGoodsFavoriteResponsePayload.
 */
package com.qualezo.yyl.protocol.AddGoodsFavorite;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * 收藏指定的商品 (AddGoodsFavoriteAction) response.
 */
public class AddGoodsFavoriteResponse extends QualezoBaseResponse {

	public AddGoodsFavoriteResponse() {
		super();
		setActionCode(YYLActionInfo.AddGoodsFavoriteAction.code());
		setActionName(YYLActionInfo.AddGoodsFavoriteAction.name());
		payload = new AddGoodsFavoriteResponsePayload();
	}
}

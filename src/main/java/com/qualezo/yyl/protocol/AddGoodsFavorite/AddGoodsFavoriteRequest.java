package com.qualezo.yyl.protocol.AddGoodsFavorite;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * 收藏指定的商品 (AddGoodsFavoriteAction) request; favor "true" adds the goods, "false" removes them.
 */
public class AddGoodsFavoriteRequest extends QualezoBaseRequest {

	public AddGoodsFavoriteRequest() {
		super();
		setActionCode(YYLActionInfo.AddGoodsFavoriteAction.code());
		setActionName(YYLActionInfo.AddGoodsFavoriteAction.name());
		parameter = new AddGoodsFavoriteRequestParameter();
	}
}

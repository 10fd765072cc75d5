package com.qualezo.yyl.protocol.AddAdsFavorite;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * 收藏指定的广告 (AddAdsFavoriteAction) request; favor "true" adds the ad, "false" removes it.
 */
public class AddAdsFavoriteRequest extends QualezoBaseRequest {

	public AddAdsFavoriteRequest() {
		super();
		setActionCode(YYLActionInfo.AddAdsFavoriteAction.code());
		setActionName(YYLActionInfo.AddAdsFavoriteAction.name());
		parameter = new AddAdsFavoriteRequestParameter();
	}
}

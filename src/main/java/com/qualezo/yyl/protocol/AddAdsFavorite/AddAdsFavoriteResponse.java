/*
 * Response for the ad-favourite action: the constructor tags it with AddAdsFavoriteAction's code
 * and name and gives it a fresh AddAdsFavoriteResponsePayload.
 */
package com.qualezo.yyl.protocol.AddAdsFavorite;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * 收藏指定的广告 (AddAdsFavoriteAction) response.
 */
public class AddAdsFavoriteResponse extends QualezoBaseResponse {

	public AddAdsFavoriteResponse() {
		super();
		setActionCode(YYLActionInfo.AddAdsFavoriteAction.code());
		setActionName(YYLActionInfo.AddAdsFavoriteAction.name());
		payload = new AddAdsFavoriteResponsePayload();
	}
}

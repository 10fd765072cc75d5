/*
 * Builds the request envelope for fetching all comments of one item: it stamps the
 * GetBaoliaoAllCommentsAction code and name and attaches an empty parameter object for the caller
 * to fill.
 */
package com.qualezo.yyl.protocol.GetBaoliaoAllComments;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * 
 * 获取某一爆料（nid）的所有点评列表 输入协议
 */
public class GetBaoliaoAllCommentsActionRequest extends QualezoBaseRequest {
	public GetBaoliaoAllCommentsActionRequest() {
		super();

		this.setActionCode(YYLActionInfo.GetBaoliaoAllCommentsAction.code());
		this.setActionName(YYLActionInfo.GetBaoliaoAllCommentsAction.name());

        this.parameter = new GetBaoliaoAllCommentsActionRequestParameter();
	}
}

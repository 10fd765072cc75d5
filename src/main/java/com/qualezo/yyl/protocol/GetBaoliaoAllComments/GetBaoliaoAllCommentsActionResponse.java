/*
 * Builds the response envelope for the comment list action, stamping the same action code and name
 * as the request and attaching an empty payload that parsing fills.
 */
package com.qualezo.yyl.protocol.GetBaoliaoAllComments;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * 
 * 获取某一爆料（nid）的所有点评列表 输出协议
 */
public class GetBaoliaoAllCommentsActionResponse extends QualezoBaseResponse {
	public GetBaoliaoAllCommentsActionResponse() {
		super();

		this.setActionCode(YYLActionInfo.GetBaoliaoAllCommentsAction.code());
		this.setActionName(YYLActionInfo.GetBaoliaoAllCommentsAction.name());

        this.payload = new GetBaoliaoAllCommentsActionResponsePayload();
	}
}

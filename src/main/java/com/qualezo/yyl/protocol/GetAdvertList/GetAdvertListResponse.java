/*
 * Builds the response envelope for the advert list action, stamping the same action code and name
 * and attaching an empty GetAdvertListResponsePayload for parsing.
 */
package com.qualezo.yyl.protocol.GetAdvertList;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * 
 * YYL项目 获取广告页列表Action 输出协议
 */
public class GetAdvertListResponse extends QualezoBaseResponse {
	public GetAdvertListResponse() {
		super();

		this.setActionCode(YYLActionInfo.GetAdvertListAction.code());
		this.setActionName(YYLActionInfo.GetAdvertListAction.name());

        this.payload = new GetAdvertListResponsePayload();
	}
}

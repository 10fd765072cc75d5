/*
 * Builds the request envelope for the advert list action, stamping its action code and name and
 * attaching an empty GetAdvertListRequestParameter to fill.
 */
package com.qualezo.yyl.protocol.GetAdvertList;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * 
 * YYL项目 获取广告页列表Action 输入协议
 */
public class GetAdvertListRequest extends QualezoBaseRequest {
	public GetAdvertListRequest() {
		super();

		this.setActionCode(YYLActionInfo.GetAdvertListAction.code());
		this.setActionName(YYLActionInfo.GetAdvertListAction.name());
		
        this.parameter = new GetAdvertListRequestParameter();
	}
}

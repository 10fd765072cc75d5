/*
 * Builds the VOD list request: the constructor stamps the VOD-list action code and name and
 * installs an empty GetVideoVodListRequestParameter for callers to fill.
 */
package com.qualezo.yyl.protocol.GetVideoVodList;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetVideoVodListRequest extends QualezoBaseRequest {
	
	public GetVideoVodListRequest(){
		super();
		
		//设置Action代码及名称
		this.setActionCode(YYLActionInfo.GetVideoVodListAction.code());
		this.setActionName(YYLActionInfo.GetVideoVodListAction.name());
		
		//设置请求参数对象
		this.parameter = new GetVideoVodListRequestParameter();
	}
}

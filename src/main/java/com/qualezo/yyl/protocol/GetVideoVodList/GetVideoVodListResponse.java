/*
 * Builds the VOD list response: it stamps the VOD-list action code and name and installs a
 * GetVideoVodListResponsePayload to receive the parsed body.
 */
package com.qualezo.yyl.protocol.GetVideoVodList;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetVideoVodListResponse extends QualezoBaseResponse {
	
	public GetVideoVodListResponse(){
		super();
		//设置Action代码及名称
		this.setActionCode(YYLActionInfo.GetVideoVodListAction.code());
		this.setActionName(YYLActionInfo.GetVideoVodListAction.name());
		//设置Payload对象
		this.payload = new GetVideoVodListResponsePayload();
	}	

}

/*
 * Request object for the action YYLActionInfo.GetVideoLiveListAction, with a
 * GetVideoLiveListRequestParameter as its parameter.
 */
package com.qualezo.yyl.protocol.GetVideoLiveList;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetVideoLiveListRequest extends QualezoBaseRequest {
	public GetVideoLiveListRequest() {
		// Code and name come from one action entry, so they stay consistent.
		this.setActionCode(YYLActionInfo.GetVideoLiveListAction.code());
		this.setActionName(YYLActionInfo.GetVideoLiveListAction.name());
		this.parameter = new GetVideoLiveListRequestParameter();
	}
	
}

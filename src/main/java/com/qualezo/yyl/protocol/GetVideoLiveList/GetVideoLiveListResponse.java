/*
 * Response object for the action YYLActionInfo.GetVideoLiveListAction; its payload starts as an
 * empty GetVideoLiveListResponsePayload.
 */
package com.qualezo.yyl.protocol.GetVideoLiveList;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetVideoLiveListResponse extends QualezoBaseResponse {
	public GetVideoLiveListResponse() {
		this.setActionCode(YYLActionInfo.GetVideoLiveListAction.code());
		this.setActionName(YYLActionInfo.GetVideoLiveListAction.name());
		// Each new response gets its own payload instance.
		this.payload = new GetVideoLiveListResponsePayload();
	}
}

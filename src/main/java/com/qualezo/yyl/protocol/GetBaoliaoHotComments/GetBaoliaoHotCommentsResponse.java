/*
 * Builds the hot-comments response shell. The constructor stamps the same action code and name as
 * the request and installs an empty payload to be filled from JSON.
 */
package com.qualezo.yyl.protocol.GetBaoliaoHotComments;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetBaoliaoHotCommentsResponse extends QualezoBaseResponse {
	public GetBaoliaoHotCommentsResponse(){
		super();
		this.setActionCode(YYLActionInfo.GetBaoliaoHotCommentsAction.code());
		this.setActionName(YYLActionInfo.GetBaoliaoHotCommentsAction.name());
		this.payload = new GetBaoliaoHotCommentsResponsePayload();
	}
}

/*
 * Response envelope for the GetBaoliaoContent action. The constructor sets that action's code and
 * name and attaches an empty GetBaoliaoContentResponsePayload.
 */
package com.qualezo.yyl.protocol.GetBaoliaoContent;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetBaoliaoContentResponse extends QualezoBaseResponse {

	public GetBaoliaoContentResponse() {
		setActionCode(YYLActionInfo.GetBaoliaoContentAction.code());
		setActionName(YYLActionInfo.GetBaoliaoContentAction.name());
		this.payload = new GetBaoliaoContentResponsePayload();
	}
}

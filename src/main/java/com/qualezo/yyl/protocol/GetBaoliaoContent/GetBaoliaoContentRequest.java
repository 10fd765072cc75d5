/*
 * Request envelope for the GetBaoliaoContent action. The constructor sets that action's code and
 * name and attaches an empty GetBaoliaoContentRequestParameter.
 */
package com.qualezo.yyl.protocol.GetBaoliaoContent;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetBaoliaoContentRequest extends QualezoBaseRequest {

	public GetBaoliaoContentRequest() {
		setActionCode(YYLActionInfo.GetBaoliaoContentAction.code());
		setActionName(YYLActionInfo.GetBaoliaoContentAction.name());
		this.parameter = new GetBaoliaoContentRequestParameter();
	}
}

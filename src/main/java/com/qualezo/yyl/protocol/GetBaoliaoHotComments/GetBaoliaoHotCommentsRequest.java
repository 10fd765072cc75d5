/*
 * Builds the outgoing hot-comments request. The constructor stamps the action code and name from
 * YYLActionInfo and installs an empty parameter object for the caller to fill.
 */
package com.qualezo.yyl.protocol.GetBaoliaoHotComments;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetBaoliaoHotCommentsRequest extends QualezoBaseRequest {

	public GetBaoliaoHotCommentsRequest() {
		super();
		this.setActionCode(YYLActionInfo.GetBaoliaoHotCommentsAction.code());
		this.setActionName(YYLActionInfo.GetBaoliaoHotCommentsAction.name());
		parameter = new GetBaoliaoHotCommentsRequestParameter();
	}
}

/*
 * Builds the outgoing baoliao list request. The constructor sets the list action's code and name
 * and installs an empty parameter object for the caller to fill.
 */
package com.qualezo.yyl.protocol.GetBaoliaoList;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetBaoliaoListRequest extends QualezoBaseRequest {

	public GetBaoliaoListRequest() {
		super();
		this.setActionCode(YYLActionInfo.GetBaoliaoListAction.code());
		this.setActionName(YYLActionInfo.GetBaoliaoListAction.name());
		parameter = new GetBaoliaoListRequestParameter();
	}

}

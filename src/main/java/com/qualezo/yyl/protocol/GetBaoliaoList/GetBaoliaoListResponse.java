/*
 * Builds the baoliao list response shell. The constructor sets the list action's code and name and
 * installs an empty payload.
 */
package com.qualezo.yyl.protocol.GetBaoliaoList;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetBaoliaoListResponse extends QualezoBaseResponse {

	public GetBaoliaoListResponse() {
		super();
		this.setActionCode(YYLActionInfo.GetBaoliaoListAction.code());
		this.setActionName(YYLActionInfo.GetBaoliaoListAction.name());
		this.payload = new GetBaoliaoListResponsePayload();
	}

}

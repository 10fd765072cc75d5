package com.qualezo.yyl.protocol.GetYYLUserFuDouDetail;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetYYLUserFuDouDetailResponse extends QualezoBaseResponse {

	public GetYYLUserFuDouDetailResponse() {
		super();
		this.setActionCode(YYLActionInfo.GetYYLUserFuDouDetailAction.code());
		this.setActionName(YYLActionInfo.GetYYLUserFuDouDetailAction.name());
		// Installs the payload object that holds the four returned amounts.
		this.payload = new GetYYLUserFuDouDetailResponsePayload();
	}
}

package com.qualezo.yyl.protocol.GetYYLUserInfo;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetYYLUserInfoResponse extends QualezoBaseResponse {

	public GetYYLUserInfoResponse() {
		super();
		this.setActionCode(YYLActionInfo.GetYYLUserInfoAction.code());
		this.setActionName(YYLActionInfo.GetYYLUserInfoAction.name());
		// Installs the payload that holds the returned profile fields.
		this.payload = new GetYYLUserInfoResponsePayload();
	}
}

package com.qualezo.yyl.protocol.GetYYLUserInfo;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetYYLUserInfoRequest extends QualezoBaseRequest {
	

	public GetYYLUserInfoRequest() {
		super();
		this.setActionCode(YYLActionInfo.GetYYLUserInfoAction.code());
		this.setActionName(YYLActionInfo.GetYYLUserInfoAction.name());
		// Installs a parameter object that carries no fields.
		this.parameter = new GetYYLUserInfoRequestParameter();
	}
}

/*
 * Builds the login response. It tags the response with UserLoginAction's code and name(), and
 * attaches an empty UserLoginResponsePayload that fromJSON fills with the reply fields.
 */
package com.qualezo.yyl.protocol.UserLogin;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class UserLoginResponse extends QualezoBaseResponse{
	public UserLoginResponse(){
		super();
		this.setActionCode(YYLActionInfo.UserLoginAction.code());
		this.setActionName(YYLActionInfo.UserLoginAction.name());
		this.payload = new UserLoginResponsePayload();
	}
}

/*
 * Builds the login request. It tags the request with UserLoginAction's code and the value of its
 * actionName(), and attaches an empty UserLoginRequestParameter.
 */
package com.qualezo.yyl.protocol.UserLogin;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class UserLoginRequest extends QualezoBaseRequest{

	public UserLoginRequest(){
		super();
		this.setActionCode(YYLActionInfo.UserLoginAction.code());
		this.setActionName(YYLActionInfo.UserLoginAction.actionName());
		this.parameter = new UserLoginRequestParameter();
	}
}

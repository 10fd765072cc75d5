/*
 * Builds the second step of the password change. It tags the request with
 * UserModifiPassPart2Action's code and actionName(), and attaches an empty
 * UserModifiPass2RequestParameter for the new password and phone number.
 */
package com.qualezo.yyl.protocol.UserModifiPass;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class UserModifiPass2Request extends QualezoBaseRequest {
	public UserModifiPass2Request(){
		super();
		this.setActionCode(YYLActionInfo.UserModifiPassPart2Action.code());
		this.setActionName(YYLActionInfo.UserModifiPassPart2Action.actionName());
		this.parameter = new UserModifiPass2RequestParameter();
	}
}

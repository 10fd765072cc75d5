/*
 * Builds the first step of the password change. It tags the request with
 * UserModifiPassPart1Action's code and actionName(), and attaches an empty
 * UserModifiPass1RequestParameter for the phone number and validation code.
 */
package com.qualezo.yyl.protocol.UserModifiPass;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class UserModifiPass1Request extends QualezoBaseRequest {
	public UserModifiPass1Request(){
		super();
		this.setActionCode(YYLActionInfo.UserModifiPassPart1Action.code());
		this.setActionName(YYLActionInfo.UserModifiPassPart1Action.actionName());
		this.parameter = new UserModifiPass1RequestParameter();
	}
}

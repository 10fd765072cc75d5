/*
 * Builds the response to the second registration step: sets the UserRegistAction2 code, takes the
 * action name from name() and installs an empty UserRegistResponsePayload2.
 */
package com.qualezo.yyl.protocol.UserRegist;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class UserRegistResponse2 extends QualezoBaseResponse {

	public UserRegistResponse2() {

		
		this.setActionCode(YYLActionInfo.UserRegistAction2.code());
		
		this.setActionName(YYLActionInfo.UserRegistAction2.name());
		this.payload = new UserRegistResponsePayload2();
	}
}

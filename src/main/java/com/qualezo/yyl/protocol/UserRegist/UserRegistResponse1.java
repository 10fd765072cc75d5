/*
 * Builds the response to the first registration step: sets the UserRegistAction1 code, takes the
 * action name from name() and installs an empty UserRegistResponsePayload1.
 */
package com.qualezo.yyl.protocol.UserRegist;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class UserRegistResponse1 extends QualezoBaseResponse {

	public UserRegistResponse1() {

		
		this.setActionCode(YYLActionInfo.UserRegistAction1.code());
		
		this.setActionName(YYLActionInfo.UserRegistAction1.name());
		this.payload = new UserRegistResponsePayload1();
	}

	
}

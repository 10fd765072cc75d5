/*
 * Builds the reply to the second password-change step. It tags the reply with
 * UserModifiPassPart2Action's code and name(), and attaches an empty
 * UserModifiPass2ResponsePayload.
 */
package com.qualezo.yyl.protocol.UserModifiPass;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class UserModifiPass2Response extends QualezoBaseResponse {
	public UserModifiPass2Response(){
		super();
		this.setActionCode(YYLActionInfo.UserModifiPassPart2Action.code());
		this.setActionName(YYLActionInfo.UserModifiPassPart2Action.name());
		this.payload = new UserModifiPass2ResponsePayload();
	}
}

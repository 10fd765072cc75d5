/*
 * Builds the reply to the first password-change step. It tags the reply with
 * UserModifiPassPart1Action's code and name(), and attaches an empty payload that holds a result
 * message and a state value.
 */
package com.qualezo.yyl.protocol.UserModifiPass;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class UserModifiPass1Response extends QualezoBaseResponse {
	public UserModifiPass1Response(){
		super();
		this.setActionCode(YYLActionInfo.UserModifiPassPart1Action.code());
		this.setActionName(YYLActionInfo.UserModifiPassPart1Action.name());
		this.payload = new UserModifiPass1ResponsePayload();
	}
}

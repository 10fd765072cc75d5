/*
 * Builds the response to removing a custom from a user: sets the UserRemoveCustomAction code,
 * takes the action name from name() and installs an empty UserRemoveCustomResponsePayload.
 */
package com.qualezo.yyl.protocol.UserRemoveCustom;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class UserRemoveCustomResponse extends QualezoBaseResponse {

	public UserRemoveCustomResponse(){
		this.setActionCode(YYLActionInfo.UserRemoveCustomAction.code());
		this.setActionName(YYLActionInfo.UserRemoveCustomAction.name());
		this.payload = new UserRemoveCustomResponsePayload();
	}
}

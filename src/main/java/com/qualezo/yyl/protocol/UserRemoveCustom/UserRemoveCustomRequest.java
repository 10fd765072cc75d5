package com.qualezo.yyl.protocol.UserRemoveCustom;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * User remove a custom. to remove the custom from the user. 
 *
 */
public class UserRemoveCustomRequest extends QualezoBaseRequest {

	/**
	 * Tags the request with UserRemoveCustomAction; UserRemoveCustomResponse uses the same action
	 * code.
	 */
	public UserRemoveCustomRequest(){
		
		this.setActionCode(YYLActionInfo.UserRemoveCustomAction.code());
		this.setActionName(YYLActionInfo.UserRemoveCustomAction.actionName());
		this.parameter = new UserRemoveCustomRequestParameter();
	}
}

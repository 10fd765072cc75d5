/*
 * Builds the second registration request by stamping the UserRegistAction2 code and action name
 * and installing an empty UserRegistRequestParameter2 for the caller to fill.
 */
package com.qualezo.yyl.protocol.UserRegist;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * user register request2. register user. 
 *
 */
public class UserRegistRequest2 extends QualezoBaseRequest {

	public UserRegistRequest2(){
		
		this.setActionCode(YYLActionInfo.UserRegistAction2.code());
		this.setActionName(YYLActionInfo.UserRegistAction2.actionName());
		this.parameter = new UserRegistRequestParameter2();
	}
}

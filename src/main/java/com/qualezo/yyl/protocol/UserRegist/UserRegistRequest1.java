/*
 * Builds the first registration request by stamping the UserRegistAction1 code and action name and
 * installing an empty UserRegistRequestParameter1 for the caller to fill.
 */
package com.qualezo.yyl.protocol.UserRegist;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * user register request1. get validate code. 
 *
 */
public class UserRegistRequest1 extends QualezoBaseRequest {

	public UserRegistRequest1(){
		
		this.setActionCode(YYLActionInfo.UserRegistAction1.code());
		this.setActionName(YYLActionInfo.UserRegistAction1.actionName());
		this.parameter = new UserRegistRequestParameter1();
	}
}

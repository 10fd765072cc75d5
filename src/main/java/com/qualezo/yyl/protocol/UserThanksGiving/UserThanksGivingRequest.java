/*
 * Builds a request tagged with UserThanksGivingAction's code and name, whose parameter object
 * carries the phone number to send.
 */
package com.qualezo.yyl.protocol.UserThanksGiving;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class UserThanksGivingRequest extends QualezoBaseRequest{
	
	public UserThanksGivingRequest() {
		
		super();
		setActionCode(YYLActionInfo.UserThanksGivingAction.code());
		setActionName(YYLActionInfo.UserThanksGivingAction.name());
		this.parameter = new UserThanksGivingRequestParameter();
	}

}

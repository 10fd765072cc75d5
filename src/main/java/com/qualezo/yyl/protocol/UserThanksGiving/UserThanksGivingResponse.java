/*
 * Builds the response tagged with UserThanksGivingAction's code and name, with an
 * UserThanksGivingResponsePayload ready to receive the decoded body.
 */
package com.qualezo.yyl.protocol.UserThanksGiving;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class UserThanksGivingResponse extends QualezoBaseResponse {

	public UserThanksGivingResponse() {

		super();
		setActionCode(YYLActionInfo.UserThanksGivingAction.code());
		setActionName(YYLActionInfo.UserThanksGivingAction.name());
		this.payload = new UserThanksGivingResponsePayload();
	}
	
}

/*
 * Builds the request envelope for DoYYLUserPhoneAndNameAutAction: the constructor sets the action
 * code and name, then installs a DoYYLUserPhoneAndNameAutRequestParameter as the parameter body.
 */
package com.qualezo.yyl.protocol.DoYYLUserPhoneAndNameAut;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class DoYYLUserPhoneAndNameAutRequest extends QualezoBaseRequest {
	public DoYYLUserPhoneAndNameAutRequest() {
		super();
		
		this.setActionCode(YYLActionInfo.DoYYLUserPhoneAndNameAutAction.code());
		this.setActionName(YYLActionInfo.DoYYLUserPhoneAndNameAutAction.name());
		
		this.parameter = new DoYYLUserPhoneAndNameAutRequestParameter();
	}
}

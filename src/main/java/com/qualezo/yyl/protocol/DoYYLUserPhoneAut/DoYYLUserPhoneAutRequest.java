/*
 * Builds the request envelope for DoYYLUserPhoneAutAction: the constructor sets the action code
 * and name, then installs a DoYYLUserPhoneAutRequestParameter as the parameter body.
 */
package com.qualezo.yyl.protocol.DoYYLUserPhoneAut;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class DoYYLUserPhoneAutRequest extends QualezoBaseRequest {
	public DoYYLUserPhoneAutRequest() {
		super();
		
		this.setActionCode(YYLActionInfo.DoYYLUserPhoneAutAction.code());
		this.setActionName(YYLActionInfo.DoYYLUserPhoneAutAction.name());
		
		this.parameter = new DoYYLUserPhoneAutRequestParameter();
	}
}

/*
 * Builds the response envelope for DoYYLUserPhoneAutAction: the constructor sets the action code
 * and name, then installs a DoYYLUserPhoneAutResponsePayload as the payload.
 */
package com.qualezo.yyl.protocol.DoYYLUserPhoneAut;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class DoYYLUserPhoneAutResponse extends QualezoBaseResponse {
	public DoYYLUserPhoneAutResponse(){
		super();
		
		this.setActionCode(YYLActionInfo.DoYYLUserPhoneAutAction.code());
		this.setActionName(YYLActionInfo.DoYYLUserPhoneAutAction.name());
		
		this.payload = new DoYYLUserPhoneAutResponsePayload();
	}
}

/*
 * Builds the response envelope for DoYYLUserPhoneAndNameAutAction: the constructor sets the action
 * code and name, then installs a DoYYLUserPhoneAndNameAutResponsePayload as the payload.
 */
package com.qualezo.yyl.protocol.DoYYLUserPhoneAndNameAut;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class DoYYLUserPhoneAndNameAutResponse extends QualezoBaseResponse {
	public DoYYLUserPhoneAndNameAutResponse(){
		super();
		
		this.setActionCode(YYLActionInfo.DoYYLUserPhoneAndNameAutAction.code());
		this.setActionName(YYLActionInfo.DoYYLUserPhoneAndNameAutAction.name());
		
		this.payload = new DoYYLUserPhoneAndNameAutResponsePayload();
	}
}

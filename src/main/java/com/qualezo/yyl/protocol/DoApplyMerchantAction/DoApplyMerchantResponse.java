/*
 * Builds the response envelope for DoApplyMerchantAction: the constructor sets the action code and
 * name, then installs a DoApplyMerchantResponsePayload as the payload.
 */
package com.qualezo.yyl.protocol.DoApplyMerchantAction;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class DoApplyMerchantResponse extends QualezoBaseResponse {
	public DoApplyMerchantResponse(){
		super();
		this.setActionCode(YYLActionInfo.DoApplyMerchantAction.code());
		this.setActionName(YYLActionInfo.DoApplyMerchantAction.name());
		
		this.payload = new DoApplyMerchantResponsePayload();
	}
}

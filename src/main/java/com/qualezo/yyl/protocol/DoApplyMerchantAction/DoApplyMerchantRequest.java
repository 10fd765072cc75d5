/*
 * Builds the request envelope for DoApplyMerchantAction: the constructor sets the action code and
 * name, then installs a DoApplyMerchantRequestParameter as the parameter body.
 */
package com.qualezo.yyl.protocol.DoApplyMerchantAction;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class DoApplyMerchantRequest extends QualezoBaseRequest {
	
	public DoApplyMerchantRequest(){
		super();
		this.setActionCode(YYLActionInfo.DoApplyMerchantAction.code());
		this.setActionName(YYLActionInfo.DoApplyMerchantAction.name());
		
		this.parameter = new DoApplyMerchantRequestParameter();
	}
}

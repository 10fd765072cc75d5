/*
 * Builds the request for UpdateMerchantAddrAction, setting its code and name and attaching an
 * UpdateMerchantAddrRequestParameter as the parameter.
 */
package com.qualezo.yyl.protocol.UpdateMerchantAddr;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class UpdateMerchantAddrRequest  extends QualezoBaseRequest {
	
	public UpdateMerchantAddrRequest(){
	this.setActionCode(YYLActionInfo.UpdateMerchantAddrAction.code());
	this.setActionName(YYLActionInfo.UpdateMerchantAddrAction.name());
	this.parameter = new UpdateMerchantAddrRequestParameter();
}
}

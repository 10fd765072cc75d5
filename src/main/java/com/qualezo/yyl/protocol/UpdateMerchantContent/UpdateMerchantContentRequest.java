/*
 * Builds the request for UpdateMerchantContentAction, setting its code and name and attaching an
 * UpdateMerchantContentRequestParameter as the parameter.
 */
package com.qualezo.yyl.protocol.UpdateMerchantContent;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class UpdateMerchantContentRequest extends QualezoBaseRequest {

	
	public UpdateMerchantContentRequest(){
		
		this.setActionCode(YYLActionInfo.UpdateMerchantContentAction.code());
		this.setActionName(YYLActionInfo.UpdateMerchantContentAction.name());
		this.parameter = new UpdateMerchantContentRequestParameter();
	}
}

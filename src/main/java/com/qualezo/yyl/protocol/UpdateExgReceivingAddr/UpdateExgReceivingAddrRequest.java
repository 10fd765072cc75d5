/*
 * Builds the request for UpdateExgReceivingAddrAction, setting that action's code and name and
 * attaching an UpdateExgReceivingAddrRequestParameter for the caller to fill.
 */
package com.qualezo.yyl.protocol.UpdateExgReceivingAddr;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class UpdateExgReceivingAddrRequest extends QualezoBaseRequest {
	
	public UpdateExgReceivingAddrRequest(){
		this.setActionCode(YYLActionInfo.UpdateExgReceivingAddrAction.code());
		this.setActionName(YYLActionInfo.UpdateExgReceivingAddrAction.name());
		this.parameter = new UpdateExgReceivingAddrRequestParameter();
	}

}

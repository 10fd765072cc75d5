/*
 * Builds the response for UpdateExgReceivingAddrAction, matching the request's code and name and
 * attaching an UpdateExgReceivingAddrResponsePayload.
 */
package com.qualezo.yyl.protocol.UpdateExgReceivingAddr;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class UpdateExgReceivingAddrResponse  extends QualezoBaseResponse{
	
	public UpdateExgReceivingAddrResponse(){
		this.setActionCode(YYLActionInfo.UpdateExgReceivingAddrAction.code());
		this.setActionName(YYLActionInfo.UpdateExgReceivingAddrAction.name());

		this.payload = new UpdateExgReceivingAddrResponsePayload();
	}

}

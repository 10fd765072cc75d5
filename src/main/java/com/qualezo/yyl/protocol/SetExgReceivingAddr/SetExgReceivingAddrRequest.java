/*
 * Builds a SetExgReceivingAddrAction request: the constructor stamps that action's code and name
 * and attaches an empty address parameter object to fill.
 */
package com.qualezo.yyl.protocol.SetExgReceivingAddr;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class SetExgReceivingAddrRequest extends QualezoBaseRequest {
	public SetExgReceivingAddrRequest() {
		this.setActionCode(YYLActionInfo.SetExgReceivingAddrAction.code());
		this.setActionName(YYLActionInfo.SetExgReceivingAddrAction.name());
		this.parameter = new SetExgReceivingAddrRequestParameter();
	}

}

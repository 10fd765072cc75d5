/*
 * Builds a SetExgReceivingAddrAction response, stamping the same action code and name as the
 * matching request and attaching a payload that holds flag and raid.
 */
package com.qualezo.yyl.protocol.SetExgReceivingAddr;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class SetExgReceivingAddrResponse extends QualezoBaseResponse {
	public SetExgReceivingAddrResponse() {
		this.setActionCode(YYLActionInfo.SetExgReceivingAddrAction.code());
		this.setActionName(YYLActionInfo.SetExgReceivingAddrAction.name());
		this.payload = new SetExgReceivingAddrResponsePayload();
	}
}

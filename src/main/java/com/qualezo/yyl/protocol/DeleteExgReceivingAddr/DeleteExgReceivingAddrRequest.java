/*
 * Builds the request for the DeleteExgReceivingAddr action: the constructor sets its action code
 * and name and installs an empty parameter object that carries the raids list.
 */
package com.qualezo.yyl.protocol.DeleteExgReceivingAddr;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * 删除用户收货地址请求
 *
 *
 */
public class DeleteExgReceivingAddrRequest extends QualezoBaseRequest {

	public DeleteExgReceivingAddrRequest() {
		
		setActionCode(YYLActionInfo.DeleteExgReceivingAddrAction.code());
		setActionName(YYLActionInfo.DeleteExgReceivingAddrAction.name());
		
		this.parameter = new DeleteExgReceivingAddrRequestParameter();
	}
}

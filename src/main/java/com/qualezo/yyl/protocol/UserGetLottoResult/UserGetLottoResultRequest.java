/*
 * Builds the request for UserGetLottoResultAction. It tags the request with that action's code and
 * name() and attaches a fresh UserGetLottoRequestParameter that carries the traid field.
 */
package com.qualezo.yyl.protocol.UserGetLottoResult;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class UserGetLottoResultRequest extends QualezoBaseRequest{

	public UserGetLottoResultRequest(){
		super();
		this.setActionCode(YYLActionInfo.UserGetLottoResultAction.code());
		this.setActionName(YYLActionInfo.UserGetLottoResultAction.name());
		this.parameter = new UserGetLottoRequestParameter();
	}
	
}

/*
 * Builds the response object for UserGetLottoResultAction. The constructor stamps it with that
 * action's code and name() and installs an empty payload object for the reply body to be parsed
 * into.
 */
package com.qualezo.yyl.protocol.UserGetLottoResult;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class UserGetLottoRequestResponse extends QualezoBaseResponse {

	public UserGetLottoRequestResponse(){
		super();
		this.setActionCode(YYLActionInfo.UserGetLottoResultAction.code());
		this.setActionName(YYLActionInfo.UserGetLottoResultAction.name());
		this.payload = new UserGetLottoRequestPayload();
	}
}

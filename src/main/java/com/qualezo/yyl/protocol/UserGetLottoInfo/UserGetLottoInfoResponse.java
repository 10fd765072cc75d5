/*
 * Builds the response envelope for the lotto-info action, using the same action code and name as
 * the request and attaching a UserGetLottoInfoResponsePayload to hold the lottery details.
 */
package com.qualezo.yyl.protocol.UserGetLottoInfo;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * 用户摇一摇信息 
 *
 */
public class UserGetLottoInfoResponse extends QualezoBaseResponse {

	

	public UserGetLottoInfoResponse() {
		super();
		this.setActionCode(YYLActionInfo.UserGetLottoInfoAction.code());
        this.setActionName(YYLActionInfo.UserGetLottoInfoAction.name());
        this.payload = new UserGetLottoInfoResponsePayload();
	}
}

/*
 * Builds the response envelope for the points-list action, using the same action code and name as
 * its request and attaching a UserGetLottoIntegralListResponsePayload as the payload.
 */
package com.qualezo.yyl.protocol.UserGetLottoIntegralList;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * 用户摇一摇积分列表
 *
 */
public class UserGetLottoIntegralListResponse extends QualezoBaseResponse {

	

	public UserGetLottoIntegralListResponse() {
		super();
		this.setActionCode(YYLActionInfo.UserGetLottoIntegralListAction.code());
        this.setActionName(YYLActionInfo.UserGetLottoIntegralListAction.name());
        this.payload = new UserGetLottoIntegralListResponsePayload();
	}
}

/*
 * Builds the response for UpdatYYLUserInfoAction, matching the request's code and name and
 * attaching an UpdateYYLUserInfoResponsePayload.
 */
package com.qualezo.yyl.protocol.UpdateYYLUserInfo;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class UpdateYYLUserInfoResponse extends QualezoBaseResponse{
	public UpdateYYLUserInfoResponse(){
		this.setActionCode(YYLActionInfo.UpdatYYLUserInfoAction.code());
		this.setActionName(YYLActionInfo.UpdatYYLUserInfoAction.name());
		this.payload = new UpdateYYLUserInfoResponsePayload();
	}
}

/*
 * Builds the request for the UpdatYYLUserInfoAction action, setting its code and name and
 * attaching an UpdateYYLUserInfoRequestParameter.
 */
package com.qualezo.yyl.protocol.UpdateYYLUserInfo;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class UpdateYYLUserInfoRequest extends QualezoBaseRequest{
	public UpdateYYLUserInfoRequest(){
		this.setActionCode(YYLActionInfo.UpdatYYLUserInfoAction.code());
		this.setActionName(YYLActionInfo.UpdatYYLUserInfoAction.name());
		this.parameter = new UpdateYYLUserInfoRequestParameter();
	}
}

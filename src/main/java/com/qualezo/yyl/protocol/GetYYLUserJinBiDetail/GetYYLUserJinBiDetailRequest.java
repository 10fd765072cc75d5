/*
 * Builds the JinBi detail request: the constructor sets the action code and name, then attaches a
 * parameter object that carries no fields.
 */
package com.qualezo.yyl.protocol.GetYYLUserJinBiDetail;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

/** 
 *更新玩家的详细金币信息 
 */
public class GetYYLUserJinBiDetailRequest extends QualezoBaseRequest {
	public GetYYLUserJinBiDetailRequest(){
		setActionCode(YYLActionInfo.GetYYLUserJinBiDetailAction.code());
		setActionName(YYLActionInfo.GetYYLUserJinBiDetailAction.name());
		parameter = new GetYYLUserJinBiDetailRequestParameter();
	}
}

/*
 * Builds the request for the VIP and coin rate action: the constructor sets the action code and
 * name and attaches a parameter with no fields.
 */
package com.qualezo.yyl.protocol.GetYYLUserVipAndJinBiRate;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

/** 
 * 获取玩家的vip类型和金币
 */
public class GetYYLUserVipAndJinBiRateRequest extends QualezoBaseRequest {
	public GetYYLUserVipAndJinBiRateRequest(){
		setActionCode(YYLActionInfo.GetYYLUserVipAndJinBiRateAction.code());
		setActionName(YYLActionInfo.GetYYLUserVipAndJinBiRateAction.name());
		parameter = new GetYYLUserVipAndJinBiRateRequestParameter();
	}

}

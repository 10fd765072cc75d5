/*
 * Response for the VIP and coin rate action: sets the same action code and name as its request and
 * attaches a payload for the three rates.
 */
package com.qualezo.yyl.protocol.GetYYLUserVipAndJinBiRate;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 *获取玩家的vip类型和金币 
 */
public class GetYYLUserVipAndJinBiRateResponse extends QualezoBaseResponse{
	public GetYYLUserVipAndJinBiRateResponse() {
		setActionCode(YYLActionInfo.GetYYLUserVipAndJinBiRateAction.code());
		setActionName(YYLActionInfo.GetYYLUserVipAndJinBiRateAction.name());
		payload = new GetYYLUserVipAndJinBiRateResponsePayload();
	}
}

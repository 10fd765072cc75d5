/*
 * Response for the JinBi detail action: sets the same action code and name as its request and
 * attaches a payload for the three coin figures.
 */
package com.qualezo.yyl.protocol.GetYYLUserJinBiDetail;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 *更新玩家的详细金币信息 
 */
public class GetYYLUserJinBiDetailResponse extends QualezoBaseResponse{
	public GetYYLUserJinBiDetailResponse() {
		setActionCode(YYLActionInfo.GetYYLUserJinBiDetailAction.code());
		setActionName(YYLActionInfo.GetYYLUserJinBiDetailAction.name());
		payload = new GetYYLUserJinBiDetailResponsePayload();
	}
}

package com.qualezo.yyl.protocol.Area;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * 获取区域数据 (GetAreaInfoAction) request; callers read the reply's "pld"."area" array themselves.
 */
public class AreaRequest extends QualezoBaseRequest {

	public AreaRequest() {
		super();
		setActionCode(YYLActionInfo.GetAreaInfoAction.code());
		setActionName(YYLActionInfo.GetAreaInfoAction.name());
		parameter = new AreaRequestParameter();
	}
}

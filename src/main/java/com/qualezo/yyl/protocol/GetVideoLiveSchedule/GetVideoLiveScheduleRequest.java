/*
 * Builds the live-schedule request: the constructor stamps the action code and name and installs
 * an empty GetVideoLiveScheduleRequestParameter for callers to fill.
 */
package com.qualezo.yyl.protocol.GetVideoLiveSchedule;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetVideoLiveScheduleRequest extends QualezoBaseRequest {
	
	public GetVideoLiveScheduleRequest(){
		super();
		
		//设置Action代码及名称
		this.setActionCode(YYLActionInfo.GetVideoLiveScheduleAction.code());
		this.setActionName(YYLActionInfo.GetVideoLiveScheduleAction.name());
		
		//设置请求参数对象
		this.parameter = new GetVideoLiveScheduleRequestParameter();
	}
}

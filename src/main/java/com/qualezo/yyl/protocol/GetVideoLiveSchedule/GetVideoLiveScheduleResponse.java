/*
 * Builds the live-schedule response: it stamps the request's action code and name and installs a
 * GetVideoLiveScheduleResponsePayloadPre, so the body parses as a list of groups.
 */
package com.qualezo.yyl.protocol.GetVideoLiveSchedule;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * 获取直播节目单的回应打包类
 */

public class GetVideoLiveScheduleResponse extends QualezoBaseResponse {
	
	public GetVideoLiveScheduleResponse(){
		super();
		//设置Action代码及名称
		this.setActionCode(YYLActionInfo.GetVideoLiveScheduleAction.code());
		this.setActionName(YYLActionInfo.GetVideoLiveScheduleAction.name());
		//设置Payload对象
		this.payload = new GetVideoLiveScheduleResponsePayloadPre();
	}	

}

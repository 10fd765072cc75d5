/*
 * Builds a ReportBaoliaoAction request: the constructor stamps that action's code and name and
 * attaches an empty parameter object to fill.
 */
package com.qualezo.yyl.protocol.ReportBaoliao;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class ReportBaoliaoRequest extends QualezoBaseRequest{

	public ReportBaoliaoRequest()
	{
		this.setActionCode(YYLActionInfo.ReportBaoliaoAction.code());
		this.setActionName(YYLActionInfo.ReportBaoliaoAction.name());
		this.parameter=new ReportBaoliaoRequestParameter();
	}
	
}

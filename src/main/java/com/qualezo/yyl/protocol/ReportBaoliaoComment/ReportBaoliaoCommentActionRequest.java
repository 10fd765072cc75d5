/*
 * Builds a ReportBaoliaoCommentAction request: the constructor stamps that action's code and name
 * from YYLActionInfo and attaches an empty parameter object that holds coid.
 */
package com.qualezo.yyl.protocol.ReportBaoliaoComment;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class ReportBaoliaoCommentActionRequest extends QualezoBaseRequest{

	public ReportBaoliaoCommentActionRequest()
	{
		this.setActionCode(YYLActionInfo.ReportBaoliaoCommentAction.code());
		this.setActionName(YYLActionInfo.ReportBaoliaoCommentAction.name());
		this.parameter=new ReportBaoliaoCommentActionRequestParameter();
	}
	
}

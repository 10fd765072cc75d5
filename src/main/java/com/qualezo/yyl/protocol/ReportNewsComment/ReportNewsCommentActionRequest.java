/*
 * Builds a ReportNewsCommentAction request: the constructor stamps that action's code and name
 * from YYLActionInfo and attaches an empty coid parameter object.
 */
package com.qualezo.yyl.protocol.ReportNewsComment;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class ReportNewsCommentActionRequest extends QualezoBaseRequest{

	public ReportNewsCommentActionRequest()
	{
		this.setActionCode(YYLActionInfo.ReportNewsCommentAction.code());
		this.setActionName(YYLActionInfo.ReportNewsCommentAction.name());
		this.parameter=new ReportNewsCommentActionRequestParameter();
	}
	
}

/*
 * Builds a ReportNewsCommentAction response, stamping the same action code and name as the
 * matching request and attaching a payload object with no fields.
 */
package com.qualezo.yyl.protocol.ReportNewsComment;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class ReportNewsCommentActionResponse  extends QualezoBaseResponse {
	public ReportNewsCommentActionResponse(){
		this.setActionCode(YYLActionInfo.ReportNewsCommentAction.code());
		this.setActionName(YYLActionInfo.ReportNewsCommentAction.name());
		this.payload=new  ReportNewsCommentActionResponsePayload();
	}
}

/*
 * Builds a ReportBaoliaoCommentAction response: the constructor stamps the same action code and
 * name as the matching request and attaches a payload object with no fields.
 */
package com.qualezo.yyl.protocol.ReportBaoliaoComment;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class ReportBaoliaoCommentActionResponse  extends QualezoBaseResponse {
	public ReportBaoliaoCommentActionResponse(){
		this.setActionCode(YYLActionInfo.ReportBaoliaoCommentAction.code());
		this.setActionName(YYLActionInfo.ReportBaoliaoCommentAction.name());
		this.payload=new  ReportBaoliaoCommentActionResponsePayload();
	}
}

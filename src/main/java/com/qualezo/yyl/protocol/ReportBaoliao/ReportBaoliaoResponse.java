/*
 * Builds a ReportBaoliaoAction response, stamping the same action code and name as the matching
 * request and attaching a payload object with no fields.
 */
package com.qualezo.yyl.protocol.ReportBaoliao;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class ReportBaoliaoResponse extends QualezoBaseResponse {
	public ReportBaoliaoResponse(){
		this.setActionCode(YYLActionInfo.ReportBaoliaoAction.code());
		this.setActionName(YYLActionInfo.ReportBaoliaoAction.name());
		this.payload=new  ReportBaoliaoResponsePayload();
	}
}

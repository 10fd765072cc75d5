package com.qualezo.yyl.protocol.AddBaoliaoContent;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * Response for AddBaoliaoContentAction; its payload carries the new tip's id.
 */
public class AddBaoliaoContentResponse extends QualezoBaseResponse {
	public AddBaoliaoContentResponse(){
		this.setActionCode(YYLActionInfo.AddBaoliaoContentAction.code());
		this.setActionName(YYLActionInfo.AddBaoliaoContentAction.name());
		this.payload=new  AddBaoliaoContentResponsePayload();
	}
}

package com.qualezo.yyl.protocol.AddBaoliaoContent;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * Request for AddBaoliaoContentAction; the constructor binds the action code, name and parameter type.
 */
public class AddBaoliaoContentRequest extends QualezoBaseRequest{

	public AddBaoliaoContentRequest()
	{
		this.setActionCode(YYLActionInfo.AddBaoliaoContentAction.code());
		this.setActionName(YYLActionInfo.AddBaoliaoContentAction.name());
		this.parameter=new AddBaoliaoContentRequestParameter();
	}
	
}

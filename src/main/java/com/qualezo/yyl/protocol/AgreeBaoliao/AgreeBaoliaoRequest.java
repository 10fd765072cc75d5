/*
 * Builds the request for AgreeBaoliaoAction: the constructor stamps that action's code and name
 * and installs an empty AgreeBaoliaoRequestParameter as the inherited parameter.
 */
package com.qualezo.yyl.protocol.AgreeBaoliao;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * 给指定爆料点赞 (AgreeBaoliaoAction) request.
 */
public class AgreeBaoliaoRequest extends QualezoBaseRequest {

	public AgreeBaoliaoRequest() {
		super();
		setActionCode(YYLActionInfo.AgreeBaoliaoAction.code());
		setActionName(YYLActionInfo.AgreeBaoliaoAction.name());
		parameter = new AgreeBaoliaoRequestParameter();
	}
}

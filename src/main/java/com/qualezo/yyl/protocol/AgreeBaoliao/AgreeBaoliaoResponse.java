/*
 * Builds the reply for AgreeBaoliaoAction: the constructor stamps that action's code and name and
 * installs a fresh AgreeBaoliaoResponsePayload as the inherited payload.
 */
package com.qualezo.yyl.protocol.AgreeBaoliao;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * 给指定爆料点赞 (AgreeBaoliaoAction) response.
 */
public class AgreeBaoliaoResponse extends QualezoBaseResponse {

	public AgreeBaoliaoResponse() {
		super();
		setActionCode(YYLActionInfo.AgreeBaoliaoAction.code());
		setActionName(YYLActionInfo.AgreeBaoliaoAction.name());
		payload = new AgreeBaoliaoResponsePayload();
	}
}

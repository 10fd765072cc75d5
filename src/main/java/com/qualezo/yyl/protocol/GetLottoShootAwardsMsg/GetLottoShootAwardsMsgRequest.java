/*
 * Builds the request for GetLottoShootAwardsMsgAction. The constructor stamps the action's code
 * and name on the base request and attaches an empty GetLottoShootAwardsMsgRequestParameter.
 */
package com.qualezo.yyl.protocol.GetLottoShootAwardsMsg;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetLottoShootAwardsMsgRequest extends QualezoBaseRequest
{
	public GetLottoShootAwardsMsgRequest()
	{
		setActionCode(YYLActionInfo.GetLottoShootAwardsMsgAction.code());
		setActionName(YYLActionInfo.GetLottoShootAwardsMsgAction.name());
		parameter = new GetLottoShootAwardsMsgRequestParameter();
	}

}

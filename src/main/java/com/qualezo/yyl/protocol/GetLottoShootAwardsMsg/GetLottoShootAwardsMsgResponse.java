/*
 * Builds the response for GetLottoShootAwardsMsgAction. The constructor tags the base response
 * with the action's code and name and attaches an empty GetLottoShootAwardsMsgResponsePayload.
 */
package com.qualezo.yyl.protocol.GetLottoShootAwardsMsg;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetLottoShootAwardsMsgResponse extends QualezoBaseResponse {
    public GetLottoShootAwardsMsgResponse() {
        setActionCode(YYLActionInfo.GetLottoShootAwardsMsgAction.code());
        setActionName(YYLActionInfo.GetLottoShootAwardsMsgAction.name());
        payload = new GetLottoShootAwardsMsgResponsePayload();
    }
}

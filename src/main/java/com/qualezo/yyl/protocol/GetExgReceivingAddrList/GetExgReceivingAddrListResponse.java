/*
 * Builds the response for GetExgReceivingAddrListAction. The constructor tags the base response
 * with the action's code and name and attaches a new GetExgReceivingAddrListResponsePayload.
 */
package com.qualezo.yyl.protocol.GetExgReceivingAddrList;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetExgReceivingAddrListResponse extends QualezoBaseResponse {

    public GetExgReceivingAddrListResponse() {
        setActionCode(YYLActionInfo.GetExgReceivingAddrListAction.code());
        setActionName(YYLActionInfo.GetExgReceivingAddrListAction.name());
        payload = new GetExgReceivingAddrListResponsePayload();
    }
}

/*
 * Builds the request for GetExgReceivingAddrListAction. The constructor stamps the action's code
 * and name on the base request and attaches an empty parameter object.
 */
package com.qualezo.yyl.protocol.GetExgReceivingAddrList;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class  GetExgReceivingAddrListRequest extends QualezoBaseRequest {

    public GetExgReceivingAddrListRequest() {
        setActionCode(YYLActionInfo.GetExgReceivingAddrListAction.code());
        setActionName(YYLActionInfo.GetExgReceivingAddrListAction.name());
        parameter = new GetExgReceivingAddrListRequestParameter();
    }
}

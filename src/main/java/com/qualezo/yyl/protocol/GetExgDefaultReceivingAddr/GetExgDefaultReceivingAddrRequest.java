/*
 * Builds the request message for the default-receiving-address action: the constructor stamps the
 * action code and name from YYLActionInfo and attaches an empty parameter body.
 */
package com.qualezo.yyl.protocol.GetExgDefaultReceivingAddr;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetExgDefaultReceivingAddrRequest extends QualezoBaseRequest {

    public GetExgDefaultReceivingAddrRequest() {
        super();
        this.setActionCode(YYLActionInfo.GetExgDefaultReceivingAddrAction.code());
        this.setActionName(YYLActionInfo.GetExgDefaultReceivingAddrAction.name());

        this.parameter = new GetExgDefaultReceivingAddrRequestParameter();
    }

}

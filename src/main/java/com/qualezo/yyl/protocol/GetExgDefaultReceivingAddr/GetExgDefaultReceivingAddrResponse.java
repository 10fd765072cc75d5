/*
 * Builds the response message for the default-receiving-address action: the constructor stamps the
 * same action code and name as the request and attaches a payload ready to be filled or parsed.
 */
package com.qualezo.yyl.protocol.GetExgDefaultReceivingAddr;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetExgDefaultReceivingAddrResponse extends QualezoBaseResponse {

    public GetExgDefaultReceivingAddrResponse() {
    	super();
        this.setActionCode(YYLActionInfo.GetExgDefaultReceivingAddrAction.code());
        this.setActionName(YYLActionInfo.GetExgDefaultReceivingAddrAction.name());

        this.payload = new GetExgDefaultReceivingAddrResponsePayload();
    }

}

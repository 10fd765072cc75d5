/*
 * Builds the customer-service call response envelope. The constructor uses the same YYLActionInfo
 * entry as the request and attaches a fresh payload for incoming data.
 */
package com.qualezo.yyl.protocol.UserAskCustom;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

/*
 * @title 用户呼叫客服响应
 */

public class UserAskCustomResponse extends QualezoBaseResponse {

    public UserAskCustomResponse(){
        this.setActionCode(YYLActionInfo.UserAskCustomAction.code());
        this.setActionName(YYLActionInfo.UserAskCustomAction.name());
        this.payload=new UserAskCustomResponsePayload();
    }
}

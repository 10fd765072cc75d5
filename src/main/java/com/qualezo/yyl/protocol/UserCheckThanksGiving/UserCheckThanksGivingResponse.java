/*
 * Builds the ThanksGiving check response envelope. The constructor uses the same YYLActionInfo
 * entry as the request and attaches a fresh payload for incoming data.
 */
package com.qualezo.yyl.protocol.UserCheckThanksGiving;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

/*
 * @title 检查用户是否申请过ThanksGiving响应
 */

public class UserCheckThanksGivingResponse extends QualezoBaseResponse {

    public UserCheckThanksGivingResponse(){
        this.setActionCode(YYLActionInfo.UserCheckThanksGivingAction.code());
        this.setActionName(YYLActionInfo.UserCheckThanksGivingAction.name());
        this.payload=new UserCheckThanksGivingResponsePayload();
    }
}

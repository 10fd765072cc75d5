/*
 * Builds the logout response envelope. The constructor takes the code and name from the same
 * YYLActionInfo entry as the request and attaches a fresh payload for incoming data.
 */
package com.qualezo.yyl.protocol.UserAppLoginOut;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

/*
 * @title 用户APP登出响应
 */

public class UserAppLoginOutResponse extends QualezoBaseResponse {

    public UserAppLoginOutResponse(){
        this.setActionCode(YYLActionInfo.UserAppLoginOutAction.code());
        this.setActionName(YYLActionInfo.UserAppLoginOutAction.name());
        this.payload=new UserAppLoginOutResponsePayload();
    }
}

/*
 * Builds the request envelope for the customer-service call action: the constructor sets its code
 * and name from YYLActionInfo and attaches an empty parameter object.
 */
package com.qualezo.yyl.protocol.UserAskCustom;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

/*
 * @title 用户呼叫客服
 */

public class UserAskCustomRequest  extends QualezoBaseRequest {

    public UserAskCustomRequest(){
        this.setActionCode(YYLActionInfo.UserAskCustomAction.code());
        this.setActionName(YYLActionInfo.UserAskCustomAction.actionName());
        this.parameter=new UserAskCustomRequestParameter();
    }
}

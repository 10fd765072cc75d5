/*
 * Builds the request envelope for the app logout action: the constructor sets the action code and
 * name from YYLActionInfo and attaches an empty parameter object.
 */
package com.qualezo.yyl.protocol.UserAppLoginOut;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

/*
 * @title 用户APP登出请求
 */

public class UserAppLoginOutRequest extends QualezoBaseRequest {

    public UserAppLoginOutRequest(){
        this.setActionCode(YYLActionInfo.UserAppLoginOutAction.code());
        this.setActionName(YYLActionInfo.UserAppLoginOutAction.actionName());
        this.parameter=new UserAppLoginOutRequestParameter();
    }
}

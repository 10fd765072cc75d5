/*
 * Builds the request message for the UserFindPassPart2Action entry of YYLActionInfo, stamping its
 * code and name and giving it a fresh, empty parameter object.
 */
package com.qualezo.yyl.protocol.UserFindPass;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

@SuppressWarnings("serial")
public class UserFindPass2Request extends QualezoBaseRequest
{

    public UserFindPass2Request()
    {
        super();
        setActionCode(YYLActionInfo.UserFindPassPart2Action.code());
        setActionName(YYLActionInfo.UserFindPassPart2Action.actionName());
        this.parameter = new UserFindPass2RequestParameter();
    }

}

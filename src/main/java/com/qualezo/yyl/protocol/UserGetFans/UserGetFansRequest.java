/*
 * Builds the request message for the UserGetFansAction entry of YYLActionInfo, stamping its code
 * and name and giving it an empty UserGetFansRequestParameter.
 */
package com.qualezo.yyl.protocol.UserGetFans;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

@SuppressWarnings("serial")
public class UserGetFansRequest extends QualezoBaseRequest
{
    public UserGetFansRequest()
    {
        super();
        setActionCode(YYLActionInfo.UserGetFansAction.code());
        setActionName(YYLActionInfo.UserGetFansAction.actionName());
        this.parameter = new UserGetFansRequestParameter();
    }
}

/*
 * Builds the request message for the UserFindPassPart1Action entry of YYLActionInfo, stamping its
 * code and name and giving it a fresh, empty parameter object.
 */
package com.qualezo.yyl.protocol.UserFindPass;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

@SuppressWarnings("serial")
public class UserFindPass1Request extends QualezoBaseRequest
{

    public UserFindPass1Request()
    {
        super();
        setActionCode(YYLActionInfo.UserFindPassPart1Action.code());
        setActionName(YYLActionInfo.UserFindPassPart1Action.actionName());
        this.parameter = new UserFindPass1RequestParameter();
    }
}

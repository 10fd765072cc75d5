/*
 * Builds the response message for the UserFindPassPart2Action entry, stamping its code and name
 * and attaching an empty UserFindPass2ResponsePayload whose fields start null.
 */
package com.qualezo.yyl.protocol.UserFindPass;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

@SuppressWarnings("serial")
public class UserFindPass2Response extends QualezoBaseResponse
{

    public UserFindPass2Response()
    {
        super();
        setActionCode(YYLActionInfo.UserFindPassPart2Action.code());
        setActionName(YYLActionInfo.UserFindPassPart2Action.name());
        this.payload = new UserFindPass2ResponsePayload();
    }

}

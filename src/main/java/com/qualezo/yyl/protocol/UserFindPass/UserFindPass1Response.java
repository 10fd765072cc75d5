/*
 * Builds the response message for the UserFindPassPart1Action entry, stamping its code and name
 * and attaching an empty UserFindPass1ResponsePayload whose fields start null.
 */
package com.qualezo.yyl.protocol.UserFindPass;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

@SuppressWarnings("serial")
public class UserFindPass1Response extends QualezoBaseResponse
{
    public UserFindPass1Response()
    {
        super();
        setActionCode(YYLActionInfo.UserFindPassPart1Action.code());
        setActionName(YYLActionInfo.UserFindPassPart1Action.name());
        this.payload = new UserFindPass1ResponsePayload();
    }
}

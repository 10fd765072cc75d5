/*
 * Builds the response message for the UserGetFansAction entry, stamping its code and name and
 * attaching an empty UserGetFansResponsePayload to hold the reply.
 */
package com.qualezo.yyl.protocol.UserGetFans;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

@SuppressWarnings("serial")
public class UserGetFansResponse extends QualezoBaseResponse
{
    public UserGetFansResponse()
    {
        super();
        setActionCode(YYLActionInfo.UserGetFansAction.code());
        setActionName(YYLActionInfo.UserGetFansAction.name());
        this.payload = new UserGetFansResponsePayload();
    }
}

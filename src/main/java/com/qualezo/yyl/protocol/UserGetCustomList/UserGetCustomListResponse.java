/*
 * Builds the response message for the UserGetCustomListAction entry, stamping its code and name
 * and attaching an empty UserGetCustomListResponsePayload to hold the reply.
 */
package com.qualezo.yyl.protocol.UserGetCustomList;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

@SuppressWarnings("serial")
public class UserGetCustomListResponse extends QualezoBaseResponse
{
    public UserGetCustomListResponse()
    {
        super();
        setActionCode(YYLActionInfo.UserGetCustomListAction.code());
        setActionName(YYLActionInfo.UserGetCustomListAction.name());
        this.payload = new UserGetCustomListResponsePayload();
    }
}

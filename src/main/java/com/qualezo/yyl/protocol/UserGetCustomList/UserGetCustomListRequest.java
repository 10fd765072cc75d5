/*
 * Builds the request message for the UserGetCustomListAction entry of YYLActionInfo, stamping that
 * entry's code and name and giving it a fresh, empty parameter object.
 */
package com.qualezo.yyl.protocol.UserGetCustomList;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

@SuppressWarnings("serial")
public class UserGetCustomListRequest extends QualezoBaseRequest
{
    public UserGetCustomListRequest()
    {
        super();
        setActionCode(YYLActionInfo.UserGetCustomListAction.code());
        setActionName(YYLActionInfo.UserGetCustomListAction.actionName());
        this.parameter = new UserGetCustomListRequestParameter();
    }
}

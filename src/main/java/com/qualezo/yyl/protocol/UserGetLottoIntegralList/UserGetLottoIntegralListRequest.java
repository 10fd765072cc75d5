/*
 * Builds the request envelope for the lotto points-list action: the constructor sets the action
 * code and name from YYLActionInfo and attaches a parameter object with no fields.
 */
package com.qualezo.yyl.protocol.UserGetLottoIntegralList;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class UserGetLottoIntegralListRequest extends QualezoBaseRequest {
    public UserGetLottoIntegralListRequest() {
        super();
        this.setActionCode(YYLActionInfo.UserGetLottoIntegralListAction.code());
        this.setActionName(YYLActionInfo.UserGetLottoIntegralListAction.name());
        this.parameter = new UserGetLottoIntegralListRequestParameter();
    }


}

/*
 * Builds the request envelope for the lotto-info action: the constructor stamps the action code
 * and name from YYLActionInfo and attaches a parameter object that carries no fields.
 */
package com.qualezo.yyl.protocol.UserGetLottoInfo;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class UserGetLottoInfoRequest extends QualezoBaseRequest {
    public UserGetLottoInfoRequest() {
        super();
        this.setActionCode(YYLActionInfo.UserGetLottoInfoAction.code());
        this.setActionName(YYLActionInfo.UserGetLottoInfoAction.name());
        this.parameter = new UserGetLottoInfoRequestParameter();
    }

   
}

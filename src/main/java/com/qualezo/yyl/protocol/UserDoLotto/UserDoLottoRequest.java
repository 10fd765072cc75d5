/*
 * Builds the self-service lottery draw request: the constructor sets the code and name from
 * YYLActionInfo and attaches a parameter object carrying lottoID.
 */
package com.qualezo.yyl.protocol.UserDoLotto;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

/*
 * @title 自主抽奖
 */

public class UserDoLottoRequest extends QualezoBaseRequest {

    public UserDoLottoRequest(){
        this.setActionCode(YYLActionInfo.UserDoLottoAction.code());
        this.setActionName(YYLActionInfo.UserDoLottoAction.name());
        this.parameter=new UserDoLottoRequestParameter();
    }
}

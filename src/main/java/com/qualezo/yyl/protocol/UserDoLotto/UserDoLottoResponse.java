/*
 * Builds the lottery draw response envelope. The constructor uses the same YYLActionInfo entry as
 * the request and attaches a fresh payload for incoming data.
 */
package com.qualezo.yyl.protocol.UserDoLotto;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

/*
 * @title 自主抽奖响应
 */

public class UserDoLottoResponse extends QualezoBaseResponse {

    public UserDoLottoResponse(){
        this.setActionCode(YYLActionInfo.UserDoLottoAction.code());
        this.setActionName(YYLActionInfo.UserDoLottoAction.name());
        this.payload=new UserDoLottoResponsePayload();
    }
}

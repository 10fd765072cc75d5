/*
 * Binds the GetNotBoundGoods action code and name to a response and attaches a new, empty
 * GetNotBoundGoodsResponsePayload as its payload.
 */
package com.qualezo.yyl.protocol.GetNotBoundGoods;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetNotBoundGoodsResponse extends QualezoBaseResponse {

    public GetNotBoundGoodsResponse() {
        //设置响应协议ActionCode
        setActionCode(YYLActionInfo.GetNotBoundGoodsAction.code());
        //设置响应协议Action
        setActionName(YYLActionInfo.GetNotBoundGoodsAction.name());
        //设置响应协议数据内容
        payload = new GetNotBoundGoodsResponsePayload();
    }
}

/*
 * Binds the GetNotBoundGoods action code and name to a request and attaches a new
 * GetNotBoundGoodsRequestParameter as its parameter; it keeps no other state of its own.
 */
package com.qualezo.yyl.protocol.GetNotBoundGoods;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetNotBoundGoodsRequest extends QualezoBaseRequest{
    public GetNotBoundGoodsRequest() {
        //设置请求协议ActionCode
        setActionCode(YYLActionInfo.GetNotBoundGoodsAction.code());
        //设置请求协议Action
        setActionName(YYLActionInfo.GetNotBoundGoodsAction.name());
        //设置请求协议数据内容
        parameter = new GetNotBoundGoodsRequestParameter();
    }
}

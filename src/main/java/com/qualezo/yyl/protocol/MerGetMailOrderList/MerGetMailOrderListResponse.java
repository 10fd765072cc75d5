/*
 * Builds the response for the mail order list action: the constructor sets the same action code
 * and name as the matching request and installs an empty payload to be filled by parsing.
 */
package com.qualezo.yyl.protocol.MerGetMailOrderList;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * 获取寄售订单列表响应
 *
 */
public class MerGetMailOrderListResponse extends QualezoBaseResponse {
    public MerGetMailOrderListResponse() {
        super();
        this.setActionCode(YYLActionInfo.MerGetMailOrderListAction.code());
        this.setActionName(YYLActionInfo.MerGetMailOrderListAction.name());
        //设置返回包内容
        this.payload = new MerGetMailOrderListResponsePayload();
    }
}

/*
 * Builds the response for the spot order list action: the constructor sets the same action code
 * and name as the matching request and installs an empty payload to be filled by parsing.
 */
package com.qualezo.yyl.protocol.MerGetSpotOrderList;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * 获取出售订单列表响应
 *
 */
public class MerGetSpotOrderListResponse extends QualezoBaseResponse {
    public MerGetSpotOrderListResponse() {
        super();
        this.setActionCode(YYLActionInfo.MerGetSpotOrderListAction.code());
        this.setActionName(YYLActionInfo.MerGetSpotOrderListAction.name());
        //设置返回包内容
        this.payload = new MerGetSpotOrderListResponsePayload();
    }
}

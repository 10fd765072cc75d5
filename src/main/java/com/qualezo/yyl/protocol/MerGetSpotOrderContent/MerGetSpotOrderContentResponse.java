/*
 * Builds the response for the spot order content action: the constructor sets the same action code
 * and name as the matching request and installs a payload that declares no fields.
 */
package com.qualezo.yyl.protocol.MerGetSpotOrderContent;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * 获取出售订单内容详情响应
 *
 */
public class MerGetSpotOrderContentResponse extends QualezoBaseResponse {
    public MerGetSpotOrderContentResponse() {
        super();
        this.setActionCode(YYLActionInfo.MerGetSpotOrderContentAction.code());
        this.setActionName(YYLActionInfo.MerGetSpotOrderContentAction.name());
        //设置返回包内容
        this.payload = new MerGetSpotOrderContentResponsePayload();
    }
}

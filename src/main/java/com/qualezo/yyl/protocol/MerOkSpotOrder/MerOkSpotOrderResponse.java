/*
 * Builds the response for MerOkSpotOrderAction. It stamps the same action code and name as the
 * matching request and attaches an empty MerOkSpotOrderResponsePayload.
 */
package com.qualezo.yyl.protocol.MerOkSpotOrder;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * 服务台商城确认发货
 */
public class MerOkSpotOrderResponse extends QualezoBaseResponse {

    public MerOkSpotOrderResponse() {
        super();
        this.setActionCode(YYLActionInfo.MerOkSpotOrderAction.code());
        this.setActionName(YYLActionInfo.MerOkSpotOrderAction.name());
        this.payload = new MerOkSpotOrderResponsePayload();
    }

}

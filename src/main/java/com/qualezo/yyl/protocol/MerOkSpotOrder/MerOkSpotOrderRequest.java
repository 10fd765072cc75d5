/*
 * Builds the request for MerOkSpotOrderAction. The constructor sets the action code and name from
 * YYLActionInfo and attaches an empty MerOkSpotOrderRequestParameter.
 */
package com.qualezo.yyl.protocol.MerOkSpotOrder;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * 服务台商城确认发货
 */
public class MerOkSpotOrderRequest extends QualezoBaseRequest {

    public MerOkSpotOrderRequest() {
        super();
        this.setActionCode(YYLActionInfo.MerOkSpotOrderAction.code());
        this.setActionName(YYLActionInfo.MerOkSpotOrderAction.name());
        this.parameter = new MerOkSpotOrderRequestParameter();
    }

}

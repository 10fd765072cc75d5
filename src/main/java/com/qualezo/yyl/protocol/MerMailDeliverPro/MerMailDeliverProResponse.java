/*
 * Builds the response for MerMailDeliverProAction. It stamps the same action code and name as the
 * matching request and attaches an empty MerMailDeliverProResponsePayload to be filled from the
 * reply.
 */
package com.qualezo.yyl.protocol.MerMailDeliverPro;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * 商城物流推动物流信息
 */
public class MerMailDeliverProResponse extends QualezoBaseResponse {

    public MerMailDeliverProResponse() {
        super();
        this.setActionCode(YYLActionInfo.MerMailDeliverProAction.code());
        this.setActionName(YYLActionInfo.MerMailDeliverProAction.name());
        this.payload = new MerMailDeliverProResponsePayload();
    }

}

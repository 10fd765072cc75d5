/*
 * Builds the request for MerMailDeliverProAction. The constructor sets the action code and name
 * from YYLActionInfo and attaches an empty MerMailDeliverProRequestParameter for the caller to
 * fill.
 */
package com.qualezo.yyl.protocol.MerMailDeliverPro;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * 商城物流推动物流信息
 */
public class MerMailDeliverProRequest extends QualezoBaseRequest {

    public MerMailDeliverProRequest() {
        super();
        this.setActionCode(YYLActionInfo.MerMailDeliverProAction.code());
        this.setActionName(YYLActionInfo.MerMailDeliverProAction.name());
        this.parameter = new MerMailDeliverProRequestParameter();
    }

}

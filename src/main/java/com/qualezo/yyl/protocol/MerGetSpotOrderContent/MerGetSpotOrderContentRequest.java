/*
 * Builds the request for the spot order content action: the constructor sets the action code and
 * name from YYLActionInfo, then installs a parameter body that declares no fields.
 */
package com.qualezo.yyl.protocol.MerGetSpotOrderContent;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * 获取出售订单内容详情请求
 *
 */
public class MerGetSpotOrderContentRequest extends QualezoBaseRequest {
    public MerGetSpotOrderContentRequest()
    {
        super();
        this.setActionCode(YYLActionInfo.MerGetSpotOrderContentAction.code());
        this.setActionName(YYLActionInfo.MerGetSpotOrderContentAction.name());

        //设置参数
        parameter = new MerGetSpotOrderContentRequestParameter();
    }
}

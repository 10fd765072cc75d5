/*
 * Builds the request for the spot order list action: the constructor sets the action code and name
 * from YYLActionInfo, then installs an empty parameter body for callers to fill.
 */
package com.qualezo.yyl.protocol.MerGetSpotOrderList;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * 获取出售订单列表请求
 *
 */
public class MerGetSpotOrderListRequest extends QualezoBaseRequest {
    public MerGetSpotOrderListRequest()
    {
        super();
        this.setActionCode(YYLActionInfo.MerGetSpotOrderListAction.code());
        this.setActionName(YYLActionInfo.MerGetSpotOrderListAction.name());

        //设置参数
        parameter = new MerGetSpotOrderListRequestParameter();
    }
}

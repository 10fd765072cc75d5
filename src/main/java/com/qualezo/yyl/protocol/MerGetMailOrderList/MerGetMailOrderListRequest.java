/*
 * Builds the request for the mail order list action: the constructor sets the action code and name
 * from YYLActionInfo, then installs an empty parameter body for callers to fill.
 */
package com.qualezo.yyl.protocol.MerGetMailOrderList;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * 获取寄售订单列表请求
 *
 */
public class MerGetMailOrderListRequest extends QualezoBaseRequest {
    public MerGetMailOrderListRequest()
    {
        super();
        this.setActionCode(YYLActionInfo.MerGetMailOrderListAction.code());
        this.setActionName(YYLActionInfo.MerGetMailOrderListAction.name());

        //设置参数
        parameter = new MerGetMailOrderListRequestParameter();
    }
}

/*
 * Builds the request message for the GetAdsPointAwardDouble action: the constructor stamps the
 * action code and name from YYLActionInfo onto the base request and attaches an empty
 * GetAdsPointAwardDoubleRequestParameter for the caller to fill.
 */
package com.qualezo.yyl.protocol.GetAdsPointAwardDouble;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetAdsPointAwardDoubleRequest extends QualezoBaseRequest
{
    public GetAdsPointAwardDoubleRequest()
    {
        // 设置requestActionCode
        this.setActionCode(YYLActionInfo.GetAdsPointAwardDoubleAction.code());
        // 设置requestActionName
        this.setActionName(YYLActionInfo.GetAdsPointAwardDoubleAction.name());
        // 设置requestParameter
        parameter = new GetAdsPointAwardDoubleRequestParameter();
    }
}

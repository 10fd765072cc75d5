/*
 * Builds the response message for the GetAdsPointAwardDouble action: the constructor copies the
 * action code and name from YYLActionInfo and attaches an empty
 * GetAdsPointAwardDoubleResponsePayload to receive the reply data.
 */
package com.qualezo.yyl.protocol.GetAdsPointAwardDouble;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetAdsPointAwardDoubleResponse extends QualezoBaseResponse
{
    public GetAdsPointAwardDoubleResponse()
    {
        // 设置requestActionCode
        this.setActionCode(YYLActionInfo.GetAdsPointAwardDoubleAction.code());
        // 设置requestActionName
        this.setActionName(YYLActionInfo.GetAdsPointAwardDoubleAction.name());
        // 设置requestpayload
        payload = new GetAdsPointAwardDoubleResponsePayload();
    }
}

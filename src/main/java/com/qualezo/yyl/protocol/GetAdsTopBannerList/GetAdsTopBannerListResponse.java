/*
 * Builds the response message for the GetAdsTopBannerList action, taking code and name from
 * YYLActionInfo and attaching an empty GetAdsTopBannerListResponsePayload for the reply.
 */
package com.qualezo.yyl.protocol.GetAdsTopBannerList;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetAdsTopBannerListResponse extends QualezoBaseResponse
{
    public GetAdsTopBannerListResponse()
    {
        // 设置requestActionCode
        this.setActionCode(YYLActionInfo.GetAdsTopBannerListAction.code());
        // 设置requestActionName
        this.setActionName(YYLActionInfo.GetAdsTopBannerListAction.name());
        // 设置requestpayload
        payload = new GetAdsTopBannerListResponsePayload();
    }
}

/*
 * Builds the request message for the GetAdsTopBannerList action, taking code and name from
 * YYLActionInfo and attaching an empty GetAdsTopBannerListRequestParameter for the caller to fill.
 */
package com.qualezo.yyl.protocol.GetAdsTopBannerList;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetAdsTopBannerListRequest extends QualezoBaseRequest
{
    public GetAdsTopBannerListRequest()
    {
        // 设置requestActionCode
        this.setActionCode(YYLActionInfo.GetAdsTopBannerListAction.code());
        // 设置requestActionName
        this.setActionName(YYLActionInfo.GetAdsTopBannerListAction.name());
        // 设置requestParameter
        parameter = new GetAdsTopBannerListRequestParameter();
    }
}

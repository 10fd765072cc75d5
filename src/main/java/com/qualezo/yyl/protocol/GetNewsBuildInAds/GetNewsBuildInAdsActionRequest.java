/*
 * Builds the request for the news built-in ads action by stamping that action's code and name and
 * attaching an empty parameter object.
 */
package com.qualezo.yyl.protocol.GetNewsBuildInAds;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetNewsBuildInAdsActionRequest extends QualezoBaseRequest {
    public GetNewsBuildInAdsActionRequest()
    {
        setActionCode(YYLActionInfo.GetNewsBuildInAdsAction.code());
        setActionName(YYLActionInfo.GetNewsBuildInAdsAction.name());
        parameter = new GetNewsBuildInAdsActionRequestParameter();
    }

}

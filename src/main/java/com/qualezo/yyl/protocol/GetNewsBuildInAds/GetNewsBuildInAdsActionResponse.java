/*
 * Builds the response for the news built-in ads action, stamping the same action code and name as
 * the request and attaching an empty payload.
 */
package com.qualezo.yyl.protocol.GetNewsBuildInAds;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetNewsBuildInAdsActionResponse extends QualezoBaseResponse {
    public GetNewsBuildInAdsActionResponse() {
        setActionCode(YYLActionInfo.GetNewsBuildInAdsAction.code());
        setActionName(YYLActionInfo.GetNewsBuildInAdsAction.name());
        payload = new GetNewsBuildInAdsActionResponsePayload();
    }
}

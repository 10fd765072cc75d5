/*
 * Binds the GetNewsTopBannerList action code and name to a response and sets its payload to a new,
 * empty GetNewsTopBannerListResponsePayload.
 */
package com.qualezo.yyl.protocol.GetNewsTopBannerList;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetNewsTopBannerListResponse extends QualezoBaseResponse {
    public GetNewsTopBannerListResponse() {
        setActionCode(YYLActionInfo.GetNewsTopBannerListAction.code());
        setActionName(YYLActionInfo.GetNewsTopBannerListAction.name());
        payload = new GetNewsTopBannerListResponsePayload();
    }
}

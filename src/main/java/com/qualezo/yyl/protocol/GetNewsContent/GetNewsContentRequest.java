/*
 * Builds the request for the news content action by stamping that action's code and name and
 * attaching an empty parameter object.
 */
package com.qualezo.yyl.protocol.GetNewsContent;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetNewsContentRequest extends QualezoBaseRequest {
    public GetNewsContentRequest() {
        setActionCode(YYLActionInfo.GetNewsContentAction.code());
        setActionName(YYLActionInfo.GetNewsContentAction.name());
        parameter = new GetNewsContentRequestParameter();
    }
}

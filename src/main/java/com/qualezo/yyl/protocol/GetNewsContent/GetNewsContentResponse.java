/*
 * Builds the response for the news content action, stamping the same action code and name as the
 * request and attaching an empty payload.
 */
package com.qualezo.yyl.protocol.GetNewsContent;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetNewsContentResponse extends QualezoBaseResponse {
    public GetNewsContentResponse() {
        setActionCode(YYLActionInfo.GetNewsContentAction.code());
        setActionName(YYLActionInfo.GetNewsContentAction.name());
        payload = new GetNewsContentResponsePayload();
    }
}

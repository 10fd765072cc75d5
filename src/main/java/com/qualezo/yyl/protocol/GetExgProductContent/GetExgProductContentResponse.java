/*
 * Builds the response message for the product-content action: the constructor stamps the same
 * action code and name as the request and attaches a payload ready to be filled or parsed.
 */
package com.qualezo.yyl.protocol.GetExgProductContent;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetExgProductContentResponse extends QualezoBaseResponse {

    public GetExgProductContentResponse() {
    	super();
        this.setActionCode(YYLActionInfo.GetExgProductContentAction.code());
        this.setActionName(YYLActionInfo.GetExgProductContentAction.name());

        this.payload = new GetExgProductContentResponsePayload();
    }

}

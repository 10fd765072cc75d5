/*
 * Builds the request message for the product-content action: the constructor stamps the action
 * code and name from YYLActionInfo and attaches a parameter body that carries the product id.
 */
package com.qualezo.yyl.protocol.GetExgProductContent;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetExgProductContentRequest extends QualezoBaseRequest {

    public GetExgProductContentRequest() {
        super();
        this.setActionCode(YYLActionInfo.GetExgProductContentAction.code());
        this.setActionName(YYLActionInfo.GetExgProductContentAction.name());

        this.parameter = new GetExgProductContentRequestParameter();
    }

}

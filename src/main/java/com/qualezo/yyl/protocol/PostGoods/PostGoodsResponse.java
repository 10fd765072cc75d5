/*
 * Builds the response for PostGoodsAction. It stamps the same action code and name as the request
 * and attaches an empty PostGoodsResponsePayload.
 */
package com.qualezo.yyl.protocol.PostGoods;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * 商城商品入驻
 */
public class PostGoodsResponse extends QualezoBaseResponse {

    public PostGoodsResponse() {
        super();
        this.setActionCode(YYLActionInfo.PostGoodsAction.code());
        this.setActionName(YYLActionInfo.PostGoodsAction.name());
        this.payload = new PostGoodsResponsePayload();
    }

}

/*
 * Builds the request for PostGoodsAction. It sets the action code and name from YYLActionInfo and
 * attaches an empty PostGoodsRequestParameter.
 */
package com.qualezo.yyl.protocol.PostGoods;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

/**
 * 商城商品入驻
 */
public class PostGoodsRequest extends QualezoBaseRequest {

    public PostGoodsRequest() {
        super();
        this.setActionCode(YYLActionInfo.PostGoodsAction.code());
        this.setActionName(YYLActionInfo.PostGoodsAction.name());
        this.parameter = new PostGoodsRequestParameter();
    }

}

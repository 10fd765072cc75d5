/*
 * Binds the GetNewsTopBannerList action code and name to a request and attaches a new
 * GetNewsTopBannerListRequestParameter, which callers then fill through its setters.
 */
package com.qualezo.yyl.protocol.GetNewsTopBannerList;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetNewsTopBannerListRequest extends QualezoBaseRequest {
    /**
     *
     * 新闻顶部广告图片列表请求协议
     *
     */
    public GetNewsTopBannerListRequest() {
        //设置请求协议ActionCode
        setActionCode(YYLActionInfo.GetNewsTopBannerListAction.code());
        //设置请求协议Action
        setActionName(YYLActionInfo.GetNewsTopBannerListAction.name());
        //设置请求协议数据内容
        parameter = new GetNewsTopBannerListRequestParameter();
    }
}

/*
 * Banner list entry whose item type is NEWS_TOP_BANNER_TYPE_WEBVIEW, with its attributes held in a
 * GetNewsTopBannerListResponseListItemWebviewAttribute created alongside it.
 */
package com.qualezo.yyl.protocol.GetNewsTopBannerList;

import com.qualezo.protocol.QualezoBaseListItem;
import com.qualezo.yyl.protocol.YYLActionConstant;

public class GetNewsTopBannerListResponseListItemWebview extends QualezoBaseListItem {
    public GetNewsTopBannerListResponseListItemWebview() {
        setItemType(YYLActionConstant.NEWS_TOP_BANNER_TYPE_WEBVIEW);
        itemAttribute = new GetNewsTopBannerListResponseListItemWebviewAttribute();
    }
}

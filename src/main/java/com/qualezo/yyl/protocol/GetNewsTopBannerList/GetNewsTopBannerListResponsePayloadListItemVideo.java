/*
 * Banner list entry whose item type is NEWS_TOP_BANNER_TYPE_VIDEO, with its attributes held in a
 * GetNewsTopBannerListResponsePayloadListItemVideoAttribute created alongside it.
 */
package com.qualezo.yyl.protocol.GetNewsTopBannerList;

import com.qualezo.protocol.QualezoBaseListItem;
import com.qualezo.yyl.protocol.YYLActionConstant;

public class GetNewsTopBannerListResponsePayloadListItemVideo extends QualezoBaseListItem {
    public GetNewsTopBannerListResponsePayloadListItemVideo() {
        setItemType(YYLActionConstant.NEWS_TOP_BANNER_TYPE_VIDEO);
        itemAttribute = new GetNewsTopBannerListResponsePayloadListItemVideoAttribute();
    }
}

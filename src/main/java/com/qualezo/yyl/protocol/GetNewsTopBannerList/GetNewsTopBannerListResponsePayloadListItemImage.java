/*
 * Banner list entry whose item type is NEWS_TOP_BANNER_TYPE_IMAGE, with its attributes held in a
 * GetNewsTopBannerListResponsePayloadListItemImageAttribute created alongside it.
 */
package com.qualezo.yyl.protocol.GetNewsTopBannerList;

import com.qualezo.protocol.QualezoBaseListItem;
import com.qualezo.yyl.protocol.YYLActionConstant;

public class GetNewsTopBannerListResponsePayloadListItemImage extends QualezoBaseListItem {
    public GetNewsTopBannerListResponsePayloadListItemImage() {
        setItemType(YYLActionConstant.NEWS_TOP_BANNER_TYPE_IMAGE);
        itemAttribute = new GetNewsTopBannerListResponsePayloadListItemImageAttribute();
    }
}

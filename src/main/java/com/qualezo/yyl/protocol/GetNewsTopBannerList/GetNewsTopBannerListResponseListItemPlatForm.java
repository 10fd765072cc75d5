/*
 * Banner list entry whose item type is NEWS_TOP_BANNER_TYPE_ADS, with its attributes held in a
 * GetNewsTopBannerListResponseListItemPlatFormAttribute created alongside it.
 */
package com.qualezo.yyl.protocol.GetNewsTopBannerList;

import com.qualezo.protocol.QualezoBaseListItem;
import com.qualezo.yyl.protocol.YYLActionConstant;

public class GetNewsTopBannerListResponseListItemPlatForm extends QualezoBaseListItem {
    public GetNewsTopBannerListResponseListItemPlatForm() {
        setItemType(YYLActionConstant.NEWS_TOP_BANNER_TYPE_ADS);
        itemAttribute = new GetNewsTopBannerListResponseListItemPlatFormAttribute();
    }
}

/*
 * Defines a top banner list item tagged NEWS_TOP_BANNER_TYPE_ADS whose attributes are held in a
 * new GetAdsTopBannerListResponseListItemPlatFormAttribute.
 */
package com.qualezo.yyl.protocol.GetAdsTopBannerList;

import com.qualezo.protocol.QualezoBaseListItem;
import com.qualezo.yyl.protocol.YYLActionConstant;

public class GetAdsTopBannerListResponseListItemPlatForm extends QualezoBaseListItem
{
    public GetAdsTopBannerListResponseListItemPlatForm()
    {
        // 设置item的类型
        setItemType(YYLActionConstant.NEWS_TOP_BANNER_TYPE_ADS);
        
        // 设置ItemAttribute
        itemAttribute = new GetAdsTopBannerListResponseListItemPlatFormAttribute();
    }
}

/*
 * Platform list item for built-in ads, tagged with the platform item type and given its own
 * attribute object to hold the item's fields.
 */
package com.qualezo.yyl.protocol.GetNewsBuildInAds;

import com.qualezo.protocol.QualezoBaseListItem;
import com.qualezo.yyl.protocol.YYLActionConstant;

public class GetNewsBuildInAdsActionResponseListItemPlatForm extends QualezoBaseListItem {

    public GetNewsBuildInAdsActionResponseListItemPlatForm() {
        setItemType(YYLActionConstant.BUILD_INADS_PLATFORM);
        itemAttribute = new GetNewsBuildInAdsActionResponseListItemPlatFormAttribute();
    }
}

/*
 * Image list item for built-in ads, tagged with the images item type and given its own attribute
 * object to hold the item's fields.
 */
package com.qualezo.yyl.protocol.GetNewsBuildInAds;

import com.qualezo.protocol.QualezoBaseListItem;
import com.qualezo.yyl.protocol.YYLActionConstant;

public class GetNewsBuildInAdsActionResponseListItemImages extends QualezoBaseListItem {
    public GetNewsBuildInAdsActionResponseListItemImages() {
        setItemType(YYLActionConstant.BUILD_INADS_IMAGES);
        itemAttribute = new GetNewsBuildInAdsActionResponseListItemImagesAttribute();
    }

}

/*
 * Video list item for built-in ads, tagged with the videos item type and given its own attribute
 * object to hold the item's fields.
 */
package com.qualezo.yyl.protocol.GetNewsBuildInAds;

import com.qualezo.protocol.QualezoBaseListItem;
import com.qualezo.yyl.protocol.YYLActionConstant;

public class GetNewsBuildInAdsActionResponseListItemVideos extends QualezoBaseListItem {

    public GetNewsBuildInAdsActionResponseListItemVideos() {
        setItemType(YYLActionConstant.BUILD_INADS_VIDEOS);
        itemAttribute = new GetNewsBuildInAdsActionResponseListItemVideosAttribute();
    }

}

/*
 * Webview list item for built-in ads, tagged with the webview item type and given an attribute
 * object that carries its HTML.
 */
package com.qualezo.yyl.protocol.GetNewsBuildInAds;

import com.qualezo.protocol.QualezoBaseListItem;
import com.qualezo.yyl.protocol.YYLActionConstant;

public class GetNewsBuildInAdsActionResponseListItemWebview extends QualezoBaseListItem {
    public GetNewsBuildInAdsActionResponseListItemWebview() {
        setItemType(YYLActionConstant.BUILD_INADS_WEBVIEW);
        itemAttribute = new GetNewsBuildInAdsActionResponseListItemWebviewAttribute();
    }

}

/*
 * One built-in ad list entry of the webview kind: the constructor tags it BUILD_INADS_WEBVIEW and
 * installs the webview attribute object as itemAttribute.
 */
package com.qualezo.yyl.protocol.GetAdsHomeBuildInAds;

import com.qualezo.protocol.QualezoBaseListItem;
import com.qualezo.yyl.protocol.YYLActionConstant;

public class GetAdsHomeBuildInAdsResponseListItemWebview extends QualezoBaseListItem {

	public GetAdsHomeBuildInAdsResponseListItemWebview() {
		super();
		setItemType(YYLActionConstant.BUILD_INADS_WEBVIEW);
		itemAttribute = new GetAdsHomeBuildInAdsResponseListItemWebviewAttribute();
	}

}

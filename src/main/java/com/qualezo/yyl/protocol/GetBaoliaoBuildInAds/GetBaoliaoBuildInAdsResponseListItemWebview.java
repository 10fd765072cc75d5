/*
 * List entry for webview ads. The constructor tags it with BUILD_INADS_WEBVIEW and attaches a
 * GetBaoliaoBuildInAdsResponseListItemWebviewAttribute, and the payload parser creates it when an
 * entry's type matches that constant.
 */
package com.qualezo.yyl.protocol.GetBaoliaoBuildInAds;

import com.qualezo.protocol.QualezoBaseListItem;
import com.qualezo.yyl.protocol.YYLActionConstant;

public class GetBaoliaoBuildInAdsResponseListItemWebview extends QualezoBaseListItem{
	
	public GetBaoliaoBuildInAdsResponseListItemWebview(){
		setItemType(YYLActionConstant.BUILD_INADS_WEBVIEW);
		this.itemAttribute = new GetBaoliaoBuildInAdsResponseListItemWebviewAttribute();
	}
}

/*
 * List entry for platform ads. The constructor tags it with BUILD_INADS_PLATFORM and attaches a
 * GetBaoliaoBuildInAdsResponseListItemPlatFormAttribute, and the payload parser creates it when an
 * entry's type matches that constant.
 */
package com.qualezo.yyl.protocol.GetBaoliaoBuildInAds;

import com.qualezo.protocol.QualezoBaseListItem;
import com.qualezo.yyl.protocol.YYLActionConstant;

public class GetBaoliaoBuildInAdsResponseListItemPlatForm extends QualezoBaseListItem {

	public GetBaoliaoBuildInAdsResponseListItemPlatForm() {
		setItemType(YYLActionConstant.BUILD_INADS_PLATFORM);
		this.itemAttribute = new GetBaoliaoBuildInAdsResponseListItemPlatFormAttribute();
	}
}

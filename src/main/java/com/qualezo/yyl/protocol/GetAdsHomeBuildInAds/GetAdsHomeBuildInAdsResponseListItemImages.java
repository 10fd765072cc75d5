/*
 * One built-in ad list entry of the images kind: the constructor tags it BUILD_INADS_IMAGES and
 * installs the images attribute object as itemAttribute.
 */
package com.qualezo.yyl.protocol.GetAdsHomeBuildInAds;

import com.qualezo.protocol.QualezoBaseListItem;
import com.qualezo.yyl.protocol.YYLActionConstant;

public class GetAdsHomeBuildInAdsResponseListItemImages extends QualezoBaseListItem {
	
	public GetAdsHomeBuildInAdsResponseListItemImages() {
		super();
		setItemType(YYLActionConstant.BUILD_INADS_IMAGES);
		itemAttribute = new GetAdsHomeBuildInAdsResponseListItemImagesAttribute();
	}

}

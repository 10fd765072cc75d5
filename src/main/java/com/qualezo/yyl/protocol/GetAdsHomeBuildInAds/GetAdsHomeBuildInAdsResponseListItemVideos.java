/*
 * One built-in ad list entry of the videos kind: the constructor tags it BUILD_INADS_VIDEOS and
 * installs the videos attribute object as itemAttribute.
 */
package com.qualezo.yyl.protocol.GetAdsHomeBuildInAds;

import com.qualezo.protocol.QualezoBaseListItem;
import com.qualezo.yyl.protocol.YYLActionConstant;

public class GetAdsHomeBuildInAdsResponseListItemVideos extends QualezoBaseListItem {

	public GetAdsHomeBuildInAdsResponseListItemVideos() {
		super();
		setItemType(YYLActionConstant.BUILD_INADS_VIDEOS);
		itemAttribute = new GetAdsHomeBuildInAdsResponseListItemVideosAttribute();
	}

}

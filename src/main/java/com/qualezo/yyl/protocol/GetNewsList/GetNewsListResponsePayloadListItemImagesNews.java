/*
 * Wraps one image-only news entry as a base list item, setting its type from
 * NEWS_LIST_ITEM_TYPE_ONLY_IMAGE and attaching an empty images attribute.
 */
package com.qualezo.yyl.protocol.GetNewsList;

import com.qualezo.protocol.QualezoBaseListItem;
import com.qualezo.yyl.protocol.YYLActionConstant;

/**
 * 获取新闻列表响应结构中，Payload中的listArray结构的ListItem
 */
public class GetNewsListResponsePayloadListItemImagesNews extends QualezoBaseListItem
{
	public GetNewsListResponsePayloadListItemImagesNews()
	{
		this.setItemType(YYLActionConstant.NEWS_LIST_ITEM_TYPE_ONLY_IMAGE);
		this.itemAttribute = new GetNewsListResponsePayloadListItemImagesNewsAttribute();
	}

}

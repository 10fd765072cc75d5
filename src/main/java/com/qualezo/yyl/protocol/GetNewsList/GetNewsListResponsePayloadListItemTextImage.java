/*
 * Wraps one text-and-image news entry as a base list item, setting its type from
 * NEWS_LIST_ITEM_TYPE_TEXT_IMAGE and attaching an empty attribute.
 */
package com.qualezo.yyl.protocol.GetNewsList;

import com.qualezo.protocol.QualezoBaseListItem;
import com.qualezo.yyl.protocol.YYLActionConstant;

/**
 * 获取新闻列表响应结构中，Payload中的listArray结构的ListItem
 */
public class GetNewsListResponsePayloadListItemTextImage extends QualezoBaseListItem
{
	public GetNewsListResponsePayloadListItemTextImage()
	{
		this.setItemType(YYLActionConstant.NEWS_LIST_ITEM_TYPE_TEXT_IMAGE);
		this.itemAttribute = new GetNewsListResponsePayloadListItemTextImageAttribute();
	}

}

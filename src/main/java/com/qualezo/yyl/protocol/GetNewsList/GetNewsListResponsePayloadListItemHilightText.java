/*
 * Wraps one highlighted-text news entry as a base list item, setting its type from
 * NEWS_LIST_ITEM_TYPE_HILIGHT_TEXT and attaching an empty attribute object.
 */
package com.qualezo.yyl.protocol.GetNewsList;

import com.qualezo.protocol.QualezoBaseListItem;
import com.qualezo.yyl.protocol.YYLActionConstant;

/**
 * 获取新闻列表响应结构中，Payload中的listArray结构的ListItem
 */
public class GetNewsListResponsePayloadListItemHilightText extends QualezoBaseListItem
{
	public GetNewsListResponsePayloadListItemHilightText()
	{
		this.setItemType(YYLActionConstant.NEWS_LIST_ITEM_TYPE_HILIGHT_TEXT);
		this.itemAttribute = new GetNewsListResponsePayloadListItemHilightTextAttribute();
	}

}

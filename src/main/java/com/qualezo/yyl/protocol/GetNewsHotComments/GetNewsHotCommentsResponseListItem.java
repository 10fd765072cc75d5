/*
 * Wraps one hot-comment entry as a base list item with item type 1 and an empty comment attribute
 * object.
 */
package com.qualezo.yyl.protocol.GetNewsHotComments;

import com.qualezo.protocol.QualezoBaseListItem;

/**
 * @Description: 热门评论列表项
 */
public class GetNewsHotCommentsResponseListItem extends QualezoBaseListItem
{
	public GetNewsHotCommentsResponseListItem()
	{
		this.setItemType(1);
		this.itemAttribute = new GetNewsHotCommentsResponseListItemAttribute();
	}
}

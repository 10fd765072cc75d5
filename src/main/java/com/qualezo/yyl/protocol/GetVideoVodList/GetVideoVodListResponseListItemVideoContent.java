/*
 * Makes the list item that GetVideoVodListResponsePayload creates for each element of a VOD list
 * response. It sets the content item type and attaches a fresh
 * GetVideoVodListResponseListItemVideoContentAttribute.
 */
package com.qualezo.yyl.protocol.GetVideoVodList;

import com.qualezo.protocol.QualezoBaseListItem;
import com.qualezo.yyl.protocol.YYLActionConstant;

public class GetVideoVodListResponseListItemVideoContent extends QualezoBaseListItem {
	
	public GetVideoVodListResponseListItemVideoContent(){
		super();
		
		//设置列表对象类型及其属性对象
		this.setItemType(YYLActionConstant.VIDOE_LIST_ITEM_TYPE_CONTENT);
		this.itemAttribute = new GetVideoVodListResponseListItemVideoContentAttribute();
	}
}

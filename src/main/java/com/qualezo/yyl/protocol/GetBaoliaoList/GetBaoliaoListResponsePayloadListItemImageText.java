/*
 * Wraps one image-and-text list entry. Its item type comes from
 * YYLActionConstant.BAOLIAO_ITEM_TYPE_IMAGE_TEXT, and its attribute object holds the entry's
 * fields.
 */
package com.qualezo.yyl.protocol.GetBaoliaoList;

import com.qualezo.protocol.QualezoBaseListItem;
import com.qualezo.yyl.protocol.YYLActionConstant;

public class GetBaoliaoListResponsePayloadListItemImageText extends QualezoBaseListItem {
	public GetBaoliaoListResponsePayloadListItemImageText(){
		super();
		this.setItemType(YYLActionConstant.BAOLIAO_ITEM_TYPE_IMAGE_TEXT);
		
		this.itemAttribute = new GetBaoliaoListResponsePayloadListItemImageTextAttribute();
	}
	
}

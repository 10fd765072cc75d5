/*
 * Wraps one hot-comment entry: the item is marked with item type 1 and holds a fresh attribute
 * object.
 */
package com.qualezo.yyl.protocol.GetBaoliaoHotComments;

import com.qualezo.protocol.QualezoBaseListItem;

public class GetBaoliaoHotCommentsResponseListItem extends QualezoBaseListItem {
	public GetBaoliaoHotCommentsResponseListItem() {
        super();
        this.setItemType(1);
        this.itemAttribute = new GetBaoliaoHotCommentsResponseListItemAttribute(); 
	}
}

/*
 * A reply entry in a comment's replys list: the constructor sets itemType to 1 and attaches a
 * fresh GetNewsAllCommentsActionResponsePayloadListItemReplysAttribute as its attribute.
 */
package com.qualezo.yyl.protocol.GetNewsAllComments;

import com.qualezo.protocol.QualezoBaseListItem;

public class GetNewsAllCommentsActionResponsePayloadListItemReplys extends QualezoBaseListItem {
	public GetNewsAllCommentsActionResponsePayloadListItemReplys(){
		super();
		this.itemType = 1;
		this.itemAttribute=new GetNewsAllCommentsActionResponsePayloadListItemReplysAttribute();
	}
}

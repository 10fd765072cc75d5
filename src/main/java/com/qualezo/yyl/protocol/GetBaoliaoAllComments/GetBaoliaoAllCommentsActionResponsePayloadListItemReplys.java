/*
 * Defines one reply under a comment as a generic list item whose constructor sets itemType to 1
 * and attaches a fresh reply attribute object.
 */
package com.qualezo.yyl.protocol.GetBaoliaoAllComments;

import com.qualezo.protocol.QualezoBaseListItem;

/**
 * 
 * 获取某一爆料（nid）的所有点评列表 输出协议payload点评回复列表项
 */
public class GetBaoliaoAllCommentsActionResponsePayloadListItemReplys extends
		QualezoBaseListItem {

	public GetBaoliaoAllCommentsActionResponsePayloadListItemReplys() {
		super();
		this.itemType = 1;
		this.itemAttribute = new GetBaoliaoAllCommentsActionResponsePayloadListItemReplysAttribute();
	}
}

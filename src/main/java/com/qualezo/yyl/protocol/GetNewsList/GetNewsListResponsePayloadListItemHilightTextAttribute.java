/*
 * Holds one highlighted-text news entry: id, sub-index, title, intro and comment count, mapped to
 * the keys nid, index, title, intro and comment. All five fields go through required getters when
 * read and through putRequiredField when written.
 */
package com.qualezo.yyl.protocol.GetNewsList;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * 获取新闻列表响应结构中，Payload中的listArray结构的ListItem中的Atribute结构
 */
public class GetNewsListResponsePayloadListItemHilightTextAttribute extends JSONSerializable
{

	private String newsID = null; // 新闻唯一ID
	private Integer newsIndex = null; // 子索引
	private String newsTitle = null; // 新闻标题
	private String newsIntroduce = null; // 新闻介绍
	/**
	 * Carried on the wire under the key comment, not commentCount.
	 */
	private Integer commentCount = null; // 评论数
	
	public String getNewsID() {
		return newsID;
	}
	public void setNewsID(String newsID) {
		this.newsID = newsID;
	}
	public Integer getNewsIndex() {
		return newsIndex;
	}
	public void setNewsIndex(Integer newsIndex) {
		this.newsIndex = newsIndex;
	}
	public String getNewsTitle() {
		return newsTitle;
	}
	public void setNewsTitle(String newsTitle) {
		this.newsTitle = newsTitle;
	}
	public String getNewsIntroduce() {
		return newsIntroduce;
	}
	public void setNewsIntroduce(String newsIntroduce) {
		this.newsIntroduce = newsIntroduce;
	}
	public Integer getCommentCount() {
		return commentCount;
	}
	public void setCommentCount(Integer commentCount) {
		this.commentCount = commentCount;
	}
	
	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException
	{

		// All five fields use required getters; none is read through an optional one here.
		this.newsID = ProtocolFieldHelper.getRequiredStringField(json, "nid");
		this.newsIndex = ProtocolFieldHelper.getRequiredIntegerField(json, "index");
		this.newsTitle = ProtocolFieldHelper.getRequiredStringField(json, "title");
		this.newsIntroduce = ProtocolFieldHelper.getRequiredStringField(json, "intro");
		this.commentCount = ProtocolFieldHelper.getRequiredIntegerField(json, "comment");
		
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException
	{
		final JSONObject json = new JSONObject();

		// Each field goes through putRequiredField, the same split as fromJSON, so an attribute
		// built by hand should have all five fields set before toJSON is called.
		ProtocolFieldHelper.putRequiredField(json, "nid", this.newsID);
		ProtocolFieldHelper.putRequiredField(json, "index", this.newsIndex);
		ProtocolFieldHelper.putRequiredField(json, "title", this.newsTitle);
		ProtocolFieldHelper.putRequiredField(json, "intro", this.newsIntroduce);
		ProtocolFieldHelper.putRequiredField(json, "comment", this.commentCount);
		
		return json;
	}

}

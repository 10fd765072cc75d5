/*
 * Holds the filter part of a news-list request: an optional type and an optional keyword, mapped
 * to the keys type and keyword.
 */
package com.qualezo.yyl.protocol.GetNewsList;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * 获取新闻列表请求结构中，消息体结构 filter结构
 */
public class GetNewsListRequestParameterFilter extends JSONSerializable
{

	
	private Integer filterType = null; //过滤类型，0-无过滤 1-分类，此字段预留，暂不用
	private String filterKeyword = null; //过滤关键字
	
	public Integer getFilterType()
	{
		return filterType;
	}
	public void setFilterType(Integer filterType)
	{
		this.filterType = filterType;
	}
	public String getFilterKeyword()
	{
		return filterKeyword;
	}
	public void setFilterKeyword(String filterKeyword)
	{
		this.filterKeyword = filterKeyword;
	}

	
	/**
	 * Called by GetNewsListRequestParameter.fromJSON with whatever the optional getter returned
	 * for the filter key. Both fields are read with optional getters.
	 */
	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException
	{

		this.filterType = ProtocolFieldHelper.getOptionalIntegerField(json, "type");
		this.filterKeyword = ProtocolFieldHelper.getOptionalStringField(json, "keyword");

	}
	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException
	{
		// A new object is built on each call, so toJSON returns a non-null object even when both
		// fields are null.
		final JSONObject json = new JSONObject();

		ProtocolFieldHelper.putOptionalField(json, "type", this.filterType);
		ProtocolFieldHelper.putOptionalField(json, "keyword", this.filterKeyword);

		return json;
	}
}

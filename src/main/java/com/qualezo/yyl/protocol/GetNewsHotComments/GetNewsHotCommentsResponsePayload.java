/*
 * Holds one page of hot comments: an optional count, an optional total and the list of comment
 * items. When parsing, each list element is built as GetNewsHotCommentsResponseListItem, and the
 * same class is passed when writing the list out.
 */
package com.qualezo.yyl.protocol.GetNewsHotComments;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:热门评论列表
 */
public class GetNewsHotCommentsResponsePayload extends JSONSerializable
{
	
	private Integer count = null;
	private Integer total = null;
	/**
	 * Starts as an empty list from the constructor, so a payload built by hand can take add calls
	 * before toJSON.
	 */
	private List<GetNewsHotCommentsResponseListItem> resultList = null;
	
	public Integer getCount()
	{
		return count;
	}
	
	public void setCount(Integer count)
	{
		this.count = count;
	}
	
	public List<GetNewsHotCommentsResponseListItem> getResultList()
	{
		return resultList;
	}
	
	public void setResultList(List<GetNewsHotCommentsResponseListItem> resultList)
	{
		this.resultList = resultList;
	}
	
	public Integer getTotal()
	{
		return total;
	}

	public void setTotal(Integer total)
	{
		this.total = total;
	}
	
	public GetNewsHotCommentsResponsePayload()
	{
		this.resultList = new ArrayList<GetNewsHotCommentsResponseListItem>();
	}
	@Override
	public void fromJSON(final JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException
	{
		this.count = ProtocolFieldHelper.getOptionalIntegerField(json, "count");
		this.total = ProtocolFieldHelper.getOptionalIntegerField(json, "total");
		// Replaces the constructor's list with whatever the list getter returns for resultList,
		// building each element as a GetNewsHotCommentsResponseListItem. Any items added to the
		// old list before this call are dropped.
		this.resultList = ProtocolFieldHelper.getOptionalListField(json, "resultList",GetNewsHotCommentsResponseListItem.class);
	}
	
	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException
	{
		final JSONObject json = new JSONObject();
		
		ProtocolFieldHelper.putOptionalField(json, "count", this.count);
		ProtocolFieldHelper.putOptionalField(json, "total", this.total);
		// The item class passed here must match the one used in fromJSON so the list reads back as
		// the same element type.
		ProtocolFieldHelper.putOptionalListToField(json, "resultList", this.resultList, GetNewsHotCommentsResponseListItem.class);
		
		return json;
	}
	
}

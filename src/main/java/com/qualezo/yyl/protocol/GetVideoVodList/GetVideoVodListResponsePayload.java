/*
 * Parses and rebuilds the VOD list payload: required 'total' and 'count' integers, an optional
 * 'new' integer, and a required 'list' array. Each array element becomes a
 * GetVideoVodListResponseListItemVideoContent, stored under its base type QualezoBaseListItem.
 * toJSON writes the list back through each item's own toJSON in the same order.
 */
package com.qualezo.yyl.protocol.GetVideoVodList;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.QualezoBaseListItem;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONArray;
import com.qualezo.protocol.json.JSONException;
import com.qualezo.protocol.json.JSONObject;

import java.util.ArrayList;

public class GetVideoVodListResponsePayload extends JSONSerializable {

	/**
	 * Read from the keys 'total', 'new' and 'count'; the Java names differ from the wire keys.
	 */
	private Integer totalCount = null;
	private Integer newCount   = null;
	private Integer resultCount = null;
	
	/**
	 * 视频列表
	 */
	private ArrayList<QualezoBaseListItem> resultList = null;

	public GetVideoVodListResponsePayload() {
		this.totalCount = null;
		this.newCount   = null;
		this.resultCount = null;
		// resultList starts empty rather than null, so fromJSON can append straight away.
		this.resultList = new ArrayList<QualezoBaseListItem>();
	}

	public Integer getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(Integer totalCount) {
		this.totalCount = totalCount;
	}
	
	public Integer getNewCount() {
		return newCount;
	}


	public void setNewCount(Integer newCount) {
		this.newCount = newCount;
	}

	public Integer getResultCount() {
		return resultCount;
	}

	public void setResultCount(Integer resultCount) {
		this.resultCount = resultCount;
	}

	public ArrayList<QualezoBaseListItem> getResultList() {
		return resultList;
	}

	public void setResultList(ArrayList<QualezoBaseListItem> resultList) {
		this.resultList = resultList;
	}

	@Override
	public void fromJSON(JSONObject responseBody)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException {
		
		this.totalCount= ProtocolFieldHelper.getRequiredIntegerField(responseBody, "total");
		
		this.newCount=ProtocolFieldHelper.getOptionalIntegerField(responseBody, "new");
		
		// resultCount comes from the 'count' value and is never compared with the list length. For
		// example, count 10 with 8 parsed elements keeps both numbers as read.
		this.resultCount = ProtocolFieldHelper.getRequiredIntegerField(responseBody, "count");
		
	
		JSONArray resultListArray = ProtocolFieldHelper.getRequiredJSONArrayField(responseBody, "list");
		// Elements are appended to resultList without clearing it first, so a second fromJSON call
		// on the same object adds to the earlier items.
		for (int i = 0; i < resultListArray.length(); i++) {
			JSONObject listItemObject;
			try {
				listItemObject = resultListArray.getJSONObject(i);
				QualezoBaseListItem listItem = new GetVideoVodListResponseListItemVideoContent();
				if (listItem != null) {
					listItem.fromJSON(listItemObject);
					this.resultList.add(listItem);
				}
			} catch (JSONException e) {
				// 无法解析的列表项直接跳过
			}
		}
		
		
	}
    

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject result = new JSONObject();
		
		ProtocolFieldHelper.putRequiredField(result, "total", this.totalCount);
		
		ProtocolFieldHelper.putOptionalField(result, "new", this.newCount); 
		
		ProtocolFieldHelper.putRequiredField(result, "count", this.resultCount);
		
		JSONArray resultListArray = new JSONArray();
		// A null list is rejected, while an empty list still writes an empty 'list' array. The
		// counts are written as stored, not recomputed from the list.
		if (this.resultList == null) {
			throw new ProtocolMissingFieldException("必选字段\"list\"不能为 NULL");
		}
		for (int i = 0; i < this.resultList.size(); i++) {
			resultListArray.put(this.resultList.get(i).toJSON());
		}
		ProtocolFieldHelper.putRequiredField(result, "list", resultListArray);
		
		return result;
	}
	
}

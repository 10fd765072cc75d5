/*
 * Response body for the all-comments action: total comment count, newest-comment count, page size
 * and a list of comment items. fromJSON fills the counts from optional keys and appends one
 * GetNewsAllCommentsActionResponsePayloadListItem per element of the list array. toJSON writes the
 * same keys back, the list through the helper's list writer.
 */
package com.qualezo.yyl.protocol.GetNewsAllComments;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONArray;
import com.qualezo.protocol.json.JSONException;
import com.qualezo.protocol.json.JSONObject;

import java.util.ArrayList;

/**
 * 获取全部 评论 响应 承载类
 *
 */
public class GetNewsAllCommentsActionResponsePayload extends JSONSerializable {

	private Integer total = null; // 新闻总评论条数
	private Integer newdataCount = null; // 最新评论条数
	private Integer count = null; // 每页条目数
	/**
	 * Created in the constructor because fromJSON appends to it without a null check, so it must
	 * not be null when an incoming message has a list key.
	 */
	private ArrayList<GetNewsAllCommentsActionResponsePayloadListItem> resultList = null; // 评论列表
	
	public GetNewsAllCommentsActionResponsePayload(){
		super();
		resultList = new ArrayList<GetNewsAllCommentsActionResponsePayloadListItem>();
	}
	
	public Integer getTotal() {
		return total;
	}

	public void setTotal(Integer total) {
		this.total = total;
	}

	public Integer getNewdataCount() {
		return newdataCount;
	}

	public void setNewdataCount(Integer newdataCount) {
		this.newdataCount = newdataCount;
	}

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public ArrayList<GetNewsAllCommentsActionResponsePayloadListItem> getResultList() {
		return resultList;
	}

	public void setResultList(
			ArrayList<GetNewsAllCommentsActionResponsePayloadListItem> resultList) {
		this.resultList = resultList;
	}

	@Override
	public void fromJSON(JSONObject serializedString)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException {
		this.total = ProtocolFieldHelper.getOptionalIntegerField(
				serializedString, "total");
		// The newest-comment count is read from the key new, not from a key named after the field.
		this.newdataCount = ProtocolFieldHelper.getOptionalIntegerField(
				serializedString, "new");
		this.count = ProtocolFieldHelper.getOptionalIntegerField(
				serializedString, "count");
		
		// A missing list key leaves resultList as it was, and items are appended rather than
		// replaced, so reading two messages of 5 comments into one object yields 10 entries.
		JSONArray resultListArray = ProtocolFieldHelper.getOptionalJSONArrayField( serializedString,"list");
		if(resultListArray != null){
			for(int i=0;i<resultListArray.length();i++){
				// An element whose getJSONObject call throws JSONException is skipped and the loop
				// goes on, so if element 1 of 3 fails, elements 0 and 2 are kept; a protocol
				// exception from an item's fromJSON is not caught and ends the read with earlier
				// items already added.
				try {
					JSONObject listItemObject = resultListArray.getJSONObject(i);
					GetNewsAllCommentsActionResponsePayloadListItem listItem = new GetNewsAllCommentsActionResponsePayloadListItem();
					if(listItem != null){
						listItem.fromJSON(listItemObject);
						this.resultList.add(listItem);
					}
				} catch (JSONException e) {
				}
			}
		}
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putOptionalField(json, "total", this.total);
		ProtocolFieldHelper.putOptionalField(json, "new", this.newdataCount);
		ProtocolFieldHelper.putOptionalField(json, "count", this.count);
		// The list goes under the key list with its element class, matching the key fromJSON
		// reads.
		ProtocolFieldHelper.putOptionalListToField(json, "list",
				this.resultList,GetNewsAllCommentsActionResponsePayloadListItem.class);
		return json;
	}
	
}

/*
 * Holds a required count and a list of GetVideoLiveListResponsePayloadListItem entries for a
 * GetVideoLiveList response. fromJSON reads count, then builds one item per element of the JSON
 * array "list" through each item's own fromJSON. toJSON writes count and then the items in list
 * order.
 */
package com.qualezo.yyl.protocol.GetVideoLiveList;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONArray;
import com.qualezo.protocol.json.JSONException;
import com.qualezo.protocol.json.JSONObject;

import java.util.ArrayList;

public class GetVideoLiveListResponsePayload extends JSONSerializable {
	
	/**
	 * Read and written independently of reList, so nothing here checks that it equals the number
	 * of items.
	 */
	private Integer count;
	/**
	 * Kept in reList but read and written under the JSON key "list"; it starts empty, and the
	 * setter may replace it, even with null.
	 */
	private ArrayList<GetVideoLiveListResponsePayloadListItem> reList;
	
	public GetVideoLiveListResponsePayload() {
		count = null;
		reList = new ArrayList<GetVideoLiveListResponsePayloadListItem>();
	}
	
	public Integer getCount() {
		return count;
	}
	public void setCount(Integer count) {
		this.count = count;
	}
	public ArrayList<GetVideoLiveListResponsePayloadListItem> getReList() {
		return reList;
	}
	public void setReList(ArrayList<GetVideoLiveListResponsePayloadListItem> reList) {
		this.reList = reList;
	}

	@Override
	public void fromJSON(JSONObject jsonObject)
			throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// count is read before the list, so a problem with count surfaces before any item is
		// parsed.
		count = ProtocolFieldHelper.getRequiredIntegerField(jsonObject, "count");
		
		// Unlike the favourites payloads, the array is used without a null check.
		JSONArray resultListArray = ProtocolFieldHelper.getRequiredJSONArrayField(jsonObject,"list");		
		for (int i = 0; i < resultListArray.length(); i++) {
			try {
				JSONObject listItemObject = resultListArray
						.getJSONObject(i);
				GetVideoLiveListResponsePayloadListItem listItem = new GetVideoLiveListResponsePayloadListItem();
				if (listItem != null) {
					listItem.fromJSON(listItemObject);
					// Items are appended to the current reList, so a second fromJSON call keeps
					// the items from the first.
					reList.add(listItem);
				}
			} catch (JSONException e) {
			}
		}
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		// count goes in through putRequiredField, so a null count is handled by that helper before
		// the list is built.
		ProtocolFieldHelper.putRequiredField(json, "count", count);
		JSONArray resultListArray = new JSONArray();
		// A null reList raises ProtocolMissingFieldException naming the key "list"; an empty
		// reList yields an empty array.
		if (reList == null) {
			throw new ProtocolMissingFieldException("必选字段\"list\"不能为 NULL");
		} else {
			for (int i = 0; i < reList.size(); i++)
				resultListArray.put(reList.get(i).toJSON());
		}
		// Items keep their order, so array element i is reList item i.
		ProtocolFieldHelper.putRequiredField(json, "list", resultListArray);
		return json;
	}
}

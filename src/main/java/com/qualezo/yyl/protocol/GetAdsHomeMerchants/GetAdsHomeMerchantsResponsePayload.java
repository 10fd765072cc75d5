/*
 * Parses and writes the merchants response payload: a "count" integer and a "list" array of
 * merchant entries. fromJSON turns each array element into a
 * GetAdsHomeMerchantsResponsePayloadListItem and appends it to resultList. toJSON requires a
 * non-null resultList and serializes each entry in order.
 */
package com.qualezo.yyl.protocol.GetAdsHomeMerchants;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONArray;
import com.qualezo.protocol.json.JSONException;
import com.qualezo.protocol.json.JSONObject;

import java.util.ArrayList;

public class GetAdsHomeMerchantsResponsePayload extends JSONSerializable {
	/**
	 * The default of 2 is independent of resultList; "count" is read and written as its own field
	 * rather than derived from the list size.
	 */
	private Integer count = 2;
	private ArrayList<GetAdsHomeMerchantsResponsePayloadListItem> resultList = null; 
	
	public GetAdsHomeMerchantsResponsePayload() {
		resultList = new ArrayList<GetAdsHomeMerchantsResponsePayloadListItem>();
	}
	
	public Integer getCount() {
		return count;
	}
	
	public void setCount(Integer count) {
		this.count = count;
	}
	
	public ArrayList<GetAdsHomeMerchantsResponsePayloadListItem> getResultList() {
		return resultList;
	}
	
	public void setResultList(ArrayList<GetAdsHomeMerchantsResponsePayloadListItem> resultList) {
		this.resultList = resultList;
	}
	
	@Override
	public void fromJSON(JSONObject json) 
									throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		count = ProtocolFieldHelper.getRequiredIntegerField(json, "count");
		// Parsed entries are appended after any already in resultList, which this method does not
		// clear first.
		JSONArray resultListArray = ProtocolFieldHelper.getRequiredJSONArrayField(json, "list");
		if (resultListArray != null){
			for (int i = 0; i < resultListArray.length(); i++) {
				try {
					JSONObject listItemObject = resultListArray.getJSONObject(i);
					GetAdsHomeMerchantsResponsePayloadListItem listItem = new GetAdsHomeMerchantsResponsePayloadListItem();
					if (listItem != null) {
						listItem.fromJSON(listItemObject);
						resultList.add(listItem);
					}
				} catch (JSONException e) {
					// DO NOTHING
				}
			}
		}
	}
	
	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putRequiredField(json, "count", count);
		JSONArray resultListArray = new JSONArray();
		if (resultList == null) {
			// A null resultList aborts serialization, since "list" is treated as a required field.
			throw new ProtocolMissingFieldException("必选字段\"list\"不能为 NULL");
		}
		for (int i = 0; i < resultList.size(); i++) {
			resultListArray.put(resultList.get(i).toJSON());
		}
		ProtocolFieldHelper.putRequiredField(json, "list", resultListArray);
		return json;
	}
}

/*
 * Represents one group of the live schedule: an optional time string plus a required 'list' array,
 * whose elements become GetVideoLiveScheduleResponsePayloadListItem objects.
 * GetVideoLiveScheduleResponsePayloadPre creates one of these for each element of its own 'list'
 * and calls fromJSON on it. toJSON writes the items back in the same list order.
 */
package com.qualezo.yyl.protocol.GetVideoLiveSchedule;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONArray;
import com.qualezo.protocol.json.JSONException;
import com.qualezo.protocol.json.JSONObject;

import java.util.ArrayList;

public class GetVideoLiveScheduleResponsePayload extends JSONSerializable {
	
	/**
	 * Group label read from the optional 'time' key; it starts null.
	 */
	private  String time = null;
	
	
	/**
	 * 直播节目单列表
	 */
	private ArrayList<GetVideoLiveScheduleResponsePayloadListItem> reList = null;

	/**
	 * reList starts as an empty list rather than null, so fromJSON can append to it directly.
	 */
	public GetVideoLiveScheduleResponsePayload() {
		this.time = null;
		this.reList = new ArrayList<GetVideoLiveScheduleResponsePayloadListItem>();
	}
	
	
	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
	
	
	public ArrayList<GetVideoLiveScheduleResponsePayloadListItem> getReList() {
		return reList;
	}

	public void setReList(
			ArrayList<GetVideoLiveScheduleResponsePayloadListItem> reList) {
		this.reList = reList;
	}

	@Override
	public void fromJSON(JSONObject responseBody)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException {
		
		this.time = ProtocolFieldHelper.getOptionalStringField(responseBody, "time");
		
	
		// Items are appended to the existing reList without clearing it, so two fromJSON calls on
		// one object keep both sets. A JSONException while reading or parsing one element is
		// caught and leaves out only that element. For example, three elements with the second
		// failing give a list of two.
		JSONArray resultListArray = ProtocolFieldHelper.getRequiredJSONArrayField(responseBody, "list");
		for (int i = 0; i < resultListArray.length(); i++) {
			JSONObject listItemObject;
			try {
				listItemObject = resultListArray.getJSONObject(i);
				GetVideoLiveScheduleResponsePayloadListItem listItem = new GetVideoLiveScheduleResponsePayloadListItem();
				if (listItem != null) {
					listItem.fromJSON(listItemObject);
					this.reList.add(listItem);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		
	}
    

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject result = new JSONObject();
		//---------------
		//可选字段
		//---------------
		ProtocolFieldHelper.putOptionalField(result, "time", this.time);
		//---------------
		//必选字段
		//---------------
		JSONArray resultListArray = new JSONArray();
		// A null list is rejected, but an empty one serializes as an empty 'list' array.
		if (this.reList == null) {
			throw new ProtocolMissingFieldException("必选字段\"list\"不能为 NULL");
		}
		for (int i = 0; i < this.reList.size(); i++) {
			resultListArray.put(this.reList.get(i).toJSON());
		}
		ProtocolFieldHelper.putRequiredField(result, "list", resultListArray);
		
		return result;
	}
	
}

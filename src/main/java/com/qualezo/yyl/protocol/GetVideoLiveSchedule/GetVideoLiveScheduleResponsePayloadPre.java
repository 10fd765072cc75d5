/*
 * Top level of the live-schedule payload: parses the required 'list' array into
 * GetVideoLiveScheduleResponsePayload groups and writes them back in the same order. The nesting
 * is two levels deep, as in {'list':[{'time':..., 'list':[...]}]}. A body with two groups of three
 * entries each yields a reList of size 2, and each group holds 3 items. Unlike the group class, it
 * has no time field of its own.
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

public class GetVideoLiveScheduleResponsePayloadPre extends JSONSerializable {
	
	
	/**
	 * 直播节目单列表（按时间分组）
	 */
	private ArrayList<GetVideoLiveScheduleResponsePayload> reList = null;

	/**
	 * Starts with an empty list so fromJSON can append without a null check.
	 */
	public GetVideoLiveScheduleResponsePayloadPre() {
	
		this.reList = new ArrayList<GetVideoLiveScheduleResponsePayload>();
	}
	
	
	
	public ArrayList<GetVideoLiveScheduleResponsePayload> getReList() {
		return reList;
	}

	public void setReList(
			ArrayList<GetVideoLiveScheduleResponsePayload> reList) {
		this.reList = reList;
	}

	@Override
	public void fromJSON(JSONObject responseBody)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException {
		
		
	
		// Groups are appended without clearing reList, and a JSONException in one group drops only
		// that group. Failures inside a group's own items are handled by that group's fromJSON.
		JSONArray resultListArray = ProtocolFieldHelper.getRequiredJSONArrayField(responseBody, "list");
		for (int i = 0; i < resultListArray.length(); i++) {
			JSONObject listItemObject;
			try {
				listItemObject = resultListArray.getJSONObject(i);
				GetVideoLiveScheduleResponsePayload listItem = new GetVideoLiveScheduleResponsePayload();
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
		//必选字段
		//---------------
		JSONArray resultListArray = new JSONArray();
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

/*
 * Holds the items of a GetUserFavorGoodsList response and moves them to and from a JSON array
 * under the key "list". fromJSON builds one GetUserFavorGoodsListResponsePayloadListItem per array
 * element and lets that item's own fromJSON fill it. toJSON reverses this by calling each item's
 * toJSON in list order.
 */
package com.qualezo.yyl.protocol.GetUserFavorGoodsList;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONArray;
import com.qualezo.protocol.json.JSONException;
import com.qualezo.protocol.json.JSONObject;

import java.util.ArrayList;

public class GetUserFavorGoodsListResponsePayload extends JSONSerializable {
	
	/**
	 * Starts empty; setList may replace it with any list, including null, which toJSON then
	 * refuses.
	 */
	private ArrayList<GetUserFavorGoodsListResponsePayloadListItem> list;
	
	public GetUserFavorGoodsListResponsePayload() {
		list = null;
		list = new ArrayList<GetUserFavorGoodsListResponsePayloadListItem>();
	}

	@Override
	public void fromJSON(JSONObject jsonObject)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException {
		 // Parsed items are appended to the current list rather than replacing it, so a second
		 // fromJSON call on one payload leaves both sets of items in it.
		 JSONArray resultListArray = ProtocolFieldHelper
			.getRequiredJSONArrayField(jsonObject, "list"); 
	        if (resultListArray != null) {
	            for (int i = 0; i < resultListArray.length(); i++) {
	                try {
	                    JSONObject listItemObject = resultListArray
	                        .getJSONObject(i);
	                    // A new item is created for each element, so every list entry is a
	                    // separate object.
	                    GetUserFavorGoodsListResponsePayloadListItem listItem =
	                    	new GetUserFavorGoodsListResponsePayloadListItem();
	                    if(listItem != null) {
	                    	listItem.fromJSON(listItemObject);
	                    	list.add(listItem);	                    	
	                    }
	                } catch (JSONException e) {
	                }
	            }
	        }
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		JSONArray resultListArray = new JSONArray();
        // A null list raises ProtocolMissingFieldException before anything is written; an empty
        // list instead yields an empty "list" array.
        if (list == null) {
            throw new ProtocolMissingFieldException("必选字段\"list\"不能为 NULL");
        } else {
            // Order is kept, so array element i is list item i; an exception thrown by an item's
            // toJSON passes straight out.
            for (int i = 0; i < list.size(); i++)
            	resultListArray.put(list.get(i).toJSON());
        }
        ProtocolFieldHelper.putRequiredField(json,"list",resultListArray);
		return json;
	}

	public ArrayList<GetUserFavorGoodsListResponsePayloadListItem> getList() {
		return list;
	}

	/**
	 * The list is stored as given, so later changes to the caller's list show up in the next
	 * toJSON.
	 */
	public void setList(
			ArrayList<GetUserFavorGoodsListResponsePayloadListItem> list) {
		this.list = list;
	}
}

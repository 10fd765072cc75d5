/*
 * Carries the GetAdsEntrance result, a count and a list of entrance items, and converts it to and
 * from JSON. The list is stored in resultList but travels under the key "list". Each item converts
 * itself through its own fromJSON or toJSON.
 */
package com.qualezo.yyl.protocol.GetAdsEntrance;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONArray;
import com.qualezo.protocol.json.JSONException;
import com.qualezo.protocol.json.JSONObject;

import java.util.ArrayList;

public class GetAdsEntranceResponsePayload extends JSONSerializable
{
	// count
	// 必选字段，整数类型
	private Integer count = 2;
	
	public Integer getCount()
	{
		return count;
	}
	public void setCount(final Integer count)
	{
		this.count = count;
	}
	
	// list
	// 必选字段，GetAdsEntranceResponsePayloadListItem列表类型
	private ArrayList<GetAdsEntranceResponsePayloadListItem> resultList;
	
	public ArrayList<GetAdsEntranceResponsePayloadListItem> getResultList()
	{
		return resultList;
	}
	public void setResultList(final ArrayList<GetAdsEntranceResponsePayloadListItem> resultList)
	{
		this.resultList = resultList;
	}
	
	/**
	 * resultList starts empty, so fromJSON can append to it and toJSON can serialize it without a
	 * setter call.
	 */
	public GetAdsEntranceResponsePayload()
	{
		resultList = new ArrayList<GetAdsEntranceResponsePayloadListItem>();
	}
	
	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException
	{
		// count starts at 2 but is always overwritten here. Nothing ties count to the number of
		// list items: a JSON object with "count": 5 and a two-element list is kept exactly as
		// given.
		count = ProtocolFieldHelper.getRequiredIntegerField(json, "count");
		JSONArray resultListArray = null;
		resultListArray = ProtocolFieldHelper.getRequiredJSONArrayField(json, "list");
		if (resultListArray != null)
		{
            // Items are appended, so reparsing into the same instance accumulates entries. An
            // element that raises JSONException is skipped, while other exceptions leave the
            // method partway through the list.
            for (int i = 0; i < resultListArray.length(); i++)
            {
            	try
            	{
					JSONObject listItemObject = resultListArray.getJSONObject(i);
					GetAdsEntranceResponsePayloadListItem listItem = new GetAdsEntranceResponsePayloadListItem();
					if (listItem != null)
					{
						listItem.fromJSON(listItemObject);
						this.resultList.add(listItem);
					}
            	}
				catch (JSONException e)
				{
					;
				}
            }
        }
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException
	{
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putRequiredField(json, "count", count);
		
		JSONArray resultListArray = new JSONArray();
		// resultList can be null only after setResultList(null). In that case the exception is
		// thrown after "count" has already been put into the unreturned object.
		if (this.resultList == null)
		{
			throw new ProtocolMissingFieldException("必选字段\"list\"不能为 NULL");
		}
		else
		{
			for (int i = 0; i < this.resultList.size(); i++)
			{
				resultListArray.put(this.resultList.get(i).toJSON());
			}
			// The field is written under "list", not "resultList", matching the key read in
			// fromJSON.
			ProtocolFieldHelper.putRequiredField(json, "list", resultListArray);
		}
		return json;
	}
}

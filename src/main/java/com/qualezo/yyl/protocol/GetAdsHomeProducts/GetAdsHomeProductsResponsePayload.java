/*
 * Carries the home-products result: a required "count" and a required "list" array whose elements
 * become GetAdsHomeProductsResponsePayloadListItem objects, each of which parses its own price
 * entries. fromJSON appends into the list the constructor created, so it expects a fresh instance;
 * a second call would add the items again. toJSON rebuilds the array by calling each item's own
 * toJSON in list order.
 */
package com.qualezo.yyl.protocol.GetAdsHomeProducts;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONArray;
import com.qualezo.protocol.json.JSONException;
import com.qualezo.protocol.json.JSONObject;

import java.util.ArrayList;

public class GetAdsHomeProductsResponsePayload extends JSONSerializable
{
	private Integer count = 4;
	private ArrayList<GetAdsHomeProductsResponsePayloadListItem> resultList = null;
	
	public GetAdsHomeProductsResponsePayload()
	{
		resultList = new ArrayList<GetAdsHomeProductsResponsePayloadListItem>();
	}
	
	public Integer getCount()
	{
		return count;
	}

	public void setCount(Integer count)
	{
		this.count = count;
	}

	public ArrayList<GetAdsHomeProductsResponsePayloadListItem> getResultList()
	{
		return resultList;
	}

	public void setResultList(
			ArrayList<GetAdsHomeProductsResponsePayloadListItem> resultList)
	{
		this.resultList = resultList;
	}

	@Override
	public void fromJSON(JSONObject jsonObject)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException
	{
		// The count is stored as received and is never compared with the number of list elements,
		// so the two can disagree.
		this.count = ProtocolFieldHelper.getRequiredIntegerField(jsonObject, "count");
		
		JSONArray jsonArray = 
		ProtocolFieldHelper.getRequiredJSONArrayField(jsonObject, "list");
		if ( null != jsonArray )
		{
			for ( int i = 0; i < jsonArray.length(); i++ )
			{
				try 
				{
					// A JSONException raised for this element is caught just below, so only this
					// element is dropped and the loop moves on to the next index. For example, if
					// element 1 of three fails, the list ends with two items.
					JSONObject json = jsonArray.getJSONObject(i);
					GetAdsHomeProductsResponsePayloadListItem listItemItem = 
							new GetAdsHomeProductsResponsePayloadListItem();
					if ( null != listItemItem ){
						listItemItem.fromJSON(json);
						this.resultList.add(listItemItem);
					}
				} catch (JSONException e) {}
			}
		}
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException
	{
		final JSONObject json = new JSONObject();
		
		ProtocolFieldHelper.putRequiredField(json, "count", count);
		
		JSONArray jsonArray = new JSONArray();
		// A null list, which only setResultList(null) can produce, makes serialization fail with a
		// ProtocolMissingFieldException naming "list". An empty list writes an empty array.
		if ( null == resultList ) throw new ProtocolMissingFieldException
				  ("必选字段\"list\"不能为 NULL");
		else for ( int i = 0; i < resultList.size(); i++ ){
			jsonArray.put(resultList.get(i).toJSON());
		}
		ProtocolFieldHelper.putRequiredField(json, "list", jsonArray);
		
		return json;
	}

}

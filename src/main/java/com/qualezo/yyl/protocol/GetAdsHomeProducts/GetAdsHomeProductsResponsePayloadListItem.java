/*
 * Represents one product in the home-products list: an id, a name, an optional description, an
 * image and a required "prices" array mapped to GetAdsHomeProductsResponsePayloadListItemPrices
 * objects. fromJSON reads the scalar fields before the array, so an exception from a
 * required-field lookup leaves the price list untouched. It then appends each parsed price to the
 * list built in the constructor. toJSON writes the same keys back and delegates each price to that
 * price's own toJSON.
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

public class GetAdsHomeProductsResponsePayloadListItem extends JSONSerializable
{
	private String proid = null;
	private String name = null;
	private String desc = null;
	private String image = null;
	/**
	 * Despite the shared name with the payload's list, this holds prices, not products. The
	 * constructor allocates it so that fromJSON can add to it directly.
	 */
	private ArrayList<GetAdsHomeProductsResponsePayloadListItemPrices> resultList = null;
	
	public GetAdsHomeProductsResponsePayloadListItem()
	{
		resultList = new ArrayList<GetAdsHomeProductsResponsePayloadListItemPrices>();
	}
	
	public String getProid()
	{
		return proid;
	}

	public void setProid(String proid)
	{
		this.proid = proid;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getDesc()
	{
		return desc;
	}

	public void setDesc(String desc)
	{
		this.desc = desc;
	}

	public String getImage()
	{
		return image;
	}

	public void setImage(String image)
	{
		this.image = image;
	}

	public ArrayList<GetAdsHomeProductsResponsePayloadListItemPrices> getResultList()
	{
		return resultList;
	}

	public void setResultList(
			ArrayList<GetAdsHomeProductsResponsePayloadListItemPrices> resultList)
	{
		this.resultList = resultList;
	}

	@Override
	public void fromJSON(JSONObject jsonObject)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException
	{
		this.proid = ProtocolFieldHelper.getRequiredStringField(jsonObject, "proid");
		this.name = ProtocolFieldHelper.getRequiredStringField(jsonObject, "name");
		
		// Only desc is optional, both here and in toJSON; proid, name and image all go through the
		// required helpers.
		this.desc = ProtocolFieldHelper.getOptionalStringField(jsonObject, "desc");
		
		this.image = ProtocolFieldHelper.getRequiredStringField(jsonObject, "image");
		
		JSONArray jsonArray = 
		ProtocolFieldHelper.getRequiredJSONArrayField(jsonObject, "prices");
		if ( null != jsonArray )
		{
			for ( int i = 0; i < jsonArray.length(); i++ )
			{
				try 
				{
					// A JSONException for this price element is caught below and the element is
					// skipped, so one malformed entry does not discard the prices after it.
					JSONObject json = jsonArray.getJSONObject(i);
					GetAdsHomeProductsResponsePayloadListItemPrices listItemItem = 
							new GetAdsHomeProductsResponsePayloadListItemPrices();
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
		
		ProtocolFieldHelper.putRequiredField(json, "proid", proid);
		
		ProtocolFieldHelper.putRequiredField(json, "name", name);
		
		ProtocolFieldHelper.putOptionalField(json, "desc", desc);
		
		ProtocolFieldHelper.putRequiredField(json, "image", image);
		
		JSONArray jsonArray = new JSONArray();
		// Serialization refuses a null price list with a ProtocolMissingFieldException naming
		// "prices". Otherwise the prices are written in list order, and an empty list gives an
		// empty array.
		if ( null == resultList ) throw new ProtocolMissingFieldException
				  ("必选字段\"prices\"不能为 NULL");
		else for ( int i = 0; i < resultList.size(); i++ ){
			jsonArray.put(resultList.get(i).toJSON());
		}
		ProtocolFieldHelper.putRequiredField(json, "prices", jsonArray);
		
		return json;
	}

}

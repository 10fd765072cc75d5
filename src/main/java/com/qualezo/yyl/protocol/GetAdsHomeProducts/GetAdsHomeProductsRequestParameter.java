/*
 * Holds the two home-products request fields, a client type and a goods count, and maps them to
 * and from JSON under the wire keys "ctype" and "count". Both fields go through the optional
 * helpers when read and when written.
 */
package com.qualezo.yyl.protocol.GetAdsHomeProducts;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class GetAdsHomeProductsRequestParameter extends JSONSerializable
{
	private Integer clientType = null;
	/**
	 * The default of 4 lasts only until fromJSON runs. fromJSON overwrites it with whatever the
	 * optional "count" lookup returns.
	 */
	private Integer goodsCount =  4;
	
	public GetAdsHomeProductsRequestParameter()
	{
	}
	
	public Integer getClientType()
	{
		return clientType;
	}

	public void setClientType(Integer clientType)
	{
		this.clientType = clientType;
	}

	public Integer getGoodsCount()
	{
		return goodsCount;
	}

	public void setGoodsCount(Integer goodsCount)
	{
		this.goodsCount = goodsCount;
	}

	@Override
	public void fromJSON(JSONObject jsonObject)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException
	{
		// The keys differ from the field names: "ctype" feeds clientType and "count" feeds
		// goodsCount. They must match the keys written in toJSON so that a round trip restores
		// both fields.
		clientType = ProtocolFieldHelper.getOptionalIntegerField(jsonObject, "ctype");
		goodsCount = ProtocolFieldHelper.getOptionalIntegerField(jsonObject, "count"); 
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException
	{
		final JSONObject json = new JSONObject();
		
		ProtocolFieldHelper.putOptionalField(json, "ctype", clientType);
		ProtocolFieldHelper.putOptionalField(json, "count", goodsCount);
		
		return json;
	}

}

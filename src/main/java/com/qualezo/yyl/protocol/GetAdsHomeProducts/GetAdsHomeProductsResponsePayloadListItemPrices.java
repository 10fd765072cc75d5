/*
 * Maps one price entry to and from JSON: a required numeric "value" held as a double and an
 * optional integer "type". It is the element type of a product's price list.
 */
package com.qualezo.yyl.protocol.GetAdsHomeProducts;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class GetAdsHomeProductsResponsePayloadListItemPrices extends JSONSerializable
{
	private double value = 0;
	private Integer type =  0;
	
	public GetAdsHomeProductsResponsePayloadListItemPrices()
	{
	}
	
	public double getValue()
	{
		return value;
	}

	public void setValue(double value)
	{
		this.value = value;
	}

	public Integer getType()
	{
		return type;
	}

	public void setType(Integer type)
	{
		this.type = type;
	}

	@Override
	public void fromJSON(JSONObject jsonObject)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException
	{
		this.value = ProtocolFieldHelper.getRequiredDoubleField(jsonObject, "value");
		
		// The constructor default of 0 for type is replaced by whatever the optional lookup
		// returns. After parsing, the field reflects the message rather than the default.
		this.type = ProtocolFieldHelper.getOptionalIntegerField(jsonObject, "type");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException
	{
		final JSONObject json = new JSONObject();
		
		ProtocolFieldHelper.putRequiredField(json, "value", value);
		
		ProtocolFieldHelper.putOptionalField(json, "type", type);
		
		return json;
	}

}

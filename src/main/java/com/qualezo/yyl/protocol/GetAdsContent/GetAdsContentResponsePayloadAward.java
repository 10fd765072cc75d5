/*
 * Represents one award entry inside the GetAdsContent payload, with silver, multi and a list of
 * option strings, and converts it to and from JSON through ProtocolFieldHelper.
 */
package com.qualezo.yyl.protocol.GetAdsContent;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

import java.util.ArrayList;

public class GetAdsContentResponsePayloadAward extends JSONSerializable
{
	// silver
	// 必选字段，浮点类型
	private double silver = 0;

	public double getSilver()
	{
		return silver;
	}
	public void setSilver(final double silver)
	{
		this.silver = silver;
	}

	// multi
	// 必选字段，整数类型
	private Integer multi = null;

	public Integer getMulti()
	{
		return multi;
	}
	public void setMulti(final Integer multi)
	{
		this.multi = multi;
	}
	
	// options
	// 必选字段，字符串列表类型
	private ArrayList<String> options;
	
	public ArrayList<String> getOptions()
	{
		return options;
	}
	public void setOptions(final ArrayList<String> options)
	{
		this.options = options;
	}
	
	/**
	 * options starts as an empty list, so toJSON has a non-null list to write even when setOptions
	 * is never called.
	 */
	public GetAdsContentResponsePayloadAward()
	{
		options = new ArrayList<String>();
	}

	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException
	{
		// silver is a primitive double that defaults to 0, so it always has a value to write.
		// multi, by contrast, stays null until it is set or parsed.
		silver = ProtocolFieldHelper.getRequiredDoubleField(json, "silver");
		multi = ProtocolFieldHelper.getRequiredIntegerField(json, "multi");
		// Unlike the payload's item lists, options is replaced by the list the helper returns
		// instead of being appended to.
		options = ProtocolFieldHelper.getRequiredListField(json, "options", String.class);
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException
	{
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putRequiredField(json, "silver", silver);
		ProtocolFieldHelper.putRequiredField(json, "multi", multi);
		// The String.class argument matches the element type used by getRequiredListField, so a
		// round trip keeps the same element type.
		ProtocolFieldHelper.putRequiredListToField(json, "options", options, String.class);
		return json;
	}
}

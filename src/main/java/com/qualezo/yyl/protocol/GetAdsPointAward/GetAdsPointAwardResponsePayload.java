/*
 * Carries the point-award outcome: a "result" string, three integers under "multi", "silver" and
 * "state", and a "msg" string. Every field is required in both directions, so fromJSON and toJSON
 * use only the required helpers. Each JSON key matches its field name one to one.
 */
package com.qualezo.yyl.protocol.GetAdsPointAward;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class GetAdsPointAwardResponsePayload extends JSONSerializable
{
	/**
	 * result and msg start as null, so on a freshly built instance toJSON hands null to
	 * putRequiredField for both until they are set.
	 */
	private String result = null;
	/**
	 * The defaults of 4 for multi, silver and state remain only on an instance that is serialized
	 * without being parsed, because fromJSON overwrites all three.
	 */
	private Integer multi = 4;
	private Integer silver =  4;
	private Integer state =  4;
	private String msg = null;
	
	public GetAdsPointAwardResponsePayload()
	{
	}
	
	public String getResult()
	{
		return result;
	}

	public void setResult(String result)
	{
		this.result = result;
	}

	public Integer getMulti()
	{
		return multi;
	}

	public void setMulti(Integer multi)
	{
		this.multi = multi;
	}

	public Integer getSilver()
	{
		return silver;
	}

	public void setSilver(Integer silver)
	{
		this.silver = silver;
	}

	public Integer getState()
	{
		return state;
	}

	public void setState(Integer state)
	{
		this.state = state;
	}

	public String getMsg()
	{
		return msg;
	}

	public void setMsg(String msg)
	{
		this.msg = msg;
	}

	@Override
	public void fromJSON(JSONObject jsonObject)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException
	{
		// Fields are read in a fixed order. If a lookup throws, the fields before it already hold
		// the new values and the fields after it keep their old ones.
		this.result = ProtocolFieldHelper.getRequiredStringField(jsonObject, "result");
		
		this.multi = ProtocolFieldHelper.getRequiredIntegerField(jsonObject, "multi");
		
		this.silver = ProtocolFieldHelper.getRequiredIntegerField(jsonObject, "silver");
		
		this.state = ProtocolFieldHelper.getRequiredIntegerField(jsonObject, "state");
		
		this.msg = ProtocolFieldHelper.getRequiredStringField(jsonObject, "msg");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException
	{
		final JSONObject json = new JSONObject();
		
		ProtocolFieldHelper.putRequiredField(json, "result", result);
		
		ProtocolFieldHelper.putRequiredField(json, "multi", multi);
		
		ProtocolFieldHelper.putRequiredField(json, "silver", silver);
		
		ProtocolFieldHelper.putRequiredField(json, "state", state);
		
		ProtocolFieldHelper.putRequiredField(json, "msg", msg);
		
		return json;
	}

}

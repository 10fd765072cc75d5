/*
 * Holds the point-award request fields and converts them to and from JSON: an optional client type
 * under "ctype" and two required strings, "adid" and "machineCode". Reading and writing use the
 * same keys and the same split between required and optional, so both directions describe one
 * message shape.
 */
package com.qualezo.yyl.protocol.GetAdsPointAward;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class GetAdsPointAwardRequestParameter extends JSONSerializable
{
	private Integer clientType = null;
	private String adid = null;
	private String machineCode = null;
	
	public GetAdsPointAwardRequestParameter()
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

	public String getAdid()
	{
		return adid;
	}

	public void setAdid(String adid)
	{
		this.adid = adid;
	}

	public String getMachineCode()
	{
		return machineCode;
	}

	public void setMachineCode(String machineCode)
	{
		this.machineCode = machineCode;
	}

	@Override
	public void fromJSON(JSONObject jsonObject)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException
	{
		// Only ctype is optional. adid and machineCode go through the required-field helper, which
		// declares ProtocolMissingFieldException.
		this.clientType = ProtocolFieldHelper.getOptionalIntegerField(jsonObject, "ctype");
		
		this.adid = ProtocolFieldHelper.getRequiredStringField(jsonObject, "adid");
		
		this.machineCode = ProtocolFieldHelper.getRequiredStringField(jsonObject, "machineCode");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException
	{
		final JSONObject json = new JSONObject();
		
		ProtocolFieldHelper.putOptionalField(json, "ctype", clientType);
		
		// adid and machineCode should be set before toJSON is called, since both use
		// putRequiredField. clientType is written through putOptionalField.
		ProtocolFieldHelper.putRequiredField(json, "adid", adid);
		
		ProtocolFieldHelper.putRequiredField(json, "machineCode", machineCode);
		
		return json;
	}

}

/*
 * Holds the GetAdsContent request fields and maps them to and from a JSON object under the keys
 * "ctype" and "adid". clientType is optional and may stay null, while adid is read and written
 * through the required-field helpers.
 */
package com.qualezo.yyl.protocol.GetAdsContent;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class GetAdsContentRequestParameter extends JSONSerializable
{
	// ctype
	// 可选字段，整数类型
	private Integer clientType = null;
	
	public Integer getClientType()
	{
		return clientType;
	}
	public void setClientType(final Integer clientType)
	{
		this.clientType = clientType;
	}
	
	// adid
	// 必选字段，字符串类型
	private String adid = null;
	
	public String getAdid()
	{
		return adid;
	}
	public void setAdid(final String adid)
	{
		this.adid = adid;
	}
	
	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException
	{
		// The wire key "ctype" differs from the field name clientType, so renaming the field
		// leaves the JSON unchanged.
		clientType = ProtocolFieldHelper.getOptionalIntegerField(json, "ctype");
		// fromJSON overwrites both fields on every call, so values set earlier through the setters
		// are lost.
		adid = ProtocolFieldHelper.getRequiredStringField(json, "adid");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException
	{
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putOptionalField(json, "ctype", clientType);
		ProtocolFieldHelper.putRequiredField(json, "adid", adid);
		return json;
	}
}

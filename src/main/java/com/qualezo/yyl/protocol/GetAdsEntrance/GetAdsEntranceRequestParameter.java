/*
 * Holds the two optional GetAdsEntrance request fields, ctype and adtype, and maps them to and
 * from JSON through ProtocolFieldHelper's optional readers and writers.
 */
package com.qualezo.yyl.protocol.GetAdsEntrance;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class GetAdsEntranceRequestParameter extends JSONSerializable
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

	// adtype
	// 可选字段，整数类型
	private Integer adtype = 0;
	
	public Integer getAdtype()
	{
		return adtype;
	}
	/**
	 * Unlike most setters here, this one takes a non-final parameter; a null value is passed on to
	 * putOptionalField.
	 */
	public void setAdtype(Integer adtype)
	{
		this.adtype = adtype;
	}
	
	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException
	{
		clientType = ProtocolFieldHelper.getOptionalIntegerField(json, "ctype");
		// fromJSON always overwrites the initial adtype of 0 with whatever the optional helper
		// returns. The default therefore applies only to objects built in code, not to parsed
		// ones.
		adtype = ProtocolFieldHelper.getOptionalIntegerField(json, "adtype");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException
	{
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putOptionalField(json, "ctype", clientType);
		// The write order matches the read order, ctype first and then adtype.
		ProtocolFieldHelper.putOptionalField(json, "adtype", adtype);
		return json;
	}
}

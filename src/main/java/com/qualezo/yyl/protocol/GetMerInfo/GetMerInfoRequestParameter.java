/*
 * Carries the two parameters of the merchant-information query, ctype and merid, and converts them
 * to and from JSON through ProtocolFieldHelper's optional accessors.
 */
package com.qualezo.yyl.protocol.GetMerInfo;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class GetMerInfoRequestParameter extends JSONSerializable {

	/**
	 * Starts at 0, so toJSON passes 0 unless setCtype changes it. fromJSON replaces it with
	 * whatever the helper returns, even when the key is absent.
	 */
	private Integer ctype = 0;
	private String merid;
	
	@Override
	public void fromJSON(JSONObject json)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException 
	{
		this.ctype = ProtocolFieldHelper.getOptionalIntegerField(json, "ctype");
		this.merid = ProtocolFieldHelper.getOptionalStringField(json,"merid");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException 
	{
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putOptionalField(json, "ctype", ctype);
		ProtocolFieldHelper.putOptionalField(json, "merid", merid);
		return json;
	}

	public Integer getCtype() {
		return ctype;
	}

	public void setCtype(Integer ctype) {
		this.ctype = ctype;
	}

	public String getMerid() {
		return merid;
	}

	public void setMerid(String merid) {
		this.merid = merid;
	}

}

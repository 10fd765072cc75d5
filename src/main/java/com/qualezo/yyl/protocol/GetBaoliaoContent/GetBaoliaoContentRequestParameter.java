/*
 * Carries the optional ctype and the blid of the content request to and from JSON.
 */
package com.qualezo.yyl.protocol.GetBaoliaoContent;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class GetBaoliaoContentRequestParameter extends JSONSerializable{
	
	private Integer ctype = null;
	private String blid = null;
	
	public Integer getCtype() {
		return ctype;
	}
	public void setCtype(Integer ctype) {
		this.ctype = ctype;
	}
	public String getBlid() {
		return blid;
	}
	public void setBlid(String blid) {
		this.blid = blid;
	}
	@Override
	public void fromJSON(JSONObject json)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException {
		this.ctype = ProtocolFieldHelper.getOptionalIntegerField(json, "ctype");
		// blid is read as optional, so a message without it parses with blid null. toJSON,
		// however, writes it with putRequiredField, so the two directions do not enforce it the
		// same way.
		this.blid = ProtocolFieldHelper.getOptionalStringField(json, "blid");
	}
	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putOptionalField(json, "ctype", ctype);
		ProtocolFieldHelper.putRequiredField(json, "blid", blid);
		return json;
	}

}

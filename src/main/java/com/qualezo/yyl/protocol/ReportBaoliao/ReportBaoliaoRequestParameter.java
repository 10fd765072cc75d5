/*
 * Carries the single blid string of a ReportBaoliaoAction request and converts it to and from a
 * JSON object.
 */
package com.qualezo.yyl.protocol.ReportBaoliao;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class ReportBaoliaoRequestParameter extends JSONSerializable {
	private String blid=null;

	public String getBlid() {
		return blid;
	}
	public void setBlid(String blid) {
		this.blid = blid;
	}
	
	@Override
	public void fromJSON(JSONObject paramsJSONObject)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException {
		// Parsing goes through the required-field helper and overwrites any blid set earlier
		// through the setter.
		this.blid=ProtocolFieldHelper.getRequiredStringField(paramsJSONObject, "blid");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject paramsJSONObject = new JSONObject();
		// Serialization uses the optional-field helper instead, and each call builds a new
		// JSONObject holding only blid.
		ProtocolFieldHelper.putOptionalField(paramsJSONObject, "blid", blid);
		
		return paramsJSONObject;
	}

}

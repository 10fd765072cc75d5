/*
 * Carries the single coid string of a ReportBaoliaoCommentAction request and converts it to and
 * from a JSON object.
 */
package com.qualezo.yyl.protocol.ReportBaoliaoComment;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class ReportBaoliaoCommentActionRequestParameter  extends JSONSerializable {
	private String coid=null;
	
	public String getCoid() {
		return coid;
	}

	public void setCoid(String coid) {
		this.coid = coid;
	}

	@Override
	public void fromJSON(JSONObject paramsJSONObject)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException {
		// Parsing goes through the required-field helper and overwrites any coid set earlier
		// through the setter.
		this.coid = ProtocolFieldHelper.getRequiredStringField(paramsJSONObject, "coid");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject paramsJSONObject = new JSONObject();
		
		// Serialization uses the optional-field helper instead, and each call builds a new
		// JSONObject holding only coid.
		ProtocolFieldHelper.putOptionalField(paramsJSONObject, "coid", coid);
		
		return paramsJSONObject;
	}

}

/*
 * Holds the payload of an apply-merchant response: a single merid that fromJSON reads and toJSON
 * writes under the same key.
 */
package com.qualezo.yyl.protocol.DoApplyMerchantAction;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class DoApplyMerchantResponsePayload extends JSONSerializable {

	private String merid = null ;

	public String getMerid() {
		return merid;
	}

	public void setMerid(String merid) {
		this.merid = merid;
	}

	@Override
	public void fromJSON(JSONObject jsonObject)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException {
		// merid is assigned on every call, so a parse replaces any value set earlier through
		// setMerid. It goes through the optional-field helpers in both directions.
		this.merid = ProtocolFieldHelper.getOptionalStringField(jsonObject, "merid") ;
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putOptionalField(json, "merid", this.merid);
		return json;
	}

}

/*
 * Holds the reply to removing a custom, made up of a result string and a numeric state, and
 * converts it to and from a JSONObject. Both keys go through the optional-field helpers in each
 * direction, under the same key names.
 */
package com.qualezo.yyl.protocol.UserRemoveCustom;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class UserRemoveCustomResponsePayload extends JSONSerializable {
	private String result = null;
	/**
	 * Kept as Integer rather than int so that an unset value can stay null instead of turning into
	 * zero.
	 */
	private Integer registState = null;

	
	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}
	
	public Integer getRegistState() {
		return registState;
	}

	public void setRegistState(Integer registState) {
		this.registState = registState;
	}
	
	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException {
		// Both reads use optional helpers, so a message carrying only one of the two keys still
		// goes through these calls.
		this.result = ProtocolFieldHelper.getOptionalStringField(json,
				"result");
		this.registState = ProtocolFieldHelper.getOptionalIntegerField(json,
				"registState");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		// The keys must stay identical to those in fromJSON, or the object will not read back.
		ProtocolFieldHelper.putOptionalField(json,
				"result", this.result);
		ProtocolFieldHelper.putOptionalField(json,
				"registState", this.registState);
		return json;
	}

}

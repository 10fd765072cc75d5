/*
 * Converts the thanksgiving reply between two fields and JSON. fromJSON reads "state" with the
 * required-integer helper and "result" with the optional-string one, and toJSON writes them in
 * that order with the matching put helpers.
 */
package com.qualezo.yyl.protocol.UserThanksGiving;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * Reply body of the thanksgiving application: a state (required) and a result text.
 */
public class UserThanksGivingResponsePayload extends JSONSerializable {

	/**
	 * Boxed, so a new instance holds null here until setState or fromJSON assigns it.
	 */
	private Integer state = null;
	private String result = null;

	public Integer getState() {
		return state;
	}

	public void setState(Integer state) {
		this.state = state;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// Both fields are replaced on every call.
		this.state = ProtocolFieldHelper.getRequiredIntegerField(json, "state");
		this.result = ProtocolFieldHelper.getOptionalStringField(json, "result");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putRequiredField(json, "state", this.state);
		ProtocolFieldHelper.putOptionalField(json, "result", this.result);
		return json;
	}

}

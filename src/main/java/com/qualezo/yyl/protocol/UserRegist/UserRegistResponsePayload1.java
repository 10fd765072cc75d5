/*
 * Holds the first registration step's reply, made up of a validate code, a result string and a
 * numeric state, and converts it to and from a JSONObject. All three keys go through the
 * optional-field helpers in both directions, so no key is demanded. fromJSON and toJSON share the
 * same key names.
 */
package com.qualezo.yyl.protocol.UserRegist;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class UserRegistResponsePayload1 extends JSONSerializable {
	private String validateCode = null;
	private String result = null;
	/**
	 * Kept as Integer rather than int so that an unset value can stay null instead of turning into
	 * zero.
	 */
	private Integer registState = null;

	public String getValidateCode() {
		return validateCode;
	}

	public void setValidateCode(String validateCode) {
		this.validateCode = validateCode;
	}
	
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
		// Each key is read with an optional helper, so a message carrying only some of the three
		// keys still goes through these calls.
		this.validateCode = ProtocolFieldHelper.getOptionalStringField(json,
				"validateCode");
		this.result = ProtocolFieldHelper.getOptionalStringField(json,
				"result");
		// registState is read with the integer helper, not the string one, so it must arrive as a
		// number-typed field.
		this.registState = ProtocolFieldHelper.getOptionalIntegerField(json,
				"registState");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		// The keys must stay identical to those in fromJSON, or the object will not read back.
		ProtocolFieldHelper.putOptionalField(json,
				"validateCode", this.validateCode);
		ProtocolFieldHelper.putOptionalField(json,
				"result", this.result);
		ProtocolFieldHelper.putOptionalField(json,
				"registState", this.registState);
		return json;
	}

}

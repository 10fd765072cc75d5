/*
 * Carries the profile-update reply between two fields and a JSON object. fromJSON fills the fields
 * from the keys "result" and "registState", and toJSON writes them back under the same keys, so a
 * read followed by a write keeps the same key names.
 */
package com.qualezo.yyl.protocol.UpdateYYLUserInfo;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * Reply body of the profile update: a result text and a state, both optional.
 */
public class UpdateYYLUserInfoResponsePayload extends JSONSerializable {

	private String result = null;
	/**
	 * Boxed Integer, so it can hold null, its starting value until a setter or fromJSON assigns
	 * it.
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
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		this.result = ProtocolFieldHelper.getOptionalStringField(json, "result");
		this.registState = ProtocolFieldHelper.getOptionalIntegerField(json, "registState");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putOptionalField(json, "result", this.result);
		ProtocolFieldHelper.putOptionalField(json, "registState", this.registState);
		return json;
	}

}

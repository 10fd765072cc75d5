/*
 * Wraps a single boxed id. The id is read from and written to the key "id" with the
 * required-integer helpers.
 */
package com.qualezo.yyl.protocol.UserRemoveCustom;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * Removes one customer-service question by its id, required.
 */
public class UserRemoveCustomRequestParameter extends JSONSerializable {

	/**
	 * Starts as null until setId or fromJSON assigns it. toJSON passes it to putRequiredField as
	 * it stands.
	 */
	private Integer id = null;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		this.id = ProtocolFieldHelper.getRequiredIntegerField(json, "id");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putRequiredField(json, "id", this.id);
		return json;
	}

}

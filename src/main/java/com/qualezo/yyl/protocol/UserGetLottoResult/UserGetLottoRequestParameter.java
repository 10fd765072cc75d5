/*
 * Holds the single traid value sent with the UserGetLottoResultAction request. It maps that value
 * to and from a JSON object under the key traid. Both fromJSON and toJSON use the Required
 * helpers, so the key is treated as mandatory in both directions.
 */
package com.qualezo.yyl.protocol.UserGetLottoResult;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class UserGetLottoRequestParameter extends JSONSerializable {
	/**
	 * Stays null until setTraid or fromJSON fills it. toJSON passes it to putRequiredField as it
	 * stands, null included.
	 */
	private String traid = null;

	@Override
	public void fromJSON(JSONObject json)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException {
		traid = ProtocolFieldHelper.getRequiredStringField(json, "traid");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putRequiredField(json, "traid", traid);
		return json;
	}

	public String getTraid() {
		return traid;
	}

	public void setTraid(String traid) {
		this.traid = traid;
	}

}

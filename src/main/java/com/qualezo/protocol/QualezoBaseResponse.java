package com.qualezo.protocol;

import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONException;
import com.qualezo.protocol.json.JSONObject;

/**
 * A reply: the envelope "ret" / "msg" / "pld", whose "pld" fills this action's payload.
 */
public abstract class QualezoBaseResponse {
	public static final String KEY_RET = "ret";
	public static final String KEY_MSG = "msg";
	public static final String KEY_PAYLOAD = "pld";

	private int actionCode;
	private String actionName;
	protected JSONSerializable payload;

	public void setActionCode(int actionCode) {
		this.actionCode = actionCode;
	}

	public void setActionName(String actionName) {
		this.actionName = actionName;
	}

	public JSONSerializable getPayload() {
		return payload;
	}

	/** Reads the whole envelope; a reply without "pld" leaves the payload as it is. */
	public void fromJSONString(String json)
			throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		JSONObject envelope;
		try {
			envelope = new JSONObject(json);
		} catch (JSONException e) {
			throw new ProtocolInvalidMessageException(e.getMessage());
		}
		if (envelope.has(KEY_PAYLOAD)) {
			payload.fromJSON(ProtocolFieldHelper.getRequiredJSONObjectField(envelope, KEY_PAYLOAD));
		}
	}
}

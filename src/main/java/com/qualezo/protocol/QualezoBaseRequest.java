/*
 * Builds the JSON envelope of one request. Callers set the action, the token and a parameter
 * object, then call toJSONString. Code, name and parameter are written as required fields under
 * "act", "acn" and "prm", and the token as an optional field under "aut".
 */
package com.qualezo.protocol;

import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * A request: the action's code and name, the login token and the action's parameter, written as one
 * envelope under the keys below.
 */
public abstract class QualezoBaseRequest {
	public static final String KEY_ACTION_CODE = "act";
	public static final String KEY_ACTION_NAME = "acn";
	public static final String KEY_AUTHENTICATION_TOKEN = "aut";
	public static final String KEY_PARAMETER = "prm";

	private int actionCode;
	private String actionName;
	private String authenticationToken;
	protected JSONSerializable parameter;

	public void setActionCode(int actionCode) {
		this.actionCode = actionCode;
	}

	public void setActionName(String actionName) {
		this.actionName = actionName;
	}

	public void setAuthenticationToken(String authenticationToken) {
		this.authenticationToken = authenticationToken;
	}

	public void setParameter(JSONSerializable parameter) {
		this.parameter = parameter;
	}

	public String toJSONString() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putRequiredField(json, KEY_ACTION_CODE, actionCode);
		ProtocolFieldHelper.putRequiredField(json, KEY_ACTION_NAME, actionName);
		ProtocolFieldHelper.putOptionalField(json, KEY_AUTHENTICATION_TOKEN, authenticationToken);
		// A missing parameter, or one whose toJSON gives null, is sent as an empty object, so
		// "prm" is always present.
		JSONObject body = parameter == null ? null : parameter.toJSON();
		ProtocolFieldHelper.putRequiredField(json, KEY_PARAMETER, body == null ? new JSONObject() : body);
		return json.toString();
	}
}

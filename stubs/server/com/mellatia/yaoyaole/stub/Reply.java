package com.mellatia.yaoyaole.stub;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONException;
import com.qualezo.protocol.json.JSONObject;

/**
 * Server stand-in (test class path): a reply envelope, "ret" / "msg" / "pld" (the keys of
 * QualezoBaseResponse). ret 0 = done, 500 = server error (msg says why), 5011 = login expired.
 */
public final class Reply {

	public static final int OK = 0;
	public static final int ERROR = 500;
	public static final int LOGIN_EXPIRED = 5011;

	final int ret;
	final String msg;
	final JSONObject pld;

	private Reply(int ret, String msg, JSONObject pld) {
		this.ret = ret;
		this.msg = msg;
		this.pld = pld;
	}

	/** ret 0 with the action's own response payload class as "pld". */
	public static Reply ok(JSONSerializable payload) throws ProtocolMissingFieldException {
		return new Reply(OK, "ok", payload.toJSON());
	}

	/** ret 0 with a payload built by hand (for actions whose payload class has no writer). */
	public static Reply ok(JSONObject pld) {
		return new Reply(OK, "ok", pld);
	}

	public static Reply fail(int ret, String msg) {
		return new Reply(ret, msg, null);
	}

	String toJSONString() {
		JSONObject json = new JSONObject();
		try {
			json.put(QualezoBaseResponse.KEY_RET, ret);
			json.put(QualezoBaseResponse.KEY_MSG, msg);
			json.putOpt(QualezoBaseResponse.KEY_PAYLOAD, pld);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		return json.toString();
	}
}

package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.StubState;

import org.json.JSONObject;

/**
 * Server stand-in (test class path): the SMS codes GetYYLUserMsgCodeUtilAction keeps in
 * "smscodes" ({phonenum, code, verified}), as the password and phone-check actions read them.
 */
final class SmsCode {

	private SmsCode() {
	}

	/** The entry of the number when code is the last one sent to it (and not used up), else null. */
	static JSONObject matching(StubState state, String phonenum, String code) throws Exception {
		JSONObject entry = state.find("smscodes", "phonenum", phonenum);
		if (entry == null || code == null || code.isEmpty() || !code.equals(entry.optString("code"))) {
			return null;
		}
		return entry;
	}

	/** The entry of the number when a right code marked it verified; the mark is used up. */
	static JSONObject takeVerified(StubState state, String phonenum) throws Exception {
		JSONObject entry = state.find("smscodes", "phonenum", phonenum);
		if (entry == null || !entry.optBoolean("verified")) {
			return null;
		}
		entry.put("verified", false);
		entry.put("code", "");
		return entry;
	}
}

package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Call;
import com.qualezo.protocol.JSONSerializable;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Server stand-in (test class path): what the merchant actions share: the logged-in merchant's
 * records of a list (entries whose "merid" is the user's) and reading a record into a protocol class.
 */
final class MerchantRecords {

	private MerchantRecords() {
	}

	/** The entries of the list "key" that belong to the logged-in user's merchant (ret 5011 without login). */
	static List<JSONObject> mine(Call call, String key) throws Exception {
		String merid = call.user().optString("merid");
		List<JSONObject> mine = new ArrayList<JSONObject>();
		JSONArray list = call.state.list(key);
		for (int i = 0; i < list.length(); i++) {
			if (merid.equals(list.getJSONObject(i).optString("merid"))) {
				mine.add(list.getJSONObject(i));
			}
		}
		return mine;
	}

	/** The record read into the protocol class (by its own fromJSON). */
	static <T extends JSONSerializable> T read(T payload, JSONObject record) throws Exception {
		payload.fromJSON(new com.qualezo.protocol.json.JSONObject(record.toString()));
		return payload;
	}
}

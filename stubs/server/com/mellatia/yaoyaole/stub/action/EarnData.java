package com.mellatia.yaoyaole.stub.action;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Server stand-in (test class path): what the earn tab's and the mall's actions share: lists paged
 * the way the screens ask (index = 1-based position of the first entry; 0 or 1 = from the start,
 * the screens ask for count+1 to load more), the user's 福豆 ("yinyuan" of the users entry), dates.
 */
final class EarnData {

	private EarnData() {
	}

	/** The entries of the list that match, paged by index/count (count null = 10). */
	static List<JSONObject> page(List<JSONObject> all, Integer index, Integer count) {
		int start = index == null || index < 1 ? 0 : index - 1;
		int size = count == null ? 10 : count;
		List<JSONObject> result = new ArrayList<JSONObject>();
		for (int i = start; i < all.size() && result.size() < size; i++) {
			result.add(all.get(i));
		}
		return result;
	}

	/** The entries of a list whose field equals value (all of them when value is null). */
	static List<JSONObject> where(JSONArray list, String field, String value) throws Exception {
		List<JSONObject> result = new ArrayList<JSONObject>();
		for (int i = 0; i < list.length(); i++) {
			JSONObject item = list.getJSONObject(i);
			if (value == null || value.equals(item.optString(field, null))) {
				result.add(item);
			}
		}
		return result;
	}

	/** Removes the entries for which both fields match; true when one was there. */
	static boolean remove(JSONArray list, String field1, String value1, String field2, String value2) throws Exception {
		boolean removed = false;
		for (int i = list.length() - 1; i >= 0; i--) {
			JSONObject item = list.getJSONObject(i);
			if (value1.equals(item.optString(field1)) && value2.equals(item.optString(field2))) {
				list.remove(i);
				removed = true;
			}
		}
		return removed;
	}

	static boolean contains(JSONArray list, String field1, String value1, String field2, String value2) throws Exception {
		for (int i = 0; i < list.length(); i++) {
			JSONObject item = list.getJSONObject(i);
			if (value1.equals(item.optString(field1)) && value2.equals(item.optString(field2))) {
				return true;
			}
		}
		return false;
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
	}
}

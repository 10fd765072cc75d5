/*
 * Wraps an org.json array so callers work with this package's types and a checked JSONException.
 * Values go in through JSONObject.unwrap, and the typed getters read them back by index. Any
 * org.json failure on a getter, such as an index out of range or a value of the wrong type, is
 * rethrown as JSONException with the same message and cause.
 */
package com.qualezo.protocol.json;

/**
 * The protocol's JSON array, beside {@link JSONObject}; the platform's org.json holds the values.
 */
public class JSONArray {
	final org.json.JSONArray inner;

	public JSONArray() {
		inner = new org.json.JSONArray();
	}

	/**
	 * Keeps the given org.json array itself rather than a copy, so writes through either reference
	 * show in both; JSONObject.getJSONArray hands out nested arrays this way.
	 */
	JSONArray(org.json.JSONArray inner) {
		this.inner = inner;
	}

	public int length() {
		return inner.length();
	}

	/** Appends the value; never throws. */
	public JSONArray put(Object value) {
		// A nested JSONObject or JSONArray is stored as its inner org.json object, and a
		// JSONSerializable is stored as its toJSON form.
		inner.put(JSONObject.unwrap(value));
		return this;
	}

	public JSONObject getJSONObject(int index) throws JSONException {
		try {
			return new JSONObject(inner.getJSONObject(index));
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		}
	}

	public int getInt(int index) throws JSONException {
		try {
			return inner.getInt(index);
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		}
	}

	public long getLong(int index) throws JSONException {
		try {
			return inner.getLong(index);
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		}
	}

	public double getDouble(int index) throws JSONException {
		try {
			return inner.getDouble(index);
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		}
	}

	public boolean getBoolean(int index) throws JSONException {
		try {
			return inner.getBoolean(index);
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		}
	}

	public String getString(int index) throws JSONException {
		try {
			return inner.getString(index);
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		}
	}

	@Override
	public String toString() {
		return inner.toString();
	}
}

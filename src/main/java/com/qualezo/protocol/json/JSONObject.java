package com.qualezo.protocol.json;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;

import java.util.Collection;

/**
 * The protocol's JSON object, with the org.json API its callers use; the platform's org.json does
 * the parsing and writing. Nested objects and arrays come back as this package's types, and whole
 * numbers that fit an int as Integer.
 */
public class JSONObject {
	final org.json.JSONObject inner;

	public JSONObject() {
		inner = new org.json.JSONObject();
	}

	public JSONObject(String json) throws JSONException {
		try {
			inner = new org.json.JSONObject(json);
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		}
	}

	JSONObject(org.json.JSONObject inner) {
		this.inner = inner;
	}

	/**
	 * Turns this package's types and Java collections into what org.json stores; a protocol body in a
	 * collection is written as its JSON.
	 */
	static Object unwrap(Object value) {
		if (value instanceof JSONObject) {
			return ((JSONObject) value).inner;
		}
		if (value instanceof JSONArray) {
			return ((JSONArray) value).inner;
		}
		if (value instanceof JSONSerializable) {
			try {
				return unwrap(((JSONSerializable) value).toJSON());
			} catch (ProtocolMissingFieldException e) {
				throw new IllegalStateException(e);
			}
		}
		if (value instanceof Collection) {
			org.json.JSONArray array = new org.json.JSONArray();
			for (Object element : (Collection<?>) value) {
				array.put(unwrap(element));
			}
			return array;
		}
		return org.json.JSONObject.wrap(value);
	}

	/** Turns what org.json holds into this package's types. */
	static Object wrap(Object value) {
		if (value instanceof org.json.JSONObject) {
			return new JSONObject((org.json.JSONObject) value);
		}
		if (value instanceof org.json.JSONArray) {
			return new JSONArray((org.json.JSONArray) value);
		}
		return value;
	}

	public Object get(String name) throws JSONException {
		try {
			return wrap(inner.get(name));
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		}
	}

	public int getInt(String name) throws JSONException {
		try {
			return inner.getInt(name);
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		}
	}

	public long getLong(String name) throws JSONException {
		try {
			return inner.getLong(name);
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		}
	}

	public double getDouble(String name) throws JSONException {
		try {
			return inner.getDouble(name);
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		}
	}

	public boolean getBoolean(String name) throws JSONException {
		try {
			return inner.getBoolean(name);
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		}
	}

	public String getString(String name) throws JSONException {
		try {
			return inner.getString(name);
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		}
	}

	public JSONObject getJSONObject(String name) throws JSONException {
		try {
			return new JSONObject(inner.getJSONObject(name));
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		}
	}

	public JSONArray getJSONArray(String name) throws JSONException {
		try {
			return new JSONArray(inner.getJSONArray(name));
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		}
	}

	public boolean has(String name) {
		return inner.has(name);
	}

	public JSONObject put(String name, Object value) throws JSONException {
		try {
			inner.put(name, unwrap(value));
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		}
		return this;
	}

	/** Does nothing when the name or the value is null. */
	public JSONObject putOpt(String name, Object value) throws JSONException {
		try {
			inner.putOpt(name, value == null ? null : unwrap(value));
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		}
		return this;
	}

	@Override
	public String toString() {
		return inner.toString();
	}
}

package com.qualezo.protocol.json;

/**
 * Checked error of the protocol's JSON types: bad syntax, a missing key or a value of the wrong type.
 */
public class JSONException extends Exception {
	private static final long serialVersionUID = 1L;

	public JSONException(String message) {
		super(message);
	}

	JSONException(Throwable cause) {
		super(cause.getMessage(), cause);
	}
}

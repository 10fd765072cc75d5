package com.mellatia.yaoyaole.network;

import com.qualezo.protocol.json.JSONException;
import com.qualezo.protocol.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends one request envelope to the server: POSTs its JSON to the URL and reads the reply
 * ("ret", "msg", "pld"). Blocking, so callers run it on a worker thread.
 */
public class JSONRequestSender {

	private static final int CONNECT_TIMEOUT = 10000;
	private static final int READ_TIMEOUT = 20000;

	private final String url;

	public JSONRequestSender(String url) {
		this.url = url;
	}

	/**
	 * @return the server's reply, or null when it can't be had (no connection, an HTTP error, a
	 *         reply that isn't a JSON object)
	 */
	public JSONObject send(JSONObject request) throws JSONException {
		HttpURLConnection conn = null;
		try {
			byte[] body = request.toString().getBytes("UTF-8");
			conn = (HttpURLConnection) new URL(ServerAddress.of(url)).openConnection();
			conn.setConnectTimeout(CONNECT_TIMEOUT);
			conn.setReadTimeout(READ_TIMEOUT);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
			conn.setFixedLengthStreamingMode(body.length);
			OutputStream out = conn.getOutputStream();
			out.write(body);
			out.close();
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			return new JSONObject(read(conn.getInputStream()));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	static String read(InputStream in) throws java.io.IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		try {
			while ((n = in.read(buffer)) != -1) {
				bytes.write(buffer, 0, n);
			}
		} finally {
			in.close();
		}
		return bytes.toString("UTF-8");
	}
}

package com.mellatia.yaoyaole.stub;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.protocol.json.JSONObject;
import com.qualezo.yyl.protocol.GetYYLImageFullUrlById.GetYYLImageFullUrlByIdResponsePayload;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Executors;

/**
 * Server stand-in (test class path), in place of the app's server: an HTTP server on 127.0.0.1
 * (a free port) that answers
 * - POST /Main and /dis/Main: a request envelope as QualezoBaseRequest writes it ("act", "acn",
 *   "aut", "prm"), handed to the action registered in {@link Actions}; the reply is "ret"/"msg"/"pld";
 * - POST /FileUpload: a multipart upload (file part "pic"); stores the file and answers its id and
 *   URL (GetYYLImageFullUrlByIdResponsePayload: imageId, fullurl) under "pld";
 * - GET /files/NAME: a stored file;
 * - GET /app_update.jsp?version=N: the update check's plain JSON {update, force, download}, "true"
 *   when N is below "versionCode" of "appUpdate" in the data file; GET /app_update.apk: the package
 *   (placeholder bytes, no real app).
 * Its state ({@link StubState}) is seeded from stubs/server-data.json.
 */
public final class StubServer {

	public final StubState state;
	private final HttpServer server;

	public StubServer() throws Exception {
		state = new StubState();
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/Main", this::main);
		server.createContext("/dis/Main", this::main);
		server.createContext("/FileUpload", this::upload);
		server.createContext("/files/", this::file);
		server.createContext("/app_update.jsp", this::updateCheck);
		server.createContext("/app_update.apk", this::updatePackage);
		server.setExecutor(Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "stub-server");
			t.setDaemon(true);
			return t;
		}));
		server.start();
	}

	/** "http://127.0.0.1:PORT": the value for the "yaoyaole.server" property. */
	public String baseUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void main(HttpExchange exchange) throws IOException {
		Reply reply;
		try {
			JSONObject envelope = new JSONObject(new String(body(exchange), StandardCharsets.UTF_8));
			String name = envelope.has(QualezoBaseRequest.KEY_ACTION_NAME)
					? envelope.getString(QualezoBaseRequest.KEY_ACTION_NAME) : null;
			int code = envelope.has(QualezoBaseRequest.KEY_ACTION_CODE)
					? envelope.getInt(QualezoBaseRequest.KEY_ACTION_CODE) : 0;
			String aut = envelope.has(QualezoBaseRequest.KEY_AUTHENTICATION_TOKEN)
					? envelope.getString(QualezoBaseRequest.KEY_AUTHENTICATION_TOKEN) : null;
			JSONObject prm = envelope.has(QualezoBaseRequest.KEY_PARAMETER)
					? envelope.getJSONObject(QualezoBaseRequest.KEY_PARAMETER) : new JSONObject();
			Action action = Actions.find(name, code);
			if (action == null) {
				reply = Reply.fail(Reply.ERROR, "unknown action " + name + " (" + code + ")");
			} else {
				synchronized (state) {
					reply = action.handle(new Call(state, aut, prm));
				}
			}
		} catch (Call.NotLoggedIn e) {
			reply = Reply.fail(Reply.LOGIN_EXPIRED, "login expired");
		} catch (Exception e) {
			e.printStackTrace();
			reply = Reply.fail(Reply.ERROR, String.valueOf(e));
		}
		send(exchange, 200, "application/json; charset=UTF-8",
				reply.toJSONString().getBytes(StandardCharsets.UTF_8));
	}

	private void upload(HttpExchange exchange) throws IOException {
		Reply reply;
		try {
			String type = exchange.getRequestHeaders().getFirst("Content-Type");
			int at = type == null ? -1 : type.indexOf("boundary=");
			if (!"POST".equals(exchange.getRequestMethod()) || at < 0) {
				throw new IllegalArgumentException("not a multipart POST");
			}
			byte[][] file = filePart(body(exchange), type.substring(at + 9).replace("\"", ""), "pic");
			if (file == null) {
				throw new IllegalArgumentException("no file part \"pic\"");
			}
			String fileName = new String(file[0], StandardCharsets.UTF_8);
			int dot = fileName.lastIndexOf('.');
			String name;
			synchronized (state) {
				name = state.store(dot < 0 ? "" : fileName.substring(dot), file[1]);
			}
			GetYYLImageFullUrlByIdResponsePayload payload = new GetYYLImageFullUrlByIdResponsePayload();
			payload.setImageId(name);
			payload.setFullurl(baseUrl() + "/files/" + name);
			reply = Reply.ok(payload);
		} catch (Exception e) {
			reply = Reply.fail(Reply.ERROR, String.valueOf(e));
		}
		send(exchange, 200, "application/json; charset=UTF-8",
				reply.toJSONString().getBytes(StandardCharsets.UTF_8));
	}

	private void file(HttpExchange exchange) throws IOException {
		String name = exchange.getRequestURI().getPath().substring("/files/".length());
		File f = new File(state.uploadDir, name);
		if (name.contains("/") || !f.isFile()) {
			send(exchange, 404, "text/plain", new byte[0]);
		} else {
			send(exchange, 200, "application/octet-stream", Files.readAllBytes(f.toPath()));
		}
	}

	private void updateCheck(HttpExchange exchange) throws IOException {
		String query = exchange.getRequestURI().getQuery();
		java.util.regex.Matcher version = java.util.regex.Pattern.compile("(^|&)version=(\\d+)")
				.matcher(query == null ? "" : query);
		org.json.JSONObject latest = state.data.optJSONObject("appUpdate");
		org.json.JSONObject answer = new org.json.JSONObject();
		try {
			boolean newer = latest != null && version.find()
					&& Integer.parseInt(version.group(2)) < latest.optInt("versionCode");
			answer.put("update", String.valueOf(newer));
			answer.put("force", latest == null ? "false" : latest.optString("force", "false"));
			answer.put("download", baseUrl() + "/app_update.apk");
		} catch (org.json.JSONException e) {
			throw new IOException(e);
		}
		send(exchange, 200, "application/json; charset=UTF-8", answer.toString().getBytes(StandardCharsets.UTF_8));
	}

	private void updatePackage(HttpExchange exchange) throws IOException {
		org.json.JSONObject latest = state.data.optJSONObject("appUpdate");
		String content = "stand-in package, version " + (latest == null ? "" : latest.optInt("versionCode"));
		send(exchange, 200, "application/vnd.android.package-archive", content.getBytes(StandardCharsets.UTF_8));
	}

	/** { file name, content } of the multipart part with that field name, or null. */
	static byte[][] filePart(byte[] body, String boundary, String field) {
		byte[] first = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		byte[] blankLine = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
		int pos = indexOf(body, first, 0);
		if (pos < 0) {
			return null;
		}
		pos += first.length;
		// each part: CRLF, headers, blank line, content, CRLF--boundary; "--" after it ends the body
		while (pos + 2 <= body.length && !(body[pos] == '-' && body[pos + 1] == '-')) {
			int headersEnd = indexOf(body, blankLine, pos);
			int next = headersEnd < 0 ? -1 : indexOf(body, delimiter, headersEnd + 4);
			if (next < 0) {
				return null;
			}
			String headers = new String(body, pos, headersEnd - pos, StandardCharsets.UTF_8);
			if (headers.contains("name=\"" + field + "\"")) {
				int f = headers.indexOf("filename=\"");
				String fileName = f < 0 ? "" : headers.substring(f + 10, headers.indexOf('"', f + 10));
				byte[] content = new byte[next - headersEnd - 4];
				System.arraycopy(body, headersEnd + 4, content, 0, content.length);
				return new byte[][] { fileName.getBytes(StandardCharsets.UTF_8), content };
			}
			pos = next + delimiter.length;
		}
		return null;
	}

	/** Index of pattern in data at or after start, or -1. */
	private static int indexOf(byte[] data, byte[] pattern, int start) {
		outer: for (int i = start; i + pattern.length <= data.length; i++) {
			for (int j = 0; j < pattern.length; j++) {
				if (data[i + j] != pattern[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}

	private static byte[] body(HttpExchange exchange) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		InputStream in = exchange.getRequestBody();
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) != -1) {
			bytes.write(buffer, 0, n);
		}
		return bytes.toByteArray();
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] content)
			throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, content.length == 0 ? -1 : content.length);
		OutputStream out = exchange.getResponseBody();
		out.write(content);
		out.close();
	}
}

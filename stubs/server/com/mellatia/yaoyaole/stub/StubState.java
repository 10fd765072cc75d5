package com.mellatia.yaoyaole.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Server stand-in (test class path): its state, held in memory and seeded from the plain data file
 * stubs/server-data.json (a JSON object of lists: "users", ...; the system property
 * "yaoyaole.stub.data" names another file). Actions read and change it; the server runs one action
 * at a time, so they need no locking of their own.
 */
public final class StubState {

	public static final String DATA_PROPERTY = "yaoyaole.stub.data";

	/** The data file's content; changes stay in memory. */
	public final JSONObject data;
	/** Where /FileUpload stores the files. */
	public final File uploadDir;

	private final Map<String, JSONObject> sessions = new HashMap<String, JSONObject>();
	// New ids count on from here, above every id the data file seeds.
	private int lastId = 10000;

	StubState() throws Exception {
		File file = new File(System.getProperty(DATA_PROPERTY, "stubs/server-data.json"));
		data = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
		uploadDir = Files.createTempDirectory("stub-uploads").toFile();
		uploadDir.deleteOnExit();
	}

	/** The list stored under key (an empty one is added when the file has none). */
	public JSONArray list(String key) throws Exception {
		JSONArray list = data.optJSONArray(key);
		if (list == null) {
			list = new JSONArray();
			data.put(key, list);
		}
		return list;
	}

	/** The first entry of the list whose field equals value, or null. */
	public JSONObject find(String key, String field, String value) throws Exception {
		JSONArray list = list(key);
		for (int i = 0; i < list.length(); i++) {
			JSONObject item = list.getJSONObject(i);
			if (value != null && value.equals(item.optString(field, null))) {
				return item;
			}
		}
		return null;
	}

	/** A new id, unique in this run. */
	public String nextId(String prefix) {
		return prefix + (++lastId);
	}

	/** Starts a session for the user and returns its token ("aut"). */
	public String login(JSONObject user) {
		String aut = UUID.randomUUID().toString().replace("-", "");
		sessions.put(aut, user);
		return aut;
	}

	/** Ends the session of this token. */
	public void logout(String aut) {
		sessions.remove(aut);
	}

	/** The user whose session token this is, or null. */
	public JSONObject userFor(String aut) {
		return aut == null ? null : sessions.get(aut);
	}

	/** Stores an uploaded file and returns its name in uploadDir. */
	String store(String extension, byte[] content) throws IOException {
		String name = nextId("img") + extension;
		Files.write(new File(uploadDir, name).toPath(), content);
		return name;
	}
}

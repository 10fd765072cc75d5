package org.afinal.simplecache;

import android.content.Context;

import com.qualezo.protocol.json.JSONException;
import com.qualezo.protocol.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for ASimpleCache's ACache (no registry serves it): a file cache in the app's cache folder
 * (cacheDir/ACache, one file a key), with the members the app calls. Unlike the library it takes and gives
 * the protocol's com.qualezo.protocol.json.JSONObject, as the callers pass it.
 */
public class ACache {

	private static final Map<String, ACache> instances = new HashMap<String, ACache>();

	private final File dir;

	private ACache(File dir) {
		this.dir = dir;
	}

	public static synchronized ACache get(Context ctx) {
		File dir = new File(ctx.getCacheDir(), "ACache");
		ACache cache = instances.get(dir.getAbsolutePath());
		if (cache == null) {
			cache = new ACache(dir);
			instances.put(dir.getAbsolutePath(), cache);
		}
		return cache;
	}

	private File file(String key) {
		return new File(dir, String.valueOf(key.hashCode()));
	}

	public synchronized void put(String key, JSONObject value) {
		dir.mkdirs();
		try (OutputStream out = new FileOutputStream(file(key))) {
			out.write(value.toString().getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** The object last put under key, or null when there is none (or it can't be read). */
	public synchronized JSONObject getAsJSONObject(String key) {
		File f = file(key);
		if (!f.exists()) {
			return null;
		}
		try (InputStream in = new FileInputStream(f)) {
			byte[] data = new byte[(int) f.length()];
			int n = 0;
			while (n < data.length) {
				int r = in.read(data, n, data.length - n);
				if (r < 0) {
					break;
				}
				n += r;
			}
			return new JSONObject(new String(data, 0, n, StandardCharsets.UTF_8));
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
}

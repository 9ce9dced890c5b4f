// Stand-in for the Firebase Realtime Database client, which is not served here: one in-memory tree
// for the whole app, first read from the JSON file that the system property firebase.data names.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {
	
	private static FirebaseDatabase instance;
	
	final HashMap<String, Object> root = new HashMap<>();
	final List<DatabaseReference> watchers = new ArrayList<>();
	
	public static synchronized FirebaseDatabase getInstance() {
		// Needs no initialized FirebaseApp here, unlike the real getInstance, which throws when
		// the default app is missing.
		if (instance == null) {
			instance = new FirebaseDatabase();
			String file = System.getProperty("firebase.data");
			if (file != null) {
				try {
					instance.root.putAll((Map<String, Object>) fromJson(new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8))));
				}
				catch (Exception e) {
					throw new IllegalStateException("firebase.data: " + file, e);
				}
			}
		}
		return instance;
	}
	
	/** Calls back on the main thread, as the real client does. */
	static void post(Runnable callback) {
		new Handler(Looper.getMainLooper()).post(callback);
	}
	
	public DatabaseReference getReference(String path) {
		// Any path is taken here; the real client throws DatabaseException for paths containing
		// '.', '#', '$', '[' or ']'.
		return new DatabaseReference(this, path);
	}
	
	static String[] split(String path) {
		String trimmed = path.replaceAll("^/+|/+$", "");
		return trimmed.isEmpty() ? new String[0] : trimmed.split("/+");
	}
	
	/** The value at the path, or null where the tree has none. */
	static Object get(Object node, String[] path) {
		for (String key : path) {
			node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
		}
		return node;
	}
	
	/** A deep copy, so that no caller holds a part of the tree. */
	static Object copy(Object value) {
		if (value instanceof Map) {
			HashMap<String, Object> map = new HashMap<>();
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
				if (entry.getValue() != null) {
					map.put(String.valueOf(entry.getKey()), copy(entry.getValue()));
				}
			}
			return map;
		}
		if (value instanceof List) {
			ArrayList<Object> list = new ArrayList<>();
			for (Object item : (List<?>) value) {
				list.add(copy(item));
			}
			return list;
		}
		return value;
	}
	
	private static Object fromJson(Object json) throws Exception {
		if (json instanceof JSONObject) {
			HashMap<String, Object> map = new HashMap<>();
			for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext();) {
				String key = keys.next();
				map.put(key, fromJson(((JSONObject) json).get(key)));
			}
			return map;
		}
		if (json instanceof JSONArray) {
			ArrayList<Object> list = new ArrayList<>();
			for (int i = 0; i < ((JSONArray) json).length(); i++) {
				list.add(fromJson(((JSONArray) json).get(i)));
			}
			return list;
		}
		return json == JSONObject.NULL ? null : json;
	}
}

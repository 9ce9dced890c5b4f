// Stand-in for the Firebase Realtime Database client, which is not served here: a copy of one node
// of the in-memory tree, taken when it was read.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeSet;

public class DataSnapshot {
	
	private final String key;
	private final Object value;
	
	DataSnapshot(String key, Object value) {
		this.key = key;
		this.value = value;
	}
	
	public String getKey() {
		return key;
	}
	
	/** The node's value, a HashMap for a node with children; null where the path holds nothing. */
	public Object getValue() {
		return value;
	}
	
	public <T> T getValue(GenericTypeIndicator<T> type) {
		// Only casts here, unchecked; the real client converts the stored value to the type the
		// indicator names.
		return (T) value;
	}
	
	public DataSnapshot child(String path) {
		String[] keys = FirebaseDatabase.split(path);
		return new DataSnapshot(keys[keys.length - 1], FirebaseDatabase.get(value, keys));
	}
	
	public Iterable<DataSnapshot> getChildren() {
		ArrayList<DataSnapshot> children = new ArrayList<>();
		if (value instanceof Map) {
			for (Object childKey : new TreeSet<Object>(((Map<?, ?>) value).keySet())) {
				children.add(new DataSnapshot((String) childKey, ((Map<?, ?>) value).get(childKey)));
			}
		}
		return children;
	}
}

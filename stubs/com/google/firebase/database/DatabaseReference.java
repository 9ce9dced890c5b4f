// Stand-in for the Firebase Realtime Database client, which is not served here: a path in the
// in-memory tree of FirebaseDatabase. Listeners are called on the main thread, as the real client
// calls them.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class DatabaseReference {
	
	private final FirebaseDatabase database;
	private final String[] path;
	private ChildEventListener childListener;
	
	DatabaseReference(FirebaseDatabase database, String path) {
		this.database = database;
		this.path = FirebaseDatabase.split(path);
	}
	
	public ChildEventListener addChildEventListener(ChildEventListener listener) {
		DatabaseReference watcher = new DatabaseReference(database, String.join("/", path));
		watcher.childListener = listener;
		synchronized (database) {
			database.watchers.add(watcher);
			watcher.report(null, snapshot().getValue());
		}
		return listener;
	}
	
	public void removeEventListener(ChildEventListener listener) {
		synchronized (database) {
			database.watchers.removeIf(watcher -> watcher.childListener == listener);
		}
	}
	
	public void addListenerForSingleValueEvent(final ValueEventListener listener) {
		final DataSnapshot snapshot;
		synchronized (database) {
			snapshot = snapshot();
		}
		FirebaseDatabase.post(() -> listener.onDataChange(snapshot));
	}
	
	/**
	 * Returns nothing here, while the real setValue returns a Task that completes once the server
	 * accepts the write.
	 */
	public void setValue(Object value) {
		synchronized (database) {
			ArrayList<Object> before = new ArrayList<>();
			for (DatabaseReference watcher : database.watchers) {
				before.add(watcher.snapshot().getValue());
			}
			if (path.length == 0) {
				database.root.clear();
				if (value instanceof Map) {
					database.root.putAll((Map<String, Object>) FirebaseDatabase.copy(value));
				}
			}
			else {
				Map<String, Object> parent = database.root;
				for (int i = 0; i < path.length - 1; i++) {
					if (!(parent.get(path[i]) instanceof Map)) {
						parent.put(path[i], new HashMap<String, Object>());
					}
					parent = (Map<String, Object>) parent.get(path[i]);
				}
				if (value == null) {
					parent.remove(path[path.length - 1]);
				}
				else {
					parent.put(path[path.length - 1], FirebaseDatabase.copy(value));
				}
			}
			for (int i = 0; i < before.size(); i++) {
				DatabaseReference watcher = database.watchers.get(i);
				watcher.report(before.get(i), watcher.snapshot().getValue());
			}
		}
	}
	
	private DataSnapshot snapshot() {
		return new DataSnapshot(path.length == 0 ? null : path[path.length - 1], FirebaseDatabase.copy(FirebaseDatabase.get(database.root, path)));
	}
	
	/** Tells this watcher's listener which children a change of its node added, changed or removed. */
	private void report(Object before, Object after) {
		// Only added, changed and removed children are reported; onChildMoved never fires here,
		// though the real client calls it when a child's order changes.
		final Map<?, ?> old = before instanceof Map ? (Map<?, ?>) before : Collections.emptyMap();
		final Map<?, ?> now = after instanceof Map ? (Map<?, ?>) after : Collections.emptyMap();
		final ChildEventListener listener = childListener;
		String previous = null;
		for (final DataSnapshot child : new DataSnapshot(null, after).getChildren()) {
			final String previousKey = previous;
			if (!old.containsKey(child.getKey())) {
				FirebaseDatabase.post(() -> listener.onChildAdded(child, previousKey));
			}
			else if (!old.get(child.getKey()).equals(child.getValue())) {
				FirebaseDatabase.post(() -> listener.onChildChanged(child, previousKey));
			}
			previous = child.getKey();
		}
		for (final DataSnapshot child : new DataSnapshot(null, before).getChildren()) {
			if (!now.containsKey(child.getKey())) {
				FirebaseDatabase.post(() -> listener.onChildRemoved(child));
			}
		}
	}
}

// Stand-in for Firebase Realtime Database's DatabaseReference: a slash path into the JSON tree that
// FirebaseDatabase reads from its data file.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;

import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class DatabaseReference {
    /** Listeners added and not yet removed: only these are called. */
    private static final Set<ValueEventListener> LISTENING = Collections.synchronizedSet(new HashSet<ValueEventListener>());
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(path + "/" + pathString);
    }

    /**
     * Like the real client, answers on the main thread after the caller returns: with the node's
     * snapshot, or with onCancelled when the data file can't be read or parsed.
     */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        LISTENING.add(listener);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!LISTENING.contains(listener)) {
                    return;
                }
                Object node;
                try {
                    node = FirebaseDatabase.readTree();
                } catch (IOException | JSONException e) {
                    listener.onCancelled(new DatabaseError(e.getMessage(), "path " + path));
                    return;
                }
                String key = null;
                for (String part : path.split("/")) {
                    if (!part.isEmpty()) {
                        key = part;
                        node = DataSnapshot.childValue(node, part);
                    }
                }
                listener.onDataChange(new DataSnapshot(key, node));
            }
        });
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        LISTENING.remove(listener);
    }
}

// Stand-in for Firebase Realtime Database's DatabaseReference: a slash path into the JSON tree that
// FirebaseDatabase reads from its data file.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;

import java.io.IOException;

public class DatabaseReference {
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
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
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
}

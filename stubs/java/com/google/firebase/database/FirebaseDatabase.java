// Stand-in for Firebase Realtime Database (neither its client nor its server can be had here). The
// whole database is one JSON tree read from a file: the system property "firebase.database" names
// it; unset, the sample firebase-database.json shipped in stubs/resources is read.
package com.google.firebase.database;

import org.json.JSONException;
import org.json.JSONTokener;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class FirebaseDatabase {
    private static final String FILE_PROPERTY = "firebase.database";
    private static final String SAMPLE = "/firebase-database.json";
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }

    /** Reads the tree anew on every call, so each listener sees the file as it is now. */
    static Object readTree() throws IOException, JSONException {
        String file = System.getProperty(FILE_PROPERTY);
        InputStream in = file != null ? new FileInputStream(file) : FirebaseDatabase.class.getResourceAsStream(SAMPLE);
        if (in == null) {
            throw new FileNotFoundException(SAMPLE);
        }
        try (InputStream stream = in) {
            return new JSONTokener(new String(stream.readAllBytes(), StandardCharsets.UTF_8)).nextValue();
        }
    }
}

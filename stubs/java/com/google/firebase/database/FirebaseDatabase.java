// Stand-in for Firebase Realtime Database (neither its client nor its server can be had here). The
// whole database is one JSON tree read from a file: the system property "firebase.database" names
// it; unset, the sample firebase-database.json shipped in stubs/resources is read.
package com.google.firebase.database;

import org.json.JSONException;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class FirebaseDatabase {
    public static final String FILE_PROPERTY = "firebase.database";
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
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return new JSONTokener(out.toString("UTF-8")).nextValue();
        }
    }
}

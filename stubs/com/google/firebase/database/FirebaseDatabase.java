// Stand-in for Firebase Realtime Database's FirebaseDatabase: the database is a JSON file whose
// path is the system property "musicworld.firebase.json". Listeners are answered at once from
// it; with no such setting or no readable file they are answered onCancelled. No network.
package com.google.firebase.database;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class FirebaseDatabase {
    public static final String SETTING = "musicworld.firebase.json";
    private static FirebaseDatabase instance;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    /** Reads the whole database; throws DatabaseException when it can't be had. */
    JSONObject readRoot() {
        String file = System.getProperty(SETTING);
        if (file == null || file.trim().isEmpty()) {
            throw new DatabaseException("No database file set (" + SETTING + ")");
        }
        try {
            return new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            throw new DatabaseException("Can't read database file " + file + ": " + e.getMessage());
        }
    }
}

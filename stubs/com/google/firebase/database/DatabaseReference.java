// Stand-in for Firebase Realtime Database's DatabaseReference: a slash-separated path under the
// root of the stand-in database (see FirebaseDatabase).
package com.google.firebase.database;

import org.json.JSONObject;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    /** Answers the listener at once with the value at this path (null when absent). */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        Object value;
        try {
            value = database.readRoot();
        } catch (DatabaseException e) {
            listener.onCancelled(new DatabaseError(DatabaseError.UNAVAILABLE, e.getMessage()));
            return listener;
        }
        if (!path.isEmpty()) {
            for (String name : path.split("/")) {
                value = value instanceof JSONObject ? ((JSONObject) value).opt(name) : null;
            }
        }
        // Called once, synchronously; Firebase calls back later on the main thread and again on
        // every change.
        listener.onDataChange(new DataSnapshot(getKey(), value == JSONObject.NULL ? null : value));
        return listener;
    }
}

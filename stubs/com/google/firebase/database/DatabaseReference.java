// Stand-in for Firebase's DatabaseReference: a path in the JSON tree that FirebaseDatabase names.
package com.google.firebase.database;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(path.isEmpty() ? name : path + "/" + name);
    }

    /** Hands the listener a snapshot of this path at once, as Firebase does when it attaches. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        Object value;
        try {
            String file = System.getProperty("firebase.database", "stubs/database.json");
            value = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            for (String key : path.isEmpty() ? new String[0] : path.split("/")) {
                value = value instanceof JSONObject ? ((JSONObject) value).opt(key) : null;
            }
        } catch (Exception e) {
            listener.onCancelled(new DatabaseError(e.toString()));
            return listener;
        }
        // Called synchronously, once; Firebase calls back later, and on every change.
        listener.onDataChange(new DataSnapshot(value));
        return listener;
    }
}

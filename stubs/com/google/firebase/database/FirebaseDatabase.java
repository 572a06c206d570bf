// Stand-in for Firebase Realtime Database, which no registry here serves: the database is a JSON
// tree, as Firebase exports it, read from the file named by the system property
// "firebase.database" (default stubs/database.json).
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    /**
     * Needs no initialized FirebaseApp, unlike Firebase.
     */
    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }
}

// Stand-in for Firebase's ValueEventListener: told of a path's content, or of why it can't be read.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}

// Stand-in for the Firebase Realtime Database's ValueEventListener (library not served here; see
// README). onCancelled is never called by the stand-in.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}

// Stand-in for Cloud Firestore's ListenerRegistration (library not served here; see README).
package com.google.firebase.firestore;

/** What addSnapshotListener hands back: remove() stops the listener. */
public interface ListenerRegistration {
    void remove();
}

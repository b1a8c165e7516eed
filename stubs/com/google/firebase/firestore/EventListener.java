// Stand-in for Cloud Firestore's EventListener (library not served here; see README).
package com.google.firebase.firestore;

/** Receives snapshots; the stand-in never reports an error (error is always null). */
public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}

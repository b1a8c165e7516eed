// Stand-in for Cloud Firestore's FirebaseFirestoreException (library not served here; see README).
package com.google.firebase.firestore;

/** Why a Firestore call failed (here: an update of a document that does not exist). */
public class FirebaseFirestoreException extends Exception {

    public FirebaseFirestoreException(String message) {
        super(message);
    }
}

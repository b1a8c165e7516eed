// Stand-in for Cloud Firestore's CollectionReference (library not served here; see README).
package com.google.firebase.firestore;

import java.util.HashMap;

/** A collection: its documents, and a query over all of them. */
public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore store, String path) {
        super(store, path, new HashMap<String, Object>());
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(store, path + "/" + documentPath);
    }
}

// Stand-in for Cloud Firestore's QuerySnapshot (library not served here; see README).
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The documents a query found, in id order. */
public class QuerySnapshot implements Iterable<QueryDocumentSnapshot> {

    private final List<DocumentSnapshot> documents;

    QuerySnapshot(List<DocumentSnapshot> documents) {
        this.documents = documents;
    }

    public int size() {
        return documents.size();
    }

    public List<DocumentSnapshot> getDocuments() {
        return documents;
    }

    @Override
    public Iterator<QueryDocumentSnapshot> iterator() {
        List<QueryDocumentSnapshot> found = new ArrayList<>();
        for (DocumentSnapshot document : documents) {
            found.add((QueryDocumentSnapshot) document);
        }
        return found.iterator();
    }
}

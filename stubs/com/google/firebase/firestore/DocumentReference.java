// Stand-in for Cloud Firestore's DocumentReference (library not served here; see README).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.Map;

/** One document: write it (set replaces, update merges), read it, delete it, listen to it. */
public class DocumentReference {

    private final FirebaseFirestore store;
    private final String path;

    DocumentReference(FirebaseFirestore store, String path) {
        this.store = store;
        this.path = path;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(store, path + "/" + collectionPath);
    }

    public Task<Void> set(Map<String, Object> data) {
        Map<String, Object> copy = new HashMap<>();
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            copy.put(entry.getKey(), FirebaseFirestore.normalize(entry.getValue()));
        }
        store.write(path, copy);
        return done(null);
    }

    /** Field/value pairs; fails (and writes nothing) when the document does not exist. */
    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        synchronized (store) {
            Map<String, Object> data = store.read(path);
            if (data == null) {
                return done(new FirebaseFirestoreException("NOT_FOUND: No document to update: " + path));
            }
            data.put(field, FirebaseFirestore.normalize(value));
            // An odd count of extra arguments silently drops the last one in this stub, unlike
            // Firestore, which throws IllegalArgumentException; field names are also stored as
            // literal keys here, where Firestore reads dots as nested field paths.
            for (int i = 0; i + 1 < moreFieldsAndValues.length; i += 2) {
                data.put((String) moreFieldsAndValues[i], FirebaseFirestore.normalize(moreFieldsAndValues[i + 1]));
            }
            store.write(path, data);
        }
        return done(null);
    }

    public Task<Void> delete() {
        store.write(path, null);
        return done(null);
    }

    public Task<DocumentSnapshot> get() {
        TaskCompletionSource<DocumentSnapshot> source = new TaskCompletionSource<>();
        source.setResult(FirebaseFirestore.snapshot(path, store.read(path)));
        return source.getTask();
    }

    /** The listener gets the current state once (posted), then every change, until remove(). */
    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        Registration registration = new Registration(listener);
        store.listen(path, registration);
        return registration;
    }

    /**
     * Tasks come back already complete in this stub, unlike Firestore, where a write's task
     * completes only once the server acknowledges it.
     */
    private static Task<Void> done(Exception failure) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        if (failure == null) {
            source.setResult(null);
        } else {
            source.setException(failure);
        }
        return source.getTask();
    }

    class Registration implements ListenerRegistration {
        private final EventListener<DocumentSnapshot> listener;
        private volatile boolean removed;

        Registration(EventListener<DocumentSnapshot> listener) {
            this.listener = listener;
        }

        void deliver(final DocumentSnapshot snapshot) {
            FirebaseFirestore.post(new Runnable() {
                @Override
                public void run() {
                    if (!removed) {
                        listener.onEvent(snapshot, null);
                    }
                }
            });
        }

        void cancel() {
            removed = true;
        }

        @Override
        public void remove() {
            cancel();
            store.unlisten(path, this);
        }
    }
}

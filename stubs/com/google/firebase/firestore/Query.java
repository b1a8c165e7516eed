// Stand-in for Cloud Firestore's Query (library not served here; see README).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.Map;

/** The documents of one collection whose fields equal the given values (filters chain). */
public class Query {

    final FirebaseFirestore store;
    final String path;
    private final Map<String, Object> filters;

    Query(FirebaseFirestore store, String path, Map<String, Object> filters) {
        this.store = store;
        this.path = path;
        this.filters = filters;
    }

    public Query whereEqualTo(String field, Object value) {
        Map<String, Object> more = new HashMap<>(filters);
        more.put(field, FirebaseFirestore.normalize(value));
        return new Query(store, path, more);
    }

    public Task<QuerySnapshot> get() {
        TaskCompletionSource<QuerySnapshot> source = new TaskCompletionSource<>();
        source.setResult(new QuerySnapshot(store.list(path, filters)));
        return source.getTask();
    }
}

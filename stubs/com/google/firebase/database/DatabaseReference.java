// Stand-in for the Firebase Realtime Database's DatabaseReference (library not served here; see
// README): a path in FirebaseDatabase's in-memory tree.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DatabaseReference {

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    public Task<Void> setValue(Object value) {
        database.write(path, value);
        return Tasks.forResult(null);
    }

    public OnDisconnect onDisconnect() {
        return new OnDisconnect(database, path);
    }

    /** Fires with the current value (posted), then on every change, until removed. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(path, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.unlisten(path, listener);
    }
}

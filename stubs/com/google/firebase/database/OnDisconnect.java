// Stand-in for the Firebase Realtime Database's OnDisconnect (library not served here; see
// README): a write kept until FirebaseDatabase.setConnected(false) reports the connection lost.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class OnDisconnect {

    private final FirebaseDatabase database;
    private final String path;

    OnDisconnect(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public Task<Void> setValue(Object value) {
        database.writeOnDisconnect(path, value);
        return Tasks.forResult(null);
    }
}

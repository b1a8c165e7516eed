// Stand-in for the Firebase Realtime Database's FirebaseDatabase (library not served here; see
// README). A small working replacement: one in-memory tree of values per process; value
// listeners get the current value at once and every change after, on the main thread (posted to
// the main Looper). ".info/connected" holds this client's connection state, true from the start.
//
// Tests: FirebaseDatabase.setConnected(false) reports a lost connection (".info/connected"
// becomes false, and the values set through onDisconnect() are written, as the server does when
// a client goes away); FirebaseDatabase.setConnected(true) reports it restored.
// FirebaseDatabase.resetStore() (in @Before) forgets every value and listener and reconnects.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {

    static final String CONNECTED = ".info/connected";
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private final Map<String, Object> values = new HashMap<>();
    private final Map<String, List<ValueEventListener>> listeners = new HashMap<>();
    // path -> value written when the connection ends
    private final Map<String, Object> onDisconnect = new LinkedHashMap<>();

    private FirebaseDatabase() {
        values.put(CONNECTED, true);
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    /** Reports a lost (false) or restored (true) connection to ".info/connected" listeners. */
    public static void setConnected(boolean connected) {
        synchronized (INSTANCE) {
            if (!connected) {
                for (Map.Entry<String, Object> entry : INSTANCE.onDisconnect.entrySet()) {
                    INSTANCE.write(entry.getKey(), entry.getValue());
                }
                INSTANCE.onDisconnect.clear();
            }
            INSTANCE.write(CONNECTED, connected);
        }
    }

    /** Forgets every value, listener and onDisconnect write; connected again. */
    public static void resetStore() {
        synchronized (INSTANCE) {
            INSTANCE.values.clear();
            INSTANCE.listeners.clear();
            INSTANCE.onDisconnect.clear();
            INSTANCE.values.put(CONNECTED, true);
        }
    }

    synchronized void write(String path, Object value) {
        Object old = values.put(path, value);
        if (old == null ? value != null : !old.equals(value)) {
            List<ValueEventListener> list = listeners.get(path);
            if (list != null) {
                for (ValueEventListener listener : list) {
                    deliver(path, listener, value);
                }
            }
        }
    }

    synchronized void writeOnDisconnect(String path, Object value) {
        onDisconnect.put(path, value);
    }

    synchronized void listen(String path, ValueEventListener listener) {
        List<ValueEventListener> list = listeners.get(path);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(path, list);
        }
        list.add(listener);
        deliver(path, listener, values.get(path));
    }

    synchronized void unlisten(String path, ValueEventListener listener) {
        List<ValueEventListener> list = listeners.get(path);
        if (list != null) {
            list.remove(listener);
        }
    }

    private void deliver(final String path, final ValueEventListener listener, final Object value) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                boolean still;
                synchronized (FirebaseDatabase.this) {
                    List<ValueEventListener> list = listeners.get(path);
                    still = list != null && list.contains(listener);
                }
                if (still) {
                    listener.onDataChange(new DataSnapshot(value));
                }
            }
        });
    }
}

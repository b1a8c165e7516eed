// Stand-in for Cloud Firestore's FirebaseFirestore (library not served here; see README).
// A small working replacement: ONE in-memory store per process, shared by every screen, so two
// screens in one process play against each other through it as two phones would through the
// server. Writes take effect at once; Task results and snapshot listeners are delivered on the
// main thread (posted to the main Looper: a test sees them after idling it).
//
// Tests: call FirebaseFirestore.resetStore() in @Before. It forgets every document and every
// snapshot listener, then loads the server's own data again from server_data.json beside this
// file: a JSON object mapping a document path ("ChatbotUsers/Males/Males/1") to its fields
// (whole numbers are stored as Long, true/false as Boolean, text as String).
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {

    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    // document path -> fields; sorted, so a collection lists its documents in id order
    private final TreeMap<String, Map<String, Object>> documents = new TreeMap<>();
    private final Map<String, List<DocumentReference.Registration>> listeners = new HashMap<>();
    private boolean loaded;

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    /** Empties the store and drops every listener, then loads the server's own data again. */
    public static void resetStore() {
        synchronized (INSTANCE) {
            for (List<DocumentReference.Registration> list : INSTANCE.listeners.values()) {
                for (DocumentReference.Registration registration : list) {
                    registration.cancel();
                }
            }
            INSTANCE.listeners.clear();
            INSTANCE.documents.clear();
            INSTANCE.loaded = false;
        }
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    // ---- the store (every access holds the instance lock; callers run on any thread) ----

    synchronized Map<String, Object> read(String path) {
        load();
        Map<String, Object> data = documents.get(path);
        return data == null ? null : new HashMap<>(data);
    }

    synchronized List<DocumentSnapshot> list(String collectionPath, Map<String, Object> filters) {
        load();
        List<DocumentSnapshot> result = new ArrayList<>();
        String prefix = collectionPath + "/";
        for (Map.Entry<String, Map<String, Object>> entry : documents.tailMap(prefix).entrySet()) {
            String path = entry.getKey();
            if (!path.startsWith(prefix)) {
                break;
            }
            String id = path.substring(prefix.length());
            if (id.contains("/")) {
                continue;
            }
            boolean matches = true;
            for (Map.Entry<String, Object> filter : filters.entrySet()) {
                Object value = entry.getValue().get(filter.getKey());
                if (value == null || !value.equals(filter.getValue())) {
                    matches = false;
                }
            }
            if (matches) {
                result.add(new QueryDocumentSnapshot(id, new HashMap<>(entry.getValue())));
            }
        }
        return result;
    }

    /** Replaces (data != null) or deletes (data == null) a document and tells its listeners. */
    synchronized void write(String path, Map<String, Object> data) {
        load();
        Map<String, Object> old = documents.get(path);
        if (data == null) {
            documents.remove(path);
        } else {
            documents.put(path, data);
        }
        boolean changed = old == null ? data != null : !old.equals(data);
        if (changed) {
            List<DocumentReference.Registration> list = listeners.get(path);
            if (list != null) {
                for (DocumentReference.Registration registration : list) {
                    registration.deliver(snapshot(path, data));
                }
            }
        }
    }

    synchronized void listen(String path, DocumentReference.Registration registration) {
        List<DocumentReference.Registration> list = listeners.get(path);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(path, list);
        }
        list.add(registration);
        registration.deliver(snapshot(path, read(path)));
    }

    synchronized void unlisten(String path, DocumentReference.Registration registration) {
        List<DocumentReference.Registration> list = listeners.get(path);
        if (list != null) {
            list.remove(registration);
        }
    }

    static DocumentSnapshot snapshot(String path, Map<String, Object> data) {
        return new DocumentSnapshot(path.substring(path.lastIndexOf('/') + 1),
                data == null ? null : new HashMap<>(data));
    }

    /** Whole numbers are kept as Long, as the server keeps them. */
    static Object normalize(Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        return value;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** The server's own data: documents the game reads and nothing in the app writes. */
    private void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        try {
            InputStream in = FirebaseFirestore.class.getResourceAsStream("server_data.json");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            in.close();
            JSONObject all = new JSONObject(out.toString("UTF-8"));
            Iterator<String> paths = all.keys();
            while (paths.hasNext()) {
                String path = paths.next();
                JSONObject fields = all.getJSONObject(path);
                Map<String, Object> data = new HashMap<>();
                Iterator<String> names = fields.keys();
                while (names.hasNext()) {
                    String name = names.next();
                    data.put(name, normalize(fields.get(name)));
                }
                documents.put(path, data);
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot load server_data.json", e);
        }
    }
}

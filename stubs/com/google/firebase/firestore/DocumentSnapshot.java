// Stand-in for Cloud Firestore's DocumentSnapshot (library not served here; see README).
package com.google.firebase.firestore;

import java.util.Map;

/** A document as read at one moment; a missing document has exists() false and no fields. */
public class DocumentSnapshot {

    private final String id;
    private final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public String getId() {
        return id;
    }

    public String getString(String field) {
        return (String) value(field);
    }

    /** Numbers stored as int or long read back as Long. */
    public Long getLong(String field) {
        Number number = (Number) value(field);
        return number == null ? null : number.longValue();
    }

    public Boolean getBoolean(String field) {
        return (Boolean) value(field);
    }

    private Object value(String field) {
        return data == null ? null : data.get(field);
    }
}

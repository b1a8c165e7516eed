// Stand-in for the Firebase Realtime Database's DataSnapshot (library not served here; see
// README): the value at a path at one moment.
package com.google.firebase.database;

public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public <T> T getValue(Class<T> valueType) {
        return valueType.cast(value);
    }
}

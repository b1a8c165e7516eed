// Stand-in for Firebase Cloud Messaging's RemoteMessage (library not served here; see README).
// A plain stand-in: a message's data (key/value pairs).
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage {

    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getData() {
        return data;
    }
}

// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (library not served here; see
// README). A plain stand-in: the Service base class a message receiver extends. Nothing here
// receives messages from a server; a receiver is driven by calling onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

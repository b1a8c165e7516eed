package com.calmeza.teentani.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.calmeza.teentani.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * Receives the invites FcmNotificationBuilder sends (the keys of its "data") and shows each as a
 * notification. Tapping a challenge opens AcceptChallengeActivity.
 */
public class InviteMessagingService extends FirebaseMessagingService {

    private static final String CHANNEL_ID = "invites";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        String senderName = data.get("sendername");
        Intent intent = new Intent(this, AcceptChallengeActivity.class);
        intent.putExtra("senderid", data.get("senderid"));
        intent.putExtra("betcoins", Long.parseLong(data.get("betcoins")));
        intent.putExtra("UserTurn", Boolean.parseBoolean(data.get("UserTurn")));
        String text = getString(R.string.invite_challenge, senderName, data.get("betcoins"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // One notification per sender: a newer invite from the same player replaces the older
        int id = data.get("senderid").hashCode();
        PendingIntent pendingIntent = PendingIntent.getActivity(this, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.invite_channel), NotificationManager.IMPORTANCE_HIGH));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(text)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        manager.notify(id, builder.build());
    }
}

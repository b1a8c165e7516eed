/*
 * Turns each incoming invite's data map into one notification. isTableInvite picks the tap target:
 * Private_Table with the table's link, or InviteAcceptActivity with the sender, bet and turn as
 * the strings they arrived as. All invites share one high-importance channel. The sender id's hash
 * keys both the pending intent and the notification.
 */
package com.calmeza.teentani.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.calmeza.teentani.PlayerModules.Private_Table;
import com.calmeza.teentani.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * Receives the invites FcmNotificationBuilder sends (its data keys) and shows each as a
 * notification. Tapping a challenge accepts it (InviteAcceptActivity); tapping a table invite
 * opens the table's link in Private_Table, as a shared link does.
 */
public class InviteMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        String senderid = data.get("senderid");
        Intent intent;
        String text;
        // parseBoolean reads anything but "true" in any case, a missing key included, as false, so
        // such a message takes the challenge path.
        if (Boolean.parseBoolean(data.get("isTableInvite"))) {
            // the long form of the link Private_Table shares for its code
            Uri link = Uri.parse("https://links.cardgame.example/?link="
                    + Uri.encode("https://www.cardgame.example/" + data.get("randomCode")));
            // Naming the class makes this view intent explicit, so it reaches Private_Table only.
            intent = new Intent(Intent.ACTION_VIEW, link, this, Private_Table.class);
            text = getString(R.string.tableinvite, data.get("sendername"), data.get("betcoins"));
        } else {
            intent = new Intent(this, InviteAcceptActivity.class);
            intent.putExtra("senderid", senderid);
            intent.putExtra("betcoins", data.get("betcoins"));
            intent.putExtra("UserTurn", data.get("UserTurn"));
            text = getString(R.string.challengeinvite, data.get("sendername"), data.get("betcoins"));
        }
        // Starting an activity from a service context needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // One request code per sender: with FLAG_UPDATE_CURRENT a newer invite from the same
        // sender replaces the older intent's extras. Android 12 and later require a mutability
        // flag.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, senderid.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("invites",
                    getString(R.string.invites), NotificationManager.IMPORTANCE_HIGH));
        }
        // Reusing the sender's hash as the notification id replaces that sender's earlier invite
        // instead of adding a second one.
        manager.notify(senderid.hashCode(), new NotificationCompat.Builder(this, "invites")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(text)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build());
    }
}

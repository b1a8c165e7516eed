package com.calmeza.teentani.fcm;

import android.content.Context;

import com.calmeza.teentani.R;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Sends a game invite to another player's device as an FCM data message: the fields are set one
 * by one, then send() posts {"to": receiverFirebaseToken, "data": {...}} as JSON to the FCM send
 * URL with the server key. The data keys are those of a Users/{id}/Notifications document, so the
 * receiving side reads both alike.
 */
public class FcmNotificationBuilder {

    /** The send URL; null means the string resource fcm_url. Tests point it at a local listener. */
    public static String url;
    /** Reads the resources fcm_url and fcm_server_key; set by every screen (LocalizationActivity). */
    private static Context context;

    private String senderid, sendername, senderImage, randomCode, receiverFirebaseToken, betcoins;
    private boolean tableInvite, userTurn;

    public static void setContext(Context c) {
        context = c.getApplicationContext();
    }

    public static FcmNotificationBuilder initialize() {
        return new FcmNotificationBuilder();
    }

    public FcmNotificationBuilder senderid(String senderid) {
        this.senderid = senderid;
        return this;
    }

    public FcmNotificationBuilder sendername(String sendername) {
        this.sendername = sendername;
        return this;
    }

    public FcmNotificationBuilder senderImage(String senderImage) {
        this.senderImage = senderImage;
        return this;
    }

    public FcmNotificationBuilder randomCode(String randomCode) {
        this.randomCode = randomCode;
        return this;
    }

    public FcmNotificationBuilder tableInvite(boolean tableInvite) {
        this.tableInvite = tableInvite;
        return this;
    }

    public FcmNotificationBuilder receiverFirebaseToken(String receiverFirebaseToken) {
        this.receiverFirebaseToken = receiverFirebaseToken;
        return this;
    }

    public FcmNotificationBuilder betcoins(String betcoins) {
        this.betcoins = betcoins;
        return this;
    }

    public FcmNotificationBuilder userTurn(boolean userTurn) {
        this.userTurn = userTurn;
        return this;
    }

    /** Posts the message on a background thread; an exception is only printed. */
    public void send() {
        final String sendUrl = url != null ? url : context.getString(R.string.fcm_url);
        final String serverKey = context.getString(R.string.fcm_server_key);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject data = new JSONObject();
                    data.put("senderid", senderid);
                    data.put("sendername", sendername);
                    data.put("imgUrl", senderImage);
                    data.put("randomCode", randomCode);
                    data.put("isTableInvite", String.valueOf(tableInvite));
                    data.put("betcoins", betcoins);
                    data.put("UserTurn", String.valueOf(userTurn));
                    JSONObject message = new JSONObject();
                    message.put("to", receiverFirebaseToken);
                    message.put("data", data);

                    HttpURLConnection connection = (HttpURLConnection) new URL(sendUrl).openConnection();
                    try {
                        connection.setRequestMethod("POST");
                        connection.setDoOutput(true);
                        connection.setRequestProperty("Content-Type", "application/json");
                        connection.setRequestProperty("Authorization", "key=" + serverKey);
                        OutputStream out = connection.getOutputStream();
                        try {
                            out.write(message.toString().getBytes(StandardCharsets.UTF_8));
                        } finally {
                            out.close();
                        }
                        connection.getResponseCode();
                    } finally {
                        connection.disconnect();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}

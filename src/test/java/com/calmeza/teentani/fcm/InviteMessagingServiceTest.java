package com.calmeza.teentani.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.calmeza.teentani.Extras.BettingActivity;
import com.calmeza.teentani.Globals;
import com.calmeza.teentani.PlayerModules.PlayOnlineActivity;
import com.calmeza.teentani.R;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.RemoteMessage;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class InviteMessagingServiceTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void reset() {
        FirebaseFirestore.resetStore();
        FirebaseDatabase.resetStore();
    }

    @After
    public void stop() throws Exception {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
            // The game screens' timers outlive them; their threads must not post into the next test.
            for (Field f : controller.get().getClass().getDeclaredFields()) {
                f.setAccessible(true);
                if (f.getType() == Timer.class && f.get(controller.get()) != null) {
                    ((Timer) f.get(controller.get())).cancel();
                }
            }
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A player's Users document as LoginActivity writes it (its token is its id). */
    private static void user(String id, String name, long timestamp) {
        Map<String, Object> user = new HashMap<>();
        user.put("Id", id);
        user.put("Name", name);
        user.put("ImageUrl", "av1");
        user.put("FirebaseToken", id);
        user.put("DeviceType", "android");
        user.put("Timestamp", timestamp);
        user.put("Coins", 1000L);
        user.put("Level", 1L);
        user.put("Total_Earning", 0L);
        user.put("Games_Won", 0L);
        user.put("Win_Streak", 0L);
        user.put("Country", "india");
        FirebaseFirestore.getInstance().collection("Users").document(id).set(user);
        idle();
    }

    /** The phone in use: the "userdata" prefs of the player holding it. */
    private void phoneOf(String id, String name, long timestamp) {
        context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit().clear()
                .putString("id", id).putString("name", name).putLong("timestamp", timestamp)
                .putString("imageUrl", "av1").putLong("coins", 1000).putLong("Total_Games", 3)
                .putBoolean("Vibrate", false).commit();
    }

    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        assertNotNull(intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        started.add(controller);
        idle();
        return controller.get();
    }

    /** The FCM server's part: the message's data handed to the receiving phone's service. */
    private static void deliver(JSONObject data) throws Exception {
        Map<String, String> map = new HashMap<>();
        for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, data.getString(key));
        }
        Robolectric.setupService(InviteMessagingService.class).onMessageReceived(new RemoteMessage(map));
        idle();
    }

    /** Taps the latest notification: sends its content intent and returns the screen it starts. */
    private Intent tap() throws Exception {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        shown.get(shown.size() - 1).contentIntent.send();
        idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static DocumentSnapshot doc(String path) {
        final AtomicReference<DocumentSnapshot> result = new AtomicReference<>();
        String[] parts = path.split("/");
        DocumentReference ref = FirebaseFirestore.getInstance().collection(parts[0]).document(parts[1]);
        for (int i = 2; i < parts.length; i += 2) {
            ref = ref.collection(parts[i]).document(parts[i + 1]);
        }
        ref.get().addOnCompleteListener(task -> result.set(task.getResult()));
        idle();
        return result.get();
    }

    private static String firstName(PlayOnlineActivity activity) {
        return ((TextView) activity.findViewById(R.id.playeronename)).getText().toString();
    }

    @Test
    public void aChallengeSentFromBettingIsAcceptedOnTheOtherPhoneAndBothGamesStart() throws Exception {
        final ArrayBlockingQueue<String> posts = new ArrayBlockingQueue<>(4);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                posts.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                exchange.sendResponseHeaders(200, -1);
                exchange.close();
            }
        });
        server.start();
        FcmNotificationBuilder.url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        try {
            user("al", "Al Green", 100);
            user("bea", "Bea Stone", 200);
            // Bea challenges her buddy Al
            phoneOf("bea", "Bea Stone", 200);
            Intent challenge = new Intent(context, BettingActivity.class)
                    .putExtra("isChallenge", true).putExtra("id", "al").putExtra("coins", 1000L);
            BettingActivity betting = start(BettingActivity.class, challenge);
            betting.findViewById(R.id.playbtn).performClick();
            idle();
            Intent beaGame = shadowOf(betting).getNextStartedActivity();
            PlayOnlineActivity bea = start(PlayOnlineActivity.class, beaGame);
            Dialog waiting = ShadowDialog.getLatestDialog();
            assertTrue(waiting.isShowing());

            String post = posts.poll(5, TimeUnit.SECONDS);
            assertNotNull(post);
            JSONObject message = new JSONObject(post);
            assertEquals(doc("Users/al").getString("FirebaseToken"), message.getString("to"));
            phoneOf("al", "Al Green", 100);
            deliver(message.getJSONObject("data"));

            AcceptChallengeActivity accept = start(AcceptChallengeActivity.class, tap());
            assertTrue(accept.isFinishing());
            Intent alGame = shadowOf(accept).getNextStartedActivity();
            assertTrue(alGame.getBooleanExtra("isnotify", false));
            assertEquals(!beaGame.getBooleanExtra("UserTurn", true), alGame.getBooleanExtra("UserTurn", true));
            // connect started Bea's game, which wrote her coins into the prefs both phones share here
            phoneOf("al", "Al Green", 100);
            PlayOnlineActivity al = start(PlayOnlineActivity.class, alGame);

            assertEquals("al_bea", Globals.datachild);
            assertTrue(doc("GameSessions/al_bea/bea/bea").getBoolean("connect"));
            assertFalse(waiting.isShowing());
            assertEquals("Al", firstName(bea));
            assertEquals("Bea", firstName(al));
            assertEquals(Long.valueOf(500), doc("Users/al").getLong("Coins"));
            assertEquals(Long.valueOf(500), doc("Users/bea").getLong("Coins"));
            // the player whose turn it is places a bead; the other screen shows it
            PlayOnlineActivity first = beaGame.getBooleanExtra("UserTurn", true) ? bea : al;
            PlayOnlineActivity second = first == bea ? al : bea;
            first.findViewById(R.id.question5).performClick();
            idle();
            assertEquals(View.VISIBLE, second.findViewById(R.id.goti5).getVisibility());
        } finally {
            FcmNotificationBuilder.url = null;
            server.stop(0);
        }
    }

    @Test
    public void theInvitedNewerAccountJoinsTheSessionUnderTheChallengersIdFirst() throws Exception {
        user("al", "Al Green", 100);
        phoneOf("zoe", "Zoe Park", 300);
        // as BettingActivity leaves Al's side when he challenges the newer Zoe
        Map<String, Object> waiting = new HashMap<>();
        waiting.put("connect", false);
        FirebaseFirestore.getInstance().collection("GameSessions").document("al_zoe").collection("al").document("al").set(waiting);
        JSONObject data = new JSONObject().put("senderid", "al").put("sendername", "Al Green")
                .put("isTableInvite", "false").put("betcoins", "2000").put("UserTurn", "true");
        deliver(data);

        AcceptChallengeActivity accept = start(AcceptChallengeActivity.class, tap());
        Intent game = shadowOf(accept).getNextStartedActivity();
        assertEquals("al_zoe", Globals.datachild);
        assertEquals("create", doc("GameSessions/al_zoe/zoe/zoe").getString("fRequest"));
        assertTrue(doc("GameSessions/al_zoe/al/al").getBoolean("connect"));
        assertEquals(2000, game.getLongExtra("betgold", 0));
        assertEquals("al", game.getStringExtra("oppositionId"));
        assertEquals("Al Green", game.getStringExtra("player2"));
        assertTrue(game.getBooleanExtra("isChallenge", false));
    }
}

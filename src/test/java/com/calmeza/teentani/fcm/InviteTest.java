/*
 * Plays both ends of an invite in one process. Each test switches the current phone with player,
 * which rewrites the userdata preferences and the Users document. The sender's screen posts its
 * message to a local HTTP server whose handler records the body. deliverAndTap then hands that
 * message to InviteMessagingService and returns the intent of the notification it shows. Every
 * opened screen is kept for teardown, and the screens' timers are held around each idle and
 * stopped after each test.
 */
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
import android.widget.TextView;

import com.calmeza.teentani.Extras.BettingActivity;
import com.calmeza.teentani.Extras.Create_Table;
import com.calmeza.teentani.Globals;
import com.calmeza.teentani.Models.BuddyModel;
import com.calmeza.teentani.PlayerModules.PlayOnlineActivity;
import com.calmeza.teentani.PlayerModules.Private_Table;
import com.calmeza.teentani.R;
import com.calmeza.teentani.ScreenTimers;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.RemoteMessage;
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

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

/** An invite travels: sender -> FCM (the local listener) -> the receiver's service -> a tap. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Every controller that open creates is kept here, so teardown can pause, stop and destroy
     * each screen the test started.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    /**
     * Request bodies the local server received, taken in arrival order by deliverAndTap.
     */
    private final ArrayBlockingQueue<String> posts = new ArrayBlockingQueue<>(4);
    private HttpServer fcm;

    @Before
    public void start() throws Exception {
        FirebaseFirestore.resetStore();
        // Port 0 lets the system pick a free loopback port; it is read back when the URL is built
        // below.
        fcm = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        fcm.createContext("/", exchange -> {
            posts.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // A length of -1 sends a 200 with no body; only the request matters here.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        fcm.start();
        // Points the app's sender at this server, so each push the code sends lands in posts.
        FcmNotificationBuilder.url = "http://127.0.0.1:" + fcm.getAddress().getPort() + "/fcm/send";
    }

    @After
    public void stop() throws Exception {
        // Teardown runs in this order: clear the URL, stop the server, destroy the screens, run
        // what their destruction posted, and only then stop the timers.
        FcmNotificationBuilder.url = null;
        fcm.stop(0);
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        idle();
        // the game screens' timers outlive them; their threads must not post into the next test
        ScreenTimers.stopAll();
    }

    /** Idles the main looper; no timer of the game screens runs by real time. */
    private static void idle() {
        // Holding before the idle keeps due timer tasks from firing while the looper runs; holding
        // again afterwards also catches tasks that the work just run had scheduled.
        ScreenTimers.hold();
        shadowOf(Looper.getMainLooper()).idle();
        ScreenTimers.hold();
    }

    /** This phone's player: "userdata" preferences (one process holds both phones') and Users document. */
    private void player(String id, long timestamp) {
        // clear() first drops the other phone's keys, and commit() writes synchronously, so the
        // next screen reads this player; the id also forms the name, as in "al Player".
        context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit().clear()
                .putString("id", id).putString("name", id + " Player").putString("imageUrl", "av1")
                .putLong("coins", 5000).putLong("timestamp", timestamp).putLong("Total_Games", 1)
                .putBoolean("Sound", false).putBoolean("Vibrate", false).putBoolean("isFacebook", false).commit();
        Map<String, Object> user = new HashMap<>();
        user.put("Id", id);
        user.put("Name", id + " Player");
        user.put("ImageUrl", "av1");
        user.put("DeviceType", "android");
        // The token equals the id, so deliverAndTap can check a message's "to" against the id of
        // the phone it should reach.
        user.put("FirebaseToken", id);
        user.put("Timestamp", timestamp);
        user.put("Coins", 5000L);
        user.put("Country", "");
        user.put("Level", 1L);
        user.put("Total_Earning", 0L);
        user.put("Games_Won", 0L);
        user.put("Win_Streak", 0L);
        user.put("Win_Rate", "0");
        FirebaseFirestore.getInstance().collection("Users").document(id).set(user);
        idle();
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() brings the screen to resumed, and the idle then runs the work it posted while
        // starting.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        started.add(controller);
        idle();
        return controller.get();
    }

    private static Intent next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    /** The server's part: the posted message goes to the service of the phone the token names. */
    private Intent deliverAndTap(String token) throws Exception {
        // poll waits at most five seconds for the sender's request; the message must then be
        // addressed to the receiving phone's token.
        JSONObject message = new JSONObject(posts.poll(5, TimeUnit.SECONDS));
        assertEquals(token, message.getString("to"));
        Map<String, String> data = new HashMap<>();
        JSONObject fields = message.getJSONObject("data");
        // Each value under "data" is copied as a string into the map that RemoteMessage is built
        // from.
        for (Iterator<String> keys = fields.keys(); keys.hasNext(); ) {
            String key = keys.next();
            data.put(key, fields.getString(key));
        }
        // A freshly created service receives the message for the phone whose preferences are
        // current.
        Robolectric.buildService(InviteMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage(data));
        List<Notification> shown = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        // Exactly one notification must be shown, and its text must begin with the sender's name;
        // its content intent is what a tap would launch.
        assertEquals(1, shown.size());
        assertTrue(shown.get(0).extras.getString(Notification.EXTRA_TEXT).startsWith(data.get("sendername")));
        return shadowOf(shown.get(0).contentIntent).getSavedIntent();
    }

    @Test
    public void aChallengeIsAcceptedFromTheNotificationAndBothPlayersReachTheirTurn() throws Exception {
        player("al", 100);
        player("bea", 200);
        Intent challenge = new Intent(context, BettingActivity.class)
                .putExtra("isChallenge", true).putExtra("id", "al").putExtra("coins", 5000L);
        // bea's preferences were written last, so bea challenges al for 5000 coins; pressing play
        // starts bea's game screen, which waits behind a dialog.
        BettingActivity betting = open(BettingActivity.class, challenge);
        betting.findViewById(R.id.playbtn).performClick();
        idle();
        Intent beaGame = next(betting);
        PlayOnlineActivity bea = open(PlayOnlineActivity.class, beaGame);
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertTrue(waiting.isShowing());

        // Rewrites al's data over bea's, so the phone receiving the invite reads as al.
        player("al", 100);
        Intent tapped = deliverAndTap("al");
        InviteAcceptActivity accept = open(InviteAcceptActivity.class, tapped);
        // Accepting sets session "al_bea" and writes fRequest "create" under al's own document,
        // and bea's waiting dialog must close.
        assertEquals("al_bea", Globals.datachild);
        assertEquals("create", FirebaseFirestore.getInstance().collection("GameSessions").document("al_bea")
                .collection("al").document("al").get().getResult().getString("fRequest"));
        assertFalse(waiting.isShowing());
        Intent game = next(accept);
        assertTrue(game.getBooleanExtra("isnotify", false));
        assertEquals(500, game.getLongExtra("betgold", 0));
        PlayOnlineActivity al = open(PlayOnlineActivity.class, game);
        assertEquals("bea", ((TextView) al.findViewById(R.id.playeronename)).getText().toString());
        assertEquals("al", ((TextView) bea.findViewById(R.id.playeronename)).getText().toString());

        // exactly one of them moves first; that one's bead reaches the other's board
        boolean alFirst = game.getBooleanExtra("UserTurn", false);
        // UserTurn is true in exactly one of the two game intents; that player puts a bead on cell
        // 5.
        assertTrue(alFirst != beaGame.getBooleanExtra("UserTurn", false));
        PlayOnlineActivity first = alFirst ? al : bea;
        String firstId = alFirst ? "al" : "bea";
        first.findViewById(R.id.question5).performClick();
        idle();
        DocumentSnapshot moved = FirebaseFirestore.getInstance().collection("GameSessions").document("al_bea")
                .collection(firstId).document(firstId).get().getResult();
        // The move is stored as goat1 "p5" in the mover's document and must reach the other
        // screen's private oppositionBeadslist, read by reflection.
        assertEquals("p5", moved.getString("goat1"));
        Field opposition = PlayOnlineActivity.class.getDeclaredField("oppositionBeadslist");
        opposition.setAccessible(true);
        assertTrue(((List<?>) opposition.get(alFirst ? bea : al)).contains("p5"));
    }

    @Test
    public void aTableInviteTappedJoinsTheCreatorsTable() throws Exception {
        player("alice", 100);
        // alice creates a private table, and pressing play opens her Private_Table screen.
        Create_Table create = open(Create_Table.class, new Intent(context, Create_Table.class));
        create.findViewById(R.id.playbtn).performClick();
        idle();
        Private_Table alice = open(Private_Table.class, next(create));
        BuddyModel frank = new BuddyModel();
        frank.Id = "frank";
        frank.DeviceType = "android";
        frank.FirebaseToken = "frank";
        // The invite is sent before frank's data is written, so the sender still reads as alice;
        // frank's token "frank" is the address the message must carry.
        alice.sendInviteNotification(frank);

        player("frank", 200);
        Private_Table table = open(Private_Table.class, deliverAndTap("frank"));
        assertEquals("alice", ((TextView) table.findViewById(R.id.playeronename)).getText().toString());
        assertEquals("frank", ((TextView) alice.findViewById(R.id.playeronename)).getText().toString());
        // Joining takes 500 from frank's 5000 coins in the Users document, which leaves 4500.
        assertEquals(Long.valueOf(4500), FirebaseFirestore.getInstance().collection("Users").document("frank")
                .get().getResult().getLong("Coins"));
    }
}

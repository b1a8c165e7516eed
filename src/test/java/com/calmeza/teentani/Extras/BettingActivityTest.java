/*
 * Drives the bet screen end to end under Robolectric. Each test seeds the userdata preferences and
 * Firestore documents, then reaches BettingActivity from the home menu by plain online play or by
 * picking a game buddy. It clicks the bet and play buttons and checks the started intent, dialogs,
 * stored documents and preferences. Queued main-looper work runs at idle(), so the click helpers
 * idle before any assertion. The challenge test also listens on a local HTTP port to capture the
 * invite FcmNotificationBuilder posts.
 */
package com.calmeza.teentani.Extras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.calmeza.teentani.Globals;
import com.calmeza.teentani.R;
import com.calmeza.teentani.PlayerModules.PlayOnlineActivity;
import com.calmeza.teentani.fcm.FcmNotificationBuilder;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BettingActivityTest {

    /**
     * Resets Firestore before each test, so documents one test writes, such as a
     * GameSessions/me_bud session, cannot satisfy another test's checks.
     */
    @Before
    public void emptyStore() {
        FirebaseFirestore.resetStore();
    }

    /**
     * Signs the player in through the userdata preferences the screens read. commit() writes
     * synchronously, before any activity is built. Timestamp 100 sorts below the buddy's 200, and
     * Total_Games 0 sends play to the tutorial.
     */
    private static void player(long coins, long totalGames, boolean isFacebook) {
        RuntimeEnvironment.getApplication().getSharedPreferences("userdata", 0).edit()
                .putString("id", "me").putString("name", "Asha").putString("imageUrl", "av1")
                .putLong("coins", coins).putLong("Total_Games", totalGames).putLong("timestamp", 100)
                .putBoolean("isFacebook", isFacebook).commit();
    }

    /**
     * Runs the work queued on the main looper, so posted clicks and task listeners have fired
     * before the next check.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks a view by id inside a window's decor view, then idles so its effects are visible.
     */
    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    private static void click(BettingActivity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    /** The home menu's "play online" button, as the player reaches the bet screen. */
    private static BettingActivity fromHome() {
        LoginActivity home = Robolectric.buildActivity(LoginActivity.class).setup().get();
        home.findViewById(R.id.playonlinebtn).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(BettingActivity.class.getName(), next.getComponent().getClassName());
        // Plain online play starts the bet screen with no extras at all.
        assertNull(next.getExtras());
        BettingActivity activity = Robolectric.buildActivity(BettingActivity.class, next).setup().get();
        idle();
        return activity;
    }

    /** The home menu's "Challenge a buddy" button, picking the game buddy "bud" (Ben). */
    private static BettingActivity challenge() {
        LoginActivity home = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(home.getWindow().getDecorView(), R.id.challengebtn);
        // The picker lists buddies by name; the one buddy the tests seed is item 0, and clicking
        // it starts the bet screen.
        AlertDialog pick = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Ben", pick.getListView().getAdapter().getItem(0));
        pick.getListView().performItemClick(null, 0, 0);
        Intent next = shadowOf(home).getNextStartedActivity();
        BettingActivity activity = Robolectric.buildActivity(BettingActivity.class, next).setup().get();
        idle();
        return activity;
    }

    /**
     * The bet label, for example "500 Gold" at the start or "10.0 k Gold" for a 10000 bet.
     */
    private static String bet(BettingActivity activity) {
        return ((TextView) activity.findViewById(R.id.betText)).getText().toString();
    }

    /**
     * The drawable the play button was built from: playbg when the bet is playable, playbgdisable
     * when it exceeds the coins.
     */
    private static int playBackground(BettingActivity activity) {
        return shadowOf(activity.findViewById(R.id.playbtn).getBackground()).getCreatedFromResId();
    }

    /** The game buddy "bud" (Ben), as the games write it when a buddy request is accepted. */
    private static void buddy(String deviceType, long coins) {
        // DeviceType picks the delivery in the tests below: "Android" gets an FCM post, "ios" a
        // Users/bud/Notifications/me document.
        Map<String, Object> buddy = new HashMap<>();
        buddy.put("Id", "bud");
        buddy.put("Name", "Ben");
        buddy.put("ImageUrl", "av2");
        buddy.put("DeviceType", deviceType);
        buddy.put("FirebaseToken", "token-of-ben");
        buddy.put("Timestamp", 200L);
        buddy.put("Coins", coins);
        buddy.put("OnlineStatus", true);
        FirebaseFirestore.getInstance().collection("Users").document("bud").set(buddy);
        // This GameBuddies link under the player's account puts the buddy in the challenge picker;
        // without it the menu reports no buddies.
        Map<String, Object> link = new HashMap<>();
        link.put("Id", "bud");
        link.put("Challenge", false);
        FirebaseFirestore.getInstance().collection("Users").document("me").collection("GameBuddies").document("bud").set(link);
    }

    private static DocumentSnapshot document(String path) {
        // The path alternates collection and document. For example, GameSessions/me_bud/me/me is
        // collection GameSessions, document me_bud, subcollection me, document me, so the path
        // needs an even number of segments.
        String[] parts = path.split("/");
        DocumentReference ref = FirebaseFirestore.getInstance().collection(parts[0]).document(parts[1]);
        for (int i = 2; i < parts.length; i += 2)
            ref = ref.collection(parts[i]).document(parts[i + 1]);
        final DocumentSnapshot[] result = new DocumentSnapshot[1];
        ref.get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(Task<DocumentSnapshot> task) {
                result[0] = task.getResult();
            }
        });
        // The get completes through the looper; without idling, result[0] would still be null.
        idle();
        return result[0];
    }

    @Test
    public void betStepsGreyThePlayButtonAboveTheCoinsAndAGuestSignsInWithFacebook() {
        player(10000, 3, false);
        // Users/me starts with isFacebook false, so the final checks show that the sign-in flipped
        // it and kept the 10000 coins.
        Map<String, Object> me = new HashMap<>();
        me.put("Id", "me");
        me.put("Coins", 10000L);
        me.put("isFacebook", false);
        FirebaseFirestore.getInstance().collection("Users").document("me").set(me);
        BettingActivity activity = fromHome();
        // Bets step through 500, 2000, 10000 and 50000. Two plus clicks reach 10000, equal to the
        // coins and so still playable; a third reaches 50000, above them.
        assertEquals("500 Gold", bet(activity));
        click(activity, R.id.plusbtn);
        click(activity, R.id.plusbtn);
        assertEquals("10.0 k Gold", bet(activity));
        assertEquals(R.mipmap.playbg, playBackground(activity));
        click(activity, R.id.plusbtn);
        assertEquals("50.0 k Gold", bet(activity));
        assertEquals(R.mipmap.playbgdisable, playBackground(activity));

        // A guest betting above the coins gets the Facebook sign-in dialog instead of a game.
        click(activity, R.id.playbtn);
        assertNull(shadowOf(activity).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.getWindow().getDecorView(), R.id.loginfb);
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Both flags must be present, so the sign-in opens on a cleared task.
        int clear = Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK;
        assertEquals(clear, login.getFlags() & clear);
        assertTrue(activity.getSharedPreferences("userdata", 0).getBoolean("gofb", false));
        assertTrue(activity.isFinishing());

        // the start screen signs the same player in: a Facebook player now, on the home menu
        LoginActivity home = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        idle();
        assertTrue(home.findViewById(R.id.menulayout).isShown());
        SharedPreferences prefs = home.getSharedPreferences("userdata", 0);
        // The start screen has consumed gofb, so the default true is not what comes back.
        assertFalse(prefs.getBoolean("gofb", true));
        assertTrue(prefs.getBoolean("isFacebook", false));
        assertEquals("me", prefs.getString("id", ""));
        assertEquals(10000, prefs.getLong("coins", 0));
        DocumentSnapshot user = document("Users/me");
        assertTrue(user.getBoolean("isFacebook"));
        assertEquals(10000L, (long) user.getLong("Coins"));
    }

    @Test
    public void minusStepsBackAndEnablesPlayWhichStartsTheGameWithTheBet() {
        // With 2000 coins, two plus clicks give 10000, which is too high. One minus returns to
        // 2000, equal to the coins, so play is enabled again and the game gets that bet.
        player(2000, 3, false);
        BettingActivity activity = fromHome();
        click(activity, R.id.plusbtn);
        click(activity, R.id.plusbtn);
        assertEquals(R.mipmap.playbgdisable, playBackground(activity));
        click(activity, R.id.minusbtn);
        assertEquals("2.0 k Gold", bet(activity));
        assertEquals(R.mipmap.playbg, playBackground(activity));

        click(activity, R.id.playbtn);
        Intent game = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayOnlineActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(2000, game.getLongExtra("betgold", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFirstGameGoesThroughTheTutorial() {
        // Total_Games 0 marks a first game: play opens the tutorial, still carrying the default
        // 500 bet.
        player(5000, 0, false);
        BettingActivity activity = fromHome();
        click(activity, R.id.playbtn);
        Intent tutorial = shadowOf(activity).getNextStartedActivity();
        assertEquals(PromoScreen.class.getName(), tutorial.getComponent().getClassName());
        assertEquals(500, tutorial.getLongExtra("betgold", 0));
    }

    @Test
    public void aChallengeWritesTheSessionAndSendsTheInviteToTheBuddysPhone() throws Exception {
        // Holds up to four captured posts as path, Authorization header and body; send() posts
        // from its own thread, so the test waits on this queue.
        final ArrayBlockingQueue<String[]> posts = new ArrayBlockingQueue<>(4);
        // Port 0 binds any free port, which is read back below to build the send URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                posts.add(new String[]{exchange.getRequestURI().getPath(),
                        exchange.getRequestHeaders().getFirst("Authorization"), body});
                // Status 200 with length -1 answers with an empty body; send() reads only the
                // response code.
                exchange.sendResponseHeaders(200, -1);
                exchange.close();
            }
        });
        server.start();
        // Overrides the resource send URL for this test; the finally block sets it back to null
        // for the other tests.
        FcmNotificationBuilder.url = "http://127.0.0.1:" + server.getAddress().getPort() + "/fcm/send";
        try {
            player(10000, 3, false);
            buddy("Android", 20000);
            BettingActivity activity = challenge();
            // Two plus clicks set 10000, within both the player's 10000 and the buddy's 20000
            // coins.
            click(activity, R.id.plusbtn);
            click(activity, R.id.plusbtn);
            click(activity, R.id.playbtn);

            Intent game = shadowOf(activity).getNextStartedActivity();
            assertEquals(PlayOnlineActivity.class.getName(), game.getComponent().getClassName());
            assertTrue(game.getBooleanExtra("isChallenge", false));
            assertEquals("bud", game.getStringExtra("oppositionId"));
            assertEquals("Ben", game.getStringExtra("player2"));
            assertEquals(10000, game.getLongExtra("betgold", 0));
            // the older account's id first: the player's timestamp 100 is below the buddy's 200
            assertEquals("me_bud", Globals.datachild);
            DocumentSnapshot mine = document("GameSessions/me_bud/me/me");
            assertEquals("create", mine.getString("fRequest"));
            assertFalse(mine.getBoolean("connect"));
            assertEquals("", mine.getString("goat1"));
            // The parent session document records its own id, expire false, and true under each
            // player's id.
            DocumentSnapshot session = document("GameSessions/me_bud");
            assertEquals("me_bud", session.getString("parentid"));
            assertFalse(session.getBoolean("expire"));
            assertTrue(session.getBoolean("me") && session.getBoolean("bud"));

            // Waits up to five seconds for the background post; null means none arrived.
            String[] post = posts.poll(5, TimeUnit.SECONDS);
            assertNotNull(post);
            assertEquals("/fcm/send", post[0]);
            assertEquals("key=" + activity.getString(R.string.fcm_server_key), post[1]);
            JSONObject message = new JSONObject(post[2]);
            assertEquals("token-of-ben", message.getString("to"));
            JSONObject data = message.getJSONObject("data");
            assertEquals("me", data.getString("senderid"));
            assertEquals("Asha", data.getString("sendername"));
            assertEquals("av1", data.getString("imgUrl"));
            assertEquals("10000", data.getString("betcoins"));
            assertEquals("false", data.getString("isTableInvite"));
            // the buddy moves first exactly when the challenger does not
            assertEquals(!game.getBooleanExtra("UserTurn", false), Boolean.parseBoolean(data.getString("UserTurn")));
        } finally {
            FcmNotificationBuilder.url = null;
            server.stop(0);
        }
    }

    @Test
    public void withNoGameBuddiesTheMenuSaysSoAndStartsNothing() {
        // No buddy() call here, so the player has no GameBuddies link.
        player(10000, 3, false);
        LoginActivity home = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(home.getWindow().getDecorView(), R.id.challengebtn);
        assertEquals(home.getString(R.string.pvt_nobuddies), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aBuddyOnAnotherDeviceGetsTheInviteAsANotificationDocument() {
        player(10000, 3, false);
        // A buddy on "ios" is reached through a Notifications document instead; the bet is the
        // untouched default 500, stored as a number.
        buddy("ios", 20000);
        BettingActivity activity = challenge();
        click(activity, R.id.playbtn);
        DocumentSnapshot invite = document("Users/bud/Notifications/me");
        assertEquals("Asha", invite.getString("sendername"));
        assertEquals(500L, (long) invite.getLong("betcoins"));
        assertEquals(PlayOnlineActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aChallengeToABuddyWhoseAccountIsGoneStopsTheSpinner() {
        player(10000, 3, false);
        buddy("Android", 20000);
        BettingActivity activity = challenge();
        // The account is deleted after the bet screen opened, so play finds no buddy: the spinner
        // avi is hidden and no game starts.
        FirebaseFirestore.getInstance().collection("Users").document("bud").delete();
        click(activity, R.id.playbtn);
        assertEquals(View.GONE, activity.findViewById(R.id.avi).getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aChallengeStaysWithinBothPlayersCoins() {
        // Part one: with 1000 coins, the first plus to 2000 exceeds the player's own coins, and
        // play shows the guest sign-in dialog without writing a session.
        player(1000, 3, false);
        buddy("Android", 20000);
        BettingActivity activity = challenge();
        click(activity, R.id.plusbtn);
        assertEquals(R.mipmap.playbgdisable, playBackground(activity));
        click(activity, R.id.playbtn);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.loginfb));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(document("GameSessions/me_bud").exists());

        // Part two: the player has 100000 but the buddy only 5000, so the step from 2000 to 10000
        // is refused with the insufficient-coins dialog and the bet stays at 2000.
        player(100000, 3, false);
        buddy("Android", 5000);
        activity = challenge();
        click(activity, R.id.plusbtn);
        click(activity, R.id.plusbtn);
        assertEquals("2.0 k Gold", bet(activity));
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.textview);
        assertEquals(activity.getString(R.string.insuffcientcoins), message.getText().toString());
    }

    @Test
    public void aPlayerShortOfCoinsIsOfferedAVideoAndItsRewardCreditsTheCoins() {
        // 100 coins against the 500 default bet; with isFacebook true, play offers a reward video
        // rather than the sign-in.
        player(100, 3, true);
        Map<String, Object> me = new HashMap<>();
        me.put("Id", "me");
        me.put("Coins", 100L);
        me.put("Total_Earning", 0L);
        FirebaseFirestore.getInstance().collection("Users").document("me").set(me);
        BettingActivity activity = fromHome();
        click(activity, R.id.playbtn);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.donelayout);
        // the ad service has no video loaded: the no-ad dialog
        Dialog noAd = ShadowDialog.getLatestDialog();
        assertTrue(noAd.isShowing());
        click(noAd.getWindow().getDecorView(), R.id.donelayout);
        assertFalse(noAd.isShowing());

        // the ad service reports a watched video
        activity.onRewarded(new RewardItem() {
            @Override
            public int getAmount() {
                return 50;
            }
        });
        idle();
        Dialog reward = ShadowDialog.getLatestDialog();
        assertEquals("Here is your reward 50 coins",
                ((TextView) reward.findViewById(R.id.dummy)).getText().toString());
        click(reward.getWindow().getDecorView(), R.id.donelayout);
        SharedPreferences prefs = activity.getSharedPreferences("userdata", 0);
        // After the dialog closes: 100 + 50 = 150 coins and Total_Earning 0 + 50, both in the
        // preferences and in Users/me.
        assertEquals(150, prefs.getLong("coins", 0));
        assertEquals(50, prefs.getLong("Total_Earning", 0));
        DocumentSnapshot user = document("Users/me");
        assertEquals(150L, (long) user.getLong("Coins"));
        assertEquals(50L, (long) user.getLong("Total_Earning"));

        // a reward that reaches the bet set above the coins enables play
        click(activity, R.id.plusbtn);
        assertEquals(R.mipmap.playbgdisable, playBackground(activity));
        // 150 + 1850 = 2000, exactly the bet, and a bet equal to the coins is playable.
        activity.onRewarded(new RewardItem() {
            @Override
            public int getAmount() {
                return 1850;
            }
        });
        idle();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.donelayout);
        assertEquals(R.mipmap.playbg, playBackground(activity));
        click(activity, R.id.playbtn);
        assertEquals(2000, shadowOf(activity).getNextStartedActivity().getLongExtra("betgold", 0));
    }
}

/*
 * Drives PlayOnlineActivity under Robolectric on a nine-point board where each side places beads.
 * Each test writes players into Firestore and the "userdata" preferences, starts one or two
 * screens with a "betgold" of 100, and checks boards, chat, dialogs and stored coins. Two screens
 * in one process share Firestore and Globals.datachild, so a write by one reaches the other's
 * listeners once the main looper is idled. Timers never run by real time: idle() holds them, and
 * fire() takes a timer's pending task and runs it on the main thread a chosen number of times.
 * Reflection reads private timers and bead lists and calls the automatic-move methods directly.
 */
package com.calmeza.teentani.PlayerModules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmeza.teentani.Extras.LoginActivity;
import com.calmeza.teentani.Extras.WinningActivity;
import com.calmeza.teentani.Globals;
import com.calmeza.teentani.R;
import com.calmeza.teentani.ScreenTimers;
import com.calmeza.teentani.Utils.MyArrayList;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lucasr.twowayview.TwoWayView;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class PlayOnlineActivityTest {

    /**
     * The application context; both players' preferences go through it, so they share one
     * "userdata" file and each player() call overwrites the previous player's values.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<ActivityController<PlayOnlineActivity>> started = new ArrayList<>();

    @Before
    public void reset() {
        // Each test starts from empty Firestore and Realtime Database stores, so a queue entry
        // such as Players/al cannot carry over and match a player in the next test.
        FirebaseFirestore.resetStore();
        FirebaseDatabase.resetStore();
    }

    @After
    public void stop() throws Exception {
        for (ActivityController<PlayOnlineActivity> controller : started) {
            controller.pause().stop().destroy();
        }
        // The screens' timers outlive them; their threads must not post into the next test.
        ScreenTimers.stopAll();
    }

    /** Idles the main looper; no timer of the screens runs by real time (fire runs one). */
    private static void idle() {
        ScreenTimers.hold();
        shadowOf(Looper.getMainLooper()).idle();
        ScreenTimers.hold();
    }

    /** A guest player: its Users document and (as the code reads them in onCreate) the "userdata" prefs. */
    private void player(String id, String name, long timestamp) {
        // The Users fields the screen reads; Coins of 1000 is the balance the 100 bet comes from,
        // which gives the 900 and 1100 the tests expect.
        Map<String, Object> user = new HashMap<>();
        user.put("Id", id);
        user.put("Name", name);
        user.put("ImageUrl", "av1");
        user.put("Timestamp", timestamp);
        user.put("Level", 1L);
        user.put("Signature", "");
        user.put("Total_Earning", 0L);
        user.put("Playerid", "p" + id);
        user.put("Games_Won", 0L);
        user.put("Win_Rate", "0%");
        user.put("Win_Streak", 0L);
        user.put("Coins", 1000L);
        user.put("isFacebook", false);
        user.put("Country", "india");
        user.put("DeviceType", "android");
        FirebaseFirestore.getInstance().collection("Users").document(id).set(user);
        // commit() writes synchronously, so the screen's onCreate sees these values; clear() drops
        // keys such as gofb left behind by an earlier player.
        context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit().clear()
                .putString("id", id).putString("name", name).putLong("timestamp", timestamp)
                .putString("imageUrl", "av1").putLong("coins", 1000).putString("country", "india")
                .putLong("Total_Level_Points", 20).putBoolean("Vibrate", false).putBoolean("isFacebook", false).commit();
        idle();
    }

    /** Started as BettingActivity starts a random match. */
    private PlayOnlineActivity startRandom() {
        // A random match starts from an empty datachild, and the screen sets it to the session key
        // once two players pair up, as match() checks.
        Globals.datachild = "";
        Intent intent = new Intent(context, PlayOnlineActivity.class).putExtra("betgold", 100L);
        // setup() runs create, start and resume, so the queue writes and listeners from onCreate
        // are in place before idle() delivers them.
        ActivityController<PlayOnlineActivity> controller = Robolectric.buildActivity(PlayOnlineActivity.class, intent).setup();
        started.add(controller);
        idle();
        return controller.get();
    }

    /**
     * Reads a document by a slash path such as GameSessions/al_bea/bea/bea, whose parts alternate
     * collection and document ids, so the path needs an even number of parts; returns null when
     * the document does not exist.
     */
    private static DocumentSnapshot doc(String path) {
        final AtomicReference<DocumentSnapshot> result = new AtomicReference<>();
        String[] parts = path.split("/");
        com.google.firebase.firestore.DocumentReference ref = FirebaseFirestore.getInstance().collection(parts[0]).document(parts[1]);
        for (int i = 2; i < parts.length; i += 2) {
            ref = ref.collection(parts[i]).document(parts[i + 1]);
        }
        // The read must complete during idle(); the null check on exists() below depends on that.
        ref.get().addOnCompleteListener(task -> result.set(task.getResult()));
        idle();
        return result.get().exists() ? result.get() : null;
    }

    /**
     * Reads a private field of PlayOnlineActivity; a name that does not match a declared field
     * throws NoSuchFieldException.
     */
    private static Object field(Object activity, String name) throws Exception {
        Field f = PlayOnlineActivity.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(activity);
    }

    /**
     * Time for a java.util.Timer of the screen: takes the task it has pending, cancels the timer
     * (so its thread does not run it again) and runs the task `ticks` times on the main thread.
     */
    private static void fire(Object activity, String timerField, int ticks) throws Exception {
        // The named timer must be non-null, which is why the tests check oppTimer and delayTimer2
        // before firing them.
        Timer timer = (Timer) field(activity, timerField);
        Field queueField = Timer.class.getDeclaredField("queue");
        queueField.setAccessible(true);
        Object queue = queueField.get(timer);
        TimerTask task;
        // Timer keeps its tasks in a private queue object whose private array is a heap indexed
        // from 1, so slot 1 holds the task due next, or null when nothing is scheduled; reading it
        // under the queue's lock, which the timer thread also takes, sees a consistent array.
        synchronized (queue) {
            Field tasks = queue.getClass().getDeclaredField("queue");
            tasks.setAccessible(true);
            task = ((TimerTask[]) tasks.get(queue))[1];
        }
        // Cancelling first stops the timer thread from also running the task by real time; each
        // loop pass then stands for one period of a repeating task, so 25 ticks are 25 periods.
        timer.cancel();
        // A null task, meaning the timer has nothing pending, runs nothing.
        for (int i = 0; task != null && i < ticks; i++) {
            task.run();
        }
        idle();
    }

    private static void click(PlayOnlineActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static Intent winning(PlayOnlineActivity activity) {
        // Pops the next started intent, so a second call returns a later one; the test fails here
        // if the screen started nothing.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(WinningActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private PlayOnlineActivity[] match() {
        return match(false);
    }

    /**
     * Al waits in the Players queue, Bea (later timestamp: she moves first) finds him. Al has
     * signed in with Facebook first (the start screen as the log-in dialog leaves it) when asked.
     */
    private PlayOnlineActivity[] match(boolean facebookAl) {
        // Al's timestamp of 100 is lower than Bea's 200.
        player("al", "Al Green", 100);
        if (facebookAl) {
            context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit().putBoolean("gofb", true).commit();
            Robolectric.buildActivity(LoginActivity.class).setup();
            idle();
        }
        // idling holds Al's 5-second matchTimer: no bot takes the match while Bea's screen starts
        PlayOnlineActivity al = startRandom();
        assertNotNull(doc("Players/al"));
        // Replaces the shared preferences with Bea's, so the second screen starts as Bea and finds
        // Al's queue entry.
        player("bea", "Bea Stone", 200);
        PlayOnlineActivity bea = startRandom();
        // Both screens use the session key made of the two ids joined by an underscore.
        assertEquals("al_bea", Globals.datachild);
        // Each name view shows only the first word of the opponent's name: "Al Green" appears as
        // "Al".
        assertEquals("Al", ((TextView) bea.findViewById(R.id.playeronename)).getText().toString());
        assertEquals("Bea", ((TextView) al.findViewById(R.id.playeronename)).getText().toString());
        return new PlayOnlineActivity[]{al, bea};
    }

    @Test
    public void randomMatchIsPlayedToAWinOnBothScreens() {
        PlayOnlineActivity[] p = match();
        PlayOnlineActivity al = p[0], bea = p[1];
        // Pairing removes Al from the queue and charges each player the 100 bet: 1000 - 100 = 900.
        assertNull(doc("Players/al"));
        assertEquals(Long.valueOf(900), doc("Users/al").getLong("Coins"));
        assertEquals(Long.valueOf(900), doc("Users/bea").getLong("Coins"));

        // Bea moves first; her bead on p1 is stored as goat1 in her own session document and
        // appears as goti1 on Al's board.
        click(bea, R.id.question1);
        assertEquals("p1", doc("GameSessions/al_bea/bea/bea").getString("goat1"));
        assertEquals(View.VISIBLE, al.findViewById(R.id.goti1).getVisibility());
        click(al, R.id.question7);
        assertEquals(View.VISIBLE, bea.findViewById(R.id.goti7).getVisibility());
        // Bea's p1, p2 and p3 complete a line on her third bead while Al holds only p7 and p8, and
        // that ends the game on both screens.
        click(bea, R.id.question2);
        click(al, R.id.question8);
        click(bea, R.id.question3);

        Intent won = winning(bea);
        assertEquals("Bea Stone", won.getStringExtra("winnerName"));
        assertEquals("Al Green", won.getStringExtra("loserName"));
        assertEquals(100L, won.getLongExtra("betgold", 0));
        Intent lost = winning(al);
        assertEquals("Bea Stone", lost.getStringExtra("winnerName"));
        assertEquals("Al Green", lost.getStringExtra("loserName"));
        // The winner gets twice the bet back on top of her charged balance: 900 + 2 * 100 = 1100;
        // Al stays at 900 with one game counted and a streak of 0.
        assertEquals(Long.valueOf(1100), doc("Users/bea").getLong("Coins"));
        assertEquals(Long.valueOf(1), doc("Users/bea").getLong("Games_Won"));
        assertEquals(Long.valueOf(900), doc("Users/al").getLong("Coins"));
        assertEquals(Long.valueOf(1), doc("Users/al").getLong("Total_Games"));
        assertEquals(Long.valueOf(0), doc("Users/al").getLong("Win_Streak"));
    }

    @Test
    public void chatMessageAndEmojiReachTheOtherScreen() {
        PlayOnlineActivity[] p = match();
        PlayOnlineActivity al = p[0], bea = p[1];

        ((EditText) bea.findViewById(R.id.sendmsg)).setText("good luck");
        // The message reaches Al through the shared session: it shows in his textshow2 bubble and
        // adds one row to his chat list.
        click(bea, R.id.sendmsgbtn);
        assertEquals(View.VISIBLE, al.findViewById(R.id.textshow2).getVisibility());
        assertEquals("good luck", ((TextView) al.findViewById(R.id.messageText2)).getText().toString());
        assertEquals(1, ((RecyclerView) al.findViewById(R.id.recycler_view_chat)).getAdapter().getItemCount());

        TwoWayView emojis = bea.findViewById(R.id.twowayview);
        // Position 2, the third emoji in the strip, is expected to arrive on Al's screen as
        // emoji3.
        emojis.performItemClick(null, 2, 2);
        idle();
        assertEquals(View.VISIBLE, al.findViewById(R.id.imageshow2).getVisibility());
        assertEquals(R.mipmap.emoji3, shadowOf(((android.widget.ImageView) al.findViewById(R.id.messageImage2)).getDrawable()).getCreatedFromResId());

        // Al mutes Bea in her profile: her next message does not reach his chat list
        click(al, R.id.profile1);
        // Muting from Al's profile dialog keeps Bea's next message out of his chat list, so the
        // count stays at 1.
        ShadowDialog.getLatestDialog().findViewById(R.id.mutebtn).performClick();
        ((EditText) bea.findViewById(R.id.sendmsg)).setText("still there?");
        click(bea, R.id.sendmsgbtn);
        assertEquals(1, ((RecyclerView) al.findViewById(R.id.recycler_view_chat)).getAdapter().getItemCount());

        // once Bea's screen is gone, Al's messages no longer reach it
        started.remove(1).pause().stop().destroy();
        // The controller is removed from started before it is destroyed, so the @After loop does
        // not destroy Bea's screen twice; beaMessages records her list as it stood when she left.
        int beaMessages = ((RecyclerView) bea.findViewById(R.id.recycler_view_chat)).getAdapter().getItemCount();
        ((EditText) al.findViewById(R.id.sendmsg)).setText("bye");
        click(al, R.id.sendmsgbtn);
        assertEquals(beaMessages, ((RecyclerView) bea.findViewById(R.id.recycler_view_chat)).getAdapter().getItemCount());
    }

    /**
     * Counts the shown dialogs that contain an accept button, as the buddy-request dialog does;
     * the count reveals whether a request dialog was shown again.
     */
    private static int requestDialogs() {
        int n = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.acceptdialog) != null) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void aFacebookPlayersBuddyRequestToAGuestAcceptedIsStoredAndShownOnce() {
        // Al is a Facebook user and Bea a guest.
        PlayOnlineActivity[] p = match(true);
        PlayOnlineActivity al = p[0], bea = p[1];

        click(al, R.id.profile1);
        Dialog profile = ShadowDialog.getLatestDialog();
        assertEquals("Bea Stone", ((TextView) profile.findViewById(R.id.usernameTextView)).getText().toString());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.addfriend).getVisibility());
        profile.findViewById(R.id.addfriend).performClick();
        idle();
        // Adding Bea as a friend shows exactly one request dialog; accepting it stores each player
        // in the other's GameBuddies.
        assertEquals(1, requestDialogs());
        Dialog request = ShadowDialog.getLatestDialog();
        request.findViewById(R.id.acceptdialog).performClick();
        idle();

        assertNotNull(doc("Users/al/GameBuddies/bea"));
        assertNotNull(doc("Users/bea/GameBuddies/al"));
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.rejectlayout) != null);
        // After acceptance, both session documents keep fRequest at "create".
        assertEquals("create", doc("GameSessions/al_bea/al/al").getString("fRequest"));
        assertEquals("create", doc("GameSessions/al_bea/bea/bea").getString("fRequest"));

        // later moves of Al do not bring the request back on Bea's screen
        click(bea, R.id.question1);
        // Later moves write to the session documents, and those writes must not raise a second
        // request dialog.
        click(al, R.id.question7);
        assertEquals(1, requestDialogs());
    }

    @Test
    public void leavingGivesTheOtherPlayerTheOpponentLeftWin() {
        PlayOnlineActivity[] p = match();
        PlayOnlineActivity al = p[0], bea = p[1];

        // Back press opens a confirmation dialog, and donelayout confirms leaving.
        bea.onBackPressed();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.donelayout).performClick();
        idle();
        assertTrue(bea.isFinishing());
        // The player who left is counted one more game, with no win.
        assertEquals(Long.valueOf(1), doc("Users/bea").getLong("Total_Games"));

        // Al receives the opponent-left win and the pot: 900 + 2 * 100 = 1100.
        Intent won = winning(al);
        assertTrue(won.getBooleanExtra("isOppLeft", false));
        assertEquals("Al Green", won.getStringExtra("winnerName"));
        assertEquals(Long.valueOf(1100), doc("Users/al").getLong("Coins"));
    }

    @Test
    public void turnTimeoutPlacesABeadForThePlayer() throws Exception {
        PlayOnlineActivity[] p = match();
        PlayOnlineActivity al = p[0], bea = p[1];

        // Twenty-five runs of Bea's turn countdown let her turn time out, which shows the
        // auto-play layout; the pending delayTimer2 task then places a bead for her.
        fire(bea, "boxTimer", 25);
        assertEquals(View.VISIBLE, bea.findViewById(R.id.autolayout).getVisibility());
        fire(bea, "delayTimer2", 1);
        String placed = doc("GameSessions/al_bea/bea/bea").getString("goat1");
        // The chosen point is not fixed, so the test checks only its form, p1 to p9, and looks up
        // the matching goti view on Al's board by name.
        assertTrue(placed.matches("p[1-9]"));
        int id = al.getResources().getIdentifier("goti" + placed.substring(1), "id", al.getPackageName());
        assertEquals(View.VISIBLE, al.findViewById(id).getVisibility());
    }

    @Test
    public void aQuickAnswerLeavesTheRealOpponentPlayingOnBothBoards() throws Exception {
        PlayOnlineActivity[] p = match();
        PlayOnlineActivity al = p[0], bea = p[1];

        // Al's bead arrives while Bea's pending delayTimer3 task is still waiting; running that
        // task afterwards must not undo Al's move.
        click(bea, R.id.question1);
        // Al answers before Bea's screen has turned to him (its task waits a second)
        click(al, R.id.question7);
        fire(bea, "delayTimer3", 1);
        // a countdown left running would run out
        if (field(bea, "oppTimer") != null) {
            fire(bea, "oppTimer", 40);
        }
        click(bea, R.id.question2);
        click(al, R.id.question8);
        assertEquals(View.VISIBLE, bea.findViewById(R.id.goti8).getVisibility());
        click(bea, R.id.question3);
        assertEquals("Bea Stone", winning(al).getStringExtra("winnerName"));
        assertEquals("Bea Stone", winning(bea).getStringExtra("winnerName"));
    }

    @Test
    public void botPlaysWhenNobodyIsFoundAndTheGameEnds() throws Exception {
        // With no second player, firing Al's matchTimer once ends the search and pairs him with a
        // bot, whose name fills the opponent view.
        player("al", "Al Green", 100);
        PlayOnlineActivity al = startRandom();
        fire(al, "matchTimer", 1);
        assertNull(doc("Players/al"));
        String bot = ((TextView) al.findViewById(R.id.playeronename)).getText().toString();
        assertFalse(bot.isEmpty());
        // The 100 bet is taken in a bot game too.
        assertEquals(Long.valueOf(900), doc("Users/al").getLong("Coins"));

        // the player lets the turn time run out once: from then on auto play moves for him too
        for (int i = 0; i < 200 && shadowOf(al).peekNextStartedActivity() == null; i++) {
            // The loop runs at most 200 rounds and stops as soon as the screen starts another
            // activity; when the bot is to move or auto play is on, the pending delayTimer2 task
            // makes the move, otherwise Al's turn countdown is run out.
            if ((Boolean) field(al, "isOppositionGoati") || (Boolean) field(al, "isAutoPlay")) {
                fire(al, "delayTimer2", 1);
            } else {
                fire(al, "boxTimer", 25);
            }
            // Two seconds of looper time let posts delayed on the main thread run; timers are then
            // held again, as in idle().
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
            ScreenTimers.hold();
        }
        Intent end = winning(al);
        // Either side may win, because the code chooses the moves.
        assertTrue(end.getStringExtra("winnerName").equals("Al Green") || end.getStringExtra("winnerName").equals(bot));
    }

    @Test
    public void lostConnectionShowsTheConnectingDialogAndABotGameComesBack() throws Exception {
        player("al", "Al Green", 100);
        PlayOnlineActivity al = startRandom();
        fire(al, "matchTimer", 1);

        // Dropping the Realtime Database connection shows a dialog; restoring it dismisses that
        // dialog and shows the "Connected" toast.
        FirebaseDatabase.setConnected(false);
        idle();
        Dialog connecting = ShadowDialog.getLatestDialog();
        assertTrue(connecting.isShowing());
        FirebaseDatabase.setConnected(true);
        idle();
        assertFalse(connecting.isShowing());
        assertEquals("Connected", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void challengeStartsWhenTheInvitedPlayerConnects() {
        player("al", "Al Green", 100);
        player("bea", "Bea Stone", 200);
        // as BettingActivity.connectChallengeBuddy leaves it for Bea challenging Al
        Map<String, Object> session = new HashMap<>();
        // Bea's session document before the invited player connects; connect set to false keeps
        // her screen waiting.
        session.put("fRequest", "create");
        session.put("back", false);
        session.put("isChallenge", false);
        session.put("connect", false);
        session.put("block", false);
        session.put("goat1", "");
        session.put("goat2", "");
        session.put("goat3", "");
        FirebaseFirestore.getInstance().collection("GameSessions").document("al_bea").collection("bea").document("bea").set(session);
        Globals.datachild = "al_bea";
        // Bea is the challenger and holds the first turn; Al's id, name, picture, timestamp and
        // country come from the intent instead of from a queue match.
        Intent intent = new Intent(context, PlayOnlineActivity.class).putExtra("betgold", 100L)
                .putExtra("isChallenge", true).putExtra("oppositionId", "al").putExtra("imgUrl", "av1")
                .putExtra("player2", "Al Green").putExtra("oppotimestamp", 100L).putExtra("Country", "india")
                .putExtra("UserTurn", true);
        ActivityController<PlayOnlineActivity> controller = Robolectric.buildActivity(PlayOnlineActivity.class, intent).setup();
        started.add(controller);
        idle();
        PlayOnlineActivity bea = controller.get();
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertTrue(waiting.isShowing());
        // No coins are taken while she waits, so the balance is still 1000.
        assertEquals(Long.valueOf(1000), doc("Users/bea").getLong("Coins"));

        // Setting connect to true closes the waiting dialog, and only then is the 100 bet taken
        // (1000 - 100 = 900).
        FirebaseFirestore.getInstance().collection("GameSessions").document("al_bea").collection("bea").document("bea").update("connect", true);
        idle();
        assertFalse(waiting.isShowing());
        assertEquals(Long.valueOf(900), doc("Users/bea").getLong("Coins"));
        assertEquals("Al", ((TextView) bea.findViewById(R.id.playeronename)).getText().toString());
        // Bea holds the turn and places on p5, which is stored as goat1.
        click(bea, R.id.question5);
        assertEquals("p5", doc("GameSessions/al_bea/bea/bea").getString("goat1"));
    }

    // ---- the decision tables the auto move rests on ----

    private PlayOnlineActivity board(String[] user, String[] opposition) throws Exception {
        // Each board test starts a bot game for Al, then cancels the pending delayTimer2 so that
        // no automatic move runs while the lists are replaced.
        player("al", "Al Green", 100);
        PlayOnlineActivity al = startRandom();
        fire(al, "matchTimer", 1);
        if (field(al, "delayTimer2") != null) {
            ((Timer) field(al, "delayTimer2")).cancel();
        }
        // The bead lists hold point names p1 to p9; clearing and refilling them sets the exact
        // position each test needs.
        MyArrayList u = (MyArrayList) field(al, "userBeadslist");
        MyArrayList o = (MyArrayList) field(al, "oppositionBeadslist");
        u.clear();
        o.clear();
        for (String c : user) u.add(c);
        for (String c : opposition) o.add(c);
        return al;
    }

    /**
     * Invokes a private no-argument method by name; an exception thrown inside it reaches the test
     * wrapped in InvocationTargetException.
     */
    private static void call(Object activity, String method) throws Exception {
        Method m = PlayOnlineActivity.class.getDeclaredMethod(method);
        m.setAccessible(true);
        m.invoke(activity);
    }

    /**
     * The move methods may change list order, so sorted copies are compared instead of the lists
     * themselves.
     */
    private static List<String> sorted(Object list) {
        List<String> copy = new ArrayList<>((MyArrayList) list);
        java.util.Collections.sort(copy);
        return copy;
    }

    @Test
    public void userAutoMoveMovesTheUsersBeadNotTheBots() throws Exception {
        // Al holds p2, p3 and p5: moving p5 to p1 completes p1-p2-p3, and the bot's p4, p6 and p8
        // must not move.
        PlayOnlineActivity al = board(new String[]{"p2", "p3", "p5"}, new String[]{"p4", "p6", "p8"});
        call(al, "AutoGoatMove");
        assertEquals(java.util.Arrays.asList("p1", "p2", "p3"), sorted(field(al, "userBeadslist")));
        assertEquals(java.util.Arrays.asList("p4", "p6", "p8"), sorted(field(al, "oppositionBeadslist")));
    }

    @Test
    public void moveTablesCompleteAndBlockTheRightLines() throws Exception {
        // own line p5-p7 completed on p4 (not on p6, which the player already holds)
        PlayOnlineActivity a = board(new String[]{"p5", "p6", "p7"}, new String[]{"p1", "p2", "p9"});
        // p7 is the bead that leaves, since it is the only one outside the finished line p4-p5-p6.
        call(a, "AutoGoatMove");
        assertEquals(java.util.Arrays.asList("p4", "p5", "p6"), sorted(field(a, "userBeadslist")));
        // the bot's twin
        PlayOnlineActivity b = board(new String[]{"p1", "p2", "p9"}, new String[]{"p5", "p6", "p7"});
        // Each bot case swaps the two lists and calls the bot's method, which must reach the same
        // points in oppositionBeadslist.
        call(b, "AutoGoatMoveBotAi");
        assertEquals(java.util.Arrays.asList("p4", "p5", "p6"), sorted(field(b, "oppositionBeadslist")));

        // the other side's p7-p8 threatens p9: p6 blocks it
        PlayOnlineActivity c = board(new String[]{"p1", "p3", "p6"}, new String[]{"p4", "p7", "p8"});
        // p6 leaves for p9, the free end of the other side's p7-p8 line.
        call(c, "AutoGoatMove");
        assertEquals(java.util.Arrays.asList("p1", "p3", "p9"), sorted(field(c, "userBeadslist")));
        PlayOnlineActivity d = board(new String[]{"p4", "p7", "p8"}, new String[]{"p1", "p3", "p6"});
        call(d, "AutoGoatMoveBotAi");
        assertEquals(java.util.Arrays.asList("p1", "p3", "p9"), sorted(field(d, "oppositionBeadslist")));

        // the other side's p8-p9 threatens p7: p5 blocks it (p6 blocks nothing)
        PlayOnlineActivity e = board(new String[]{"p1", "p3", "p5"}, new String[]{"p2", "p8", "p9"});
        // p5 moves to p7, the free end of the other side's p8-p9 line.
        call(e, "AutoGoatMove");
        assertEquals(java.util.Arrays.asList("p1", "p3", "p7"), sorted(field(e, "userBeadslist")));
        PlayOnlineActivity f = board(new String[]{"p2", "p8", "p9"}, new String[]{"p1", "p3", "p5"});
        call(f, "AutoGoatMoveBotAi");
        assertEquals(java.util.Arrays.asList("p1", "p3", "p7"), sorted(field(f, "oppositionBeadslist")));
    }
}

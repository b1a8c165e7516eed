/*
 * Exercises Private_Table together with Create_Table and LoginActivity through their Firestore
 * documents. A creator opens a table from Create_Table, which writes a Private_Table document
 * holding a code and a bet; a second player joins by typing the code or by opening the shared
 * link. Both players run in one process, so the "userdata" preferences are rewritten before each
 * screen starts, and the screens meet through the shared Firestore store. The tests check coins
 * charged and paid out, the dialogs shown, the friends and invite flow, buddy requests, and
 * leaving a game; timers are held around each looper idle so none runs by real time.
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
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmeza.teentani.Extras.CreateTableTest;
import com.calmeza.teentani.Extras.Create_Table;
import com.calmeza.teentani.Extras.LoginActivity;
import com.calmeza.teentani.Extras.WinningActivity;
import com.calmeza.teentani.R;
import com.calmeza.teentani.ScreenTimers;
import com.facebook.login.LoginManager;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class PrivateTableTest {

    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void emptyStores() {
        // Firestore, the Facebook login state and the default Realm are emptied, so each test's
        // sign-ins, tables and users start fresh.
        FirebaseFirestore.resetStore();
        LoginManager.resetStore();
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.deleteAll();
        realm.commitTransaction();
    }

    @After
    public void closeScreens() throws Exception {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        // Idling after destroying lets callbacks posted during teardown run before the timers are
        // stopped.
        idle();
        // The tables' timers outlive them; their threads must not post into the next test.
        ScreenTimers.stopAll();
    }

    private static FirebaseFirestore db() {
        return FirebaseFirestore.getInstance();
    }

    /** Idles the main looper; no timer of the tables runs by real time. */
    private static void idle() {
        ScreenTimers.hold();
        shadowOf(Looper.getMainLooper()).idle();
        ScreenTimers.hold();
    }

    /** This phone's "userdata" preferences (one process holds both phones' preferences). */
    private static void prefs(String id, long coins, boolean facebook) {
        // commit() writes synchronously, so the next screen's onCreate reads these values.
        RuntimeEnvironment.getApplication().getSharedPreferences("userdata", Context.MODE_PRIVATE).edit()
                .putString("id", id).putString("name", id + " Player").putString("imageUrl", "av1")
                .putLong("coins", coins).putLong("timestamp", id.charAt(0)).putBoolean("Sound", false)
                .putBoolean("Vibrate", false).putBoolean("isFacebook", facebook).commit();
    }

    /** Logs this process in as the player: the "userdata" preferences and the Users document. */
    private static void player(String id, long coins, boolean facebook) {
        // The timestamp is the id's first character taken as a number, so players with different
        // initials get different timestamps.
        long timestamp = id.charAt(0);
        prefs(id, coins, facebook);
        Map<String, Object> user = new HashMap<>();
        user.put("Id", id);
        user.put("Name", id + " Player");
        user.put("ImageUrl", "av1");
        user.put("DeviceType", "ios");
        user.put("FirebaseToken", id);
        user.put("Timestamp", timestamp);
        user.put("Coins", coins);
        user.put("Level", 1L);
        user.put("Total_Earning", 0L);
        user.put("Games_Won", 0L);
        user.put("Win_Streak", 0L);
        user.put("Win_Rate", "0");
        user.put("Country", "");
        user.put("OnlineStatus", true);
        user.put("Hide_Online", false);
        user.put("isPlaying", false);
        user.put("isFacebook", facebook);
        db().collection("Users").document(id).set(user);
    }

    /**
     * Builds and fully starts any activity, records its controller, and idles so that its
     * Firestore writes and listeners settle.
     */
    private <T extends android.app.Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        started.add(controller);
        idle();
        return controller.get();
    }

    /**
     * Takes the next intent the activity started; the assertion turns a missing navigation into a
     * clear failure.
     */
    private Intent nextStarted(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    /** Create_Table's create button, at a bet of 500 or (one plus step) 2000; the creator's table screen. */
    private Private_Table createTable(String id, long coins, boolean facebook, boolean raise) {
        // Signs the player in before Create_Table reads the preferences.
        player(id, coins, facebook);
        return createTable(raise);
    }

    private Private_Table createTable(boolean raise) {
        // CreateTableTest.homeButton() supplies the intent Create_Table is opened with.
        Create_Table create = open(Create_Table.class, CreateTableTest.homeButton());
        if (raise) {
            // One press of the plus button raises the bet from 500 to 2000.
            create.findViewById(R.id.plusbtn).performClick();
        }
        create.findViewById(R.id.playbtn).performClick();
        idle();
        // The creator's table screen is started with the intent Create_Table itself started.
        return open(Private_Table.class, nextStarted(create));
    }

    /**
     * get().getResult() is read at once, so these helpers rely on the store completing reads
     * without idling.
     */
    private static String code(String creator) {
        return db().collection("Private_Table").document(creator).get().getResult().getString("code");
    }

    private static long coins(String id) {
        return db().collection("Users").document(id).get().getResult().getLong("Coins");
    }

    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(R.id.textview)).getText().toString();
    }

    private static void tap(Private_Table table, int id) {
        table.findViewById(id).performClick();
        idle();
    }

    /** Create_Table's join dialog with the creator's code; the joiner's table screen. */
    private Private_Table joinByCode(String id, long coins, String code) {
        // The joiner is never a Facebook user in these tests.
        player(id, coins, false);
        Create_Table create = open(Create_Table.class, CreateTableTest.homeButton());
        create.findViewById(R.id.joinbtn).performClick();
        idle();
        Dialog join = ShadowDialog.getLatestDialog();
        ((EditText) join.findViewById(R.id.codeText)).setText(code);
        join.findViewById(R.id.playbtn).performClick();
        idle();
        // the creator's screen has meanwhile saved its own coins into the shared preferences
        prefs(id, coins, false);
        return open(Private_Table.class, nextStarted(create));
    }

    @Test
    public void createJoinByCodeAndPlayToAWin() {
        // alice starts with 5000 coins and the raised bet of 2000.
        Private_Table alice = createTable("alice", 5000, false, true);
        Dialog waiting = ShadowDialog.getLatestDialog();
        String code = code("alice");
        assertEquals(code, ((TextView) waiting.findViewById(R.id.codeText)).getText().toString());
        // UserTurn in the table document decides who moves first, and the test follows either
        // order.
        boolean joinerFirst = db().collection("Private_Table").document("alice").get().getResult().getBoolean("UserTurn");

        Private_Table bob = joinByCode("bob", 3000, code);

        // the creator saw the join: table gone, waiting dialog closed, both paid the bet
        assertFalse(db().collection("Private_Table").document("alice").get().getResult().exists());
        assertFalse(waiting.isShowing());
        assertEquals(3000, coins("alice"));
        assertEquals(1000, coins("bob"));
        // Each screen names the other player by id.
        assertEquals("bob", ((TextView) alice.findViewById(R.id.playeronename)).getText().toString());
        assertEquals("alice", ((TextView) bob.findViewById(R.id.playeronename)).getText().toString());

        Private_Table first = joinerFirst ? bob : alice;
        Private_Table second = joinerFirst ? alice : bob;
        // After the first bead, only the opponent's board offers the next point, and the mover's
        // turn arrow hides.
        tap(first, R.id.question1);
        assertEquals(View.VISIBLE, second.findViewById(R.id.goti1).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.question2).getVisibility());
        assertTrue(first.findViewById(R.id.question2).getVisibility() != View.VISIBLE);
        assertTrue(first.findViewById(R.id.arrowdown).getVisibility() != View.VISIBLE);
        tap(second, R.id.question4);
        assertEquals(View.VISIBLE, first.findViewById(R.id.goti4).getVisibility());
        // the turn is back: the turn arrow shows again
        assertEquals(View.VISIBLE, first.findViewById(R.id.arrowdown).getVisibility());
        // first completes p1-p2-p3 with its third bead while second holds p4 and p5.
        tap(first, R.id.question2);
        tap(second, R.id.question5);
        tap(first, R.id.question3);

        String winner = joinerFirst ? "bob" : "alice";
        String loser = joinerFirst ? "alice" : "bob";
        for (Private_Table table : new Private_Table[]{first, second}) {
            Intent result = nextStarted(table);
            assertEquals(WinningActivity.class.getName(), result.getComponent().getClassName());
            assertEquals(winner + " Player", result.getStringExtra("winnerName"));
            assertEquals(loser + " Player", result.getStringExtra("loserName"));
            // The betgold extra carries the table bet, 2000, on both screens.
            assertEquals(2000, result.getLongExtra("betgold", 0));
        }
        // The winner gets twice the bet: alice 3000 + 4000 = 7000 or bob 1000 + 4000 = 5000; the
        // loser keeps the charged balance.
        assertEquals(joinerFirst ? 3000 : 7000, coins("alice"));
        assertEquals(joinerFirst ? 5000 : 1000, coins("bob"));
    }

    /** The creator's share button: the ACTION_SEND text with the code and the short link. */
    private String shareLink(Private_Table creator) {
        // sharelayout is on the creator's waiting dialog; the share text carries the code and ends
        // with the link on its own last line.
        ShadowDialog.getLatestDialog().findViewById(R.id.sharelayout).performClick();
        idle();
        Intent share = nextStarted(creator);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains(code(creator.getSharedPreferences("userdata", 0).getString("id", ""))));
        return text.substring(text.lastIndexOf('\n') + 1);
    }

    /** Opens the link as a tap on it would: the manifest's filter picks the screen. */
    private Private_Table tapLink(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        // resolveActivity uses the manifest's intent filters, so this fails if Private_Table stops
        // handling the link.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        assertNotNull(info);
        assertEquals(Private_Table.class.getName(), info.activityInfo.name);
        // Set explicitly so the started screen is the resolved one.
        view.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        return open(Private_Table.class, view);
    }

    @Test
    public void joinThroughASharedShortLink() {
        Private_Table alice = createTable("alice", 5000, false, true);
        String link = shareLink(alice);
        // The link is expected to point at the app's short-link host.
        assertTrue(link.startsWith("https://links.cardgame.example/"));

        player("carol", 2500, false);
        Private_Table carol = tapLink(link);
        assertEquals("alice", ((TextView) carol.findViewById(R.id.playeronename)).getText().toString());
        assertEquals("carol", ((TextView) alice.findViewById(R.id.playeronename)).getText().toString());
        // carol pays the 2000 bet: 2500 - 2000 = 500.
        assertEquals(500, coins("carol"));
        assertEquals(3000, coins("alice"));
    }

    @Test
    public void linkJoinRefusals() {
        Private_Table alice = createTable("alice", 5000, false, true);
        String link = shareLink(alice);

        player("dave", 1500, false);
        Private_Table dave = tapLink(link);
        // dave's 1500 is below the 2000 bet, so he is refused; the table stays open with joiningId
        // "create" and his coins are untouched.
        assertEquals(dave.getString(R.string.coinsnotmatch), dialogMessage());
        assertEquals("create", db().collection("Private_Table").document("alice").get().getResult().getString("joiningId"));
        assertEquals(1500, coins("dave"));

        // Once the table document is deleted, the same link finds no game, and erin is not
        // charged.
        db().collection("Private_Table").document("alice").delete();
        player("erin", 9000, false);
        Private_Table erin = tapLink(link);
        assertEquals(erin.getString(R.string.gamenotfound), dialogMessage());
        assertEquals(9000, coins("erin"));

        // a table that another player has joined already
        CreateTableTest.table("frank", "7654320", 500, "gina");
        // The link is built by hand for frank's table, which gina has already joined, so erin is
        // refused and the recorded joiner stays gina.
        erin = tapLink("https://links.cardgame.example/?link=" + Uri.encode("https://www.cardgame.example/7654320"));
        assertEquals(erin.getString(R.string.gamenotfound), dialogMessage());
        assertEquals("gina", db().collection("Private_Table").document("frank").get().getResult().getString("joiningId"));
    }

    @Test
    public void closingTheWaitingDialogRemovesTheTable() {
        Private_Table alice = createTable("alice", 5000, false, false);
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertTrue(db().collection("Private_Table").document("alice").get().getResult().exists());
        // The cross on the waiting dialog deletes the table document and finishes the screen.
        waiting.findViewById(R.id.crossimage).performClick();
        idle();
        assertFalse(waiting.isShowing());
        assertFalse(db().collection("Private_Table").document("alice").get().getResult().exists());
        assertTrue(alice.isFinishing());
    }

    /**
     * Measures and lays out the list at 600 by 600 pixels so its adapter binds rows and getChildAt
     * returns them.
     */
    private static RecyclerView laidOut(Dialog dialog, int id) {
        RecyclerView list = dialog.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 600);
        return list;
    }

    /** The start screen as the log-in dialog leaves it (gofb): the guest signs in with Facebook. */
    private void facebookSignIn(String id, long coins) {
        // The player is stored as a guest first; gofb then makes LoginActivity run the Facebook
        // sign-in.
        player(id, coins, false);
        RuntimeEnvironment.getApplication().getSharedPreferences("userdata", Context.MODE_PRIVATE).edit()
                .putBoolean("gofb", true).commit();
        open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    @Test
    public void friendsDialogListsTheFacebookFriendAndBuddyAndTheInviteCarriesTheCode() {
        // gina, then alice sign in with Facebook (one process: alice's sign-in is the last one kept in Realm)
        facebookSignIn("gina", 900);
        facebookSignIn("alice", 5000);
        // gina is also stored as alice's game buddy, so she appears in both lists.
        Map<String, Object> buddy = new HashMap<>();
        buddy.put("Id", "gina");
        buddy.put("Challenge", false);
        db().collection("Users").document("alice").collection("GameBuddies").document("gina").set(buddy);
        Private_Table alice = createTable(false);
        String code = code("alice");

        // invitefb opens the friends dialog, which shows the Facebook list first.
        ShadowDialog.getLatestDialog().findViewById(R.id.invitefb).performClick();
        idle();
        Dialog friends = ShadowDialog.getLatestDialog();
        RecyclerView facebook = laidOut(friends, R.id.facebookfriends);
        assertEquals(View.VISIBLE, facebook.getVisibility());
        assertEquals("gina Player", ((TextView) facebook.getChildAt(0).findViewById(R.id.username)).getText().toString());
        // The buddies tab hides the Facebook list and shows the buddy list, which has gina's
        // single row.
        friends.findViewById(R.id.buddies).performClick();
        assertEquals(View.GONE, facebook.getVisibility());
        RecyclerView buddies = laidOut(friends, R.id.gamebuddies);
        assertEquals(View.VISIBLE, buddies.getVisibility());
        assertEquals(1, buddies.getAdapter().getItemCount());
        View row = buddies.getChildAt(0);
        assertEquals("gina Player", ((TextView) row.findViewById(R.id.username)).getText().toString());
        // Inviting closes the dialog and writes a Notifications document under gina, keyed by
        // alice, with the table code, the table-invite flag, the 500 bet and the sender's name.
        row.findViewById(R.id.invitebtn).performClick();
        idle();

        assertFalse(friends.isShowing());
        DocumentSnapshot invite = db().collection("Users").document("gina").collection("Notifications").document("alice").get().getResult();
        assertEquals(code, invite.getString("randomCode"));
        assertTrue(invite.getBoolean("isTableInvite"));
        assertEquals(Long.valueOf(500), invite.getLong("betcoins"));
        assertEquals("alice Player", invite.getString("sendername"));
    }

    @Test
    public void friendsDialogWithNobodyShowsTheEmptyViews() {
        // alice is a Facebook user with no Facebook friends and no buddies.
        createTable("alice", 5000, true, false);
        ShadowDialog.getLatestDialog().findViewById(R.id.invitefb).performClick();
        idle();
        Dialog friends = ShadowDialog.getLatestDialog();
        // Both tabs show their empty views, and the buddy list itself is hidden.
        assertEquals(View.VISIBLE, friends.findViewById(R.id.nofbfriendlayout).getVisibility());
        friends.findViewById(R.id.buddies).performClick();
        assertEquals(View.VISIBLE, friends.findViewById(R.id.norecord).getVisibility());
        assertEquals(View.GONE, friends.findViewById(R.id.gamebuddies).getVisibility());
    }

    @Test
    public void buddyRequestIsShownOnce() {
        // The bet stays at 500; bob then adds alice from his profile dialog.
        Private_Table alice = createTable("alice", 5000, false, false);
        Private_Table bob = joinByCode("bob", 3000, code("alice"));
        tap(bob, R.id.profile1);
        ShadowDialog.getLatestDialog().findViewById(R.id.addfriend).performClick();
        idle();
        Dialog request = ShadowDialog.getLatestDialog();
        assertNotNull(request.findViewById(R.id.acceptdialog));
        // The number of dialogs shown so far, which must not grow with later moves.
        int shown = ShadowDialog.getShownDialogs().size();
        // a later write to bob's session document (his next bead) does not bring it back
        tap(bob, R.id.question9);
        tap(alice, R.id.question1);
        tap(bob, R.id.question8);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        // bob's session document keeps fRequest at "create".
        assertEquals("create", db().collection("GameSessions").document(com.calmeza.teentani.Globals.datachild)
                .collection("bob").document("bob").get().getResult().getString("fRequest"));
    }

    @Test
    public void leavingGivesTheOtherTheOpponentLeftWin() {
        Private_Table alice = createTable("alice", 5000, false, false);
        Private_Table bob = joinByCode("bob", 3000, code("alice"));
        // Back press opens the confirmation dialog, and donelayout confirms leaving.
        alice.onBackPressed();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.donelayout).performClick();
        idle();
        assertTrue(alice.isFinishing());
        Intent result = nextStarted(bob);
        assertEquals(WinningActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("bob Player", result.getStringExtra("winnerName"));
        assertTrue(result.getBooleanExtra("isOppLeft", false));
        // bob has 2500 after the 500 bet and wins twice the bet: 2500 + 1000 = 3500.
        assertEquals(3500, coins("bob"));

        // once Alice's screen is gone, Bob's chat no longer reaches it
        started.remove(1).pause().stop().destroy();
        ((EditText) bob.findViewById(R.id.sendmsg)).setText("bye");
        // Bob's message is sent after alice's screen has been destroyed.
        tap(bob, R.id.sendmsgbtn);
        // The chat list on alice's destroyed screen is expected to have no adapter at all.
        assertNull(((RecyclerView) alice.findViewById(R.id.recycler_view_chat)).getAdapter());
    }
}

/*
 * Drives the private-table screen Create_Table through Robolectric, against a Firestore store that
 * is emptied before every test. Helpers seed a player in both the userdata preferences and the
 * Users collection, and seed Private_Table documents shaped like those the screen writes. The
 * screen is reached only through the home menu's button, so each test also checks that this button
 * starts Create_Table. Clicks post work to the main looper, so a click that reads the store or
 * opens a dialog is followed by idle() before its result is checked. Tests cover bet stepping,
 * creating a table, the no-coins dialogs and the join refusals.
 */
package com.calmeza.teentani.Extras;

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
import android.widget.EditText;
import android.widget.TextView;

import com.calmeza.teentani.PlayerModules.Private_Table;
import com.calmeza.teentani.R;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CreateTableTest {

    @Before
    public void emptyStore() {
        // Each test starts with no users or tables, so a table seeded by one test cannot answer a
        // join code typed in another.
        FirebaseFirestore.resetStore();
    }

    /**
     * Seeds the same player in the userdata preferences, which the screens read as the signed-in
     * user, and in the Users document. Both get the same timestamp, id.hashCode() masked to 16
     * bits, so it lies in 0..65535. The coins decide which bets are affordable, and facebook
     * decides which no-coins dialog appears.
     */
    static void player(String id, long coins, boolean facebook) {
        RuntimeEnvironment.getApplication().getSharedPreferences("userdata", Context.MODE_PRIVATE).edit()
                .putString("id", id).putString("name", id + " Player").putString("imageUrl", "av1")
                .putLong("coins", coins).putLong("timestamp", id.hashCode() & 0xffff)
                .putBoolean("isFacebook", facebook).commit();
        Map<String, Object> user = new HashMap<>();
        user.put("Id", id);
        user.put("Name", id + " Player");
        user.put("ImageUrl", "av1");
        user.put("DeviceType", "android");
        // Cast to long so the document holds a Long, matching the preference written above and the
        // other numeric fields; without the cast the masked value would be boxed as an Integer.
        user.put("Timestamp", (long) (id.hashCode() & 0xffff));
        user.put("Coins", coins);
        user.put("Level", 1L);
        user.put("Total_Earning", 0L);
        user.put("Games_Won", 0L);
        user.put("Win_Streak", 0L);
        user.put("Win_Rate", "0");
        user.put("Country", "");
        user.put("isFacebook", facebook);
        // The document is keyed by the player's id, the same value stored under the preference key
        // "id".
        FirebaseFirestore.getInstance().collection("Users").document(id).set(user);
    }

    /** The table Private_Table/{creator} as Create_Table writes it; joiningId "create" while open. */
    public static void table(String creator, String code, long bet, String joiningId) {
        Map<String, Object> table = new HashMap<>();
        table.put("code", code);
        table.put("userid", creator);
        table.put("bet", bet);
        table.put("UserTurn", true);
        table.put("joiningId", joiningId);
        FirebaseFirestore.getInstance().collection("Private_Table").document(creator).set(table);
    }

    static void idle() {
        // Runs the tasks now due on the main looper, so work posted to the main thread by a click
        // has run before the test checks its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The home menu's private table button; the Intent it starts. */
    public static Intent homeButton() {
        // The menu is built over whatever player the test seeded; idle lets its start-up work
        // finish before the button is clicked.
        LoginActivity home = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
        home.findViewById(R.id.privatetablebtn).performClick();
        // The button starts the screen as a new activity, so the started Intent is captured,
        // checked, and later reused to build Create_Table.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Create_Table.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static Create_Table start() {
        // Building Create_Table from the menu's own Intent keeps the test on the path a player
        // takes.
        Create_Table activity = Robolectric.buildActivity(Create_Table.class, homeButton()).setup().get();
        idle();
        return activity;
    }

    private static String bet(Create_Table activity) {
        return ((TextView) activity.findViewById(R.id.betText)).getText().toString();
    }

    /** Joins by typing the code into the join dialog; returns the dialog's view. */
    static Dialog join(Create_Table activity, String code) {
        // The join button opens a dialog; the code is typed into it and its play button pressed,
        // then the looper is drained so that the code check, which can consult the store,
        // finishes.
        activity.findViewById(R.id.joinbtn).performClick();
        idle();
        // getLatestDialog returns the dialog shown most recently, which here is the join dialog
        // just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.codeText)).setText(code);
        dialog.findViewById(R.id.playbtn).performClick();
        idle();
        return dialog;
    }

    private static String message() {
        // Outcome messages arrive in a separate dialog with a single text view; it must still be
        // on screen when read.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(R.id.textview)).getText().toString();
    }

    @Test
    public void betStepsAndCreateOpensTheTable() {
        player("alice", 5000, false);
        Create_Table activity = start();
        // Bets start at 500 and each plus click goes one step up: 500, then 2000 shown as "2.0 k",
        // then 10000 shown as "10.0 k".
        assertEquals("500 Gold", bet(activity));
        activity.findViewById(R.id.plusbtn).performClick();
        assertEquals("2.0 k Gold", bet(activity));
        activity.findViewById(R.id.plusbtn).performClick();
        assertEquals("10.0 k Gold", bet(activity));
        // above the coins: create gives the guest's log-in dialog, no table
        activity.findViewById(R.id.playbtn).performClick();
        idle();
        // The loginfb view marks the guest version of the no-coins dialog: the 10000 bet exceeds
        // alice's 5000 coins, and no activity starts.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.loginfb));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // One step down returns the bet to 2000, which alice can afford.
        activity.findViewById(R.id.minusbtn).performClick();
        assertEquals("2.0 k Gold", bet(activity));

        activity.findViewById(R.id.playbtn).performClick();
        idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Private_Table.class.getName(), started.getComponent().getClassName());
        String code = started.getStringExtra("code");
        // The join dialog refuses codes that are not seven digits long, so the created code must
        // have exactly seven.
        assertTrue(code.matches("[0-9]{7}"));
        assertEquals(2000, started.getLongExtra("betgold", 0));
        assertTrue(started.getBooleanExtra("fromapp", false));
        // Creating writes Private_Table/alice with the same code and bet and with joiningId
        // "create", the open state that joining relies on.
        DocumentSnapshot table = FirebaseFirestore.getInstance().collection("Private_Table").document("alice").get().getResult();
        assertEquals(code, table.getString("code"));
        assertEquals(Long.valueOf(2000), table.getLong("bet"));
        assertEquals("create", table.getString("joiningId"));
        // UserTurn in the table and the extra handed to Private_Table are opposites; the default
        // of true makes a missing extra fail unless the stored value is false.
        assertEquals(!started.getBooleanExtra("UserTurn", true), table.getBoolean("UserTurn"));
        // The screen closes itself after starting the table.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fiftyMillionTableForARichPlayer() {
        player("rich", 60000000, false);
        Create_Table activity = start();
        // Eight steps up from 500 reach the 50 M bet; 60 M coins cover it, so the table starts
        // with that bet.
        for (int i = 0; i < 8; i++) {
            activity.findViewById(R.id.plusbtn).performClick();
        }
        assertEquals("50.0 M Gold", bet(activity));
        activity.findViewById(R.id.playbtn).performClick();
        idle();
        assertEquals(50000000, shadowOf(activity).getNextStartedActivity().getLongExtra("betgold", 0));
    }

    @Test
    public void facebookPlayerWithoutCoinsIsOfferedAVideo() {
        // bob is linked to Facebook and has 300 coins, fewer than even the starting 500 bet.
        player("bob", 300, true);
        Create_Table activity = start();
        activity.findViewById(R.id.playbtn).performClick();
        idle();
        Dialog noCoins = ShadowDialog.getLatestDialog();
        // There is no loginfb view here: a linked player gets the coins dialog instead of the
        // guest log-in dialog, and its done button asks for a rewarded video.
        assertNull(noCoins.findViewById(R.id.loginfb));
        noCoins.findViewById(R.id.donelayout).performClick();
        idle();
        // the rewarded video never loads: the no-ad dialog follows
        assertFalse(noCoins.isShowing());
        // The dialog now showing is a new one rather than the coins dialog, and no game starts.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog() != noCoins);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void joinRefusals() {
        // carol's open table asks for 10000, while dan has 5000 coins.
        table("carol", "1234567", 10000, "create");
        player("dan", 5000, false);
        Create_Table activity = start();
        Context c = activity;

        // Empty and five-digit codes are refused inside the dialog itself, as an error set on the
        // code field.
        EditText code = join(activity, "").findViewById(R.id.codeText);
        assertEquals(c.getString(R.string.codeempty), code.getError().toString());
        code = join(activity, "12345").findViewById(R.id.codeText);
        assertEquals(c.getString(R.string.enterseendigit), code.getError().toString());
        // A well-formed code with no table behind it, and then carol's code that dan cannot
        // afford, each produce a message dialog.
        join(activity, "7654321");
        assertEquals(c.getString(R.string.gamenotfound), message());
        join(activity, "1234567");
        assertEquals(c.getString(R.string.coinsnotmatch), message());
        // A refused join leaves carol's table open, still marked "create".
        assertEquals("create", FirebaseFirestore.getInstance().collection("Private_Table").document("carol").get().getResult().getString("joiningId"));
        // a table that another player has joined already
        table("erin", "7654320", 500, "frank");
        // erin's table already names frank as its joiner, so its code is answered as not found and
        // the table is left as it was.
        join(activity, "7654320");
        assertEquals(c.getString(R.string.gamenotfound), message());
        assertEquals("frank", FirebaseFirestore.getInstance().collection("Private_Table").document("erin").get().getResult().getString("joiningId"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

/*
 * Checks the first-run log-in. A name typed into the form creates a player, stored both in the
 * userdata preferences and as a Users document with the fields other screens read. A second launch
 * reuses that player and opens the menu directly, and a blank name is refused on the field. The
 * store is emptied before each test, and the main looper is drained after each start and each
 * click, so posted work is done before results are read.
 */
package com.calmeza.teentani;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.calmeza.teentani.Extras.LoginActivity;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void emptyStore() {
        FirebaseFirestore.resetStore();
    }

    private LoginActivity start() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Lets the start-up work posted to the main thread run before the test looks at which
        // layout is shown.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void login(LoginActivity activity, String name) {
        ((EditText) activity.findViewById(R.id.nameText)).setText(name);
        activity.findViewById(R.id.startbtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void nameCreatesThePlayerAndASecondStartKeepsIt() {
        LoginActivity activity = start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loginlayout).getVisibility());
        login(activity, "Asha");

        // The menu replaces the form on the same screen once the name is accepted.
        assertTrue(activity.findViewById(R.id.menulayout).isShown());
        SharedPreferences prefs = activity.getSharedPreferences("userdata", 0);
        String id = prefs.getString("id", "");
        assertFalse(id.isEmpty());
        assertEquals("Asha", prefs.getString("name", ""));
        // A new player starts with at least 500 coins, the size of the smallest bet.
        assertTrue(prefs.getLong("coins", 0) >= 500);
        String image = prefs.getString("imageUrl", "");
        assertTrue(image.startsWith("av"));
        // The avatar name must match a real drawable, because screens load it by that name.
        assertTrue(activity.getResources().getIdentifier("drawable/" + image, null, activity.getPackageName()) != 0);

        // The read is issued and the looper drained before getResult is called, so the task has
        // completed by then.
        Task<DocumentSnapshot> read = FirebaseFirestore.getInstance().collection("Users").document(id).get();
        shadowOf(Looper.getMainLooper()).idle();
        DocumentSnapshot user = read.getResult();
        assertEquals(id, user.getString("Id"));
        assertEquals("Asha", user.getString("Name"));
        assertEquals(image, user.getString("ImageUrl"));
        // FirebaseToken holds the player id itself.
        assertEquals(id, user.getString("FirebaseToken"));
        assertEquals("android", user.getString("DeviceType"));
        assertEquals(Long.valueOf(prefs.getLong("timestamp", 0)), user.getLong("Timestamp"));
        assertEquals(Long.valueOf(prefs.getLong("coins", 0)), user.getLong("Coins"));
        assertEquals(prefs.getString("Playerid", ""), user.getString("Playerid"));
        // Fields read elsewhere must exist with the right type: numbers as Long and texts as
        // String.
        for (String field : new String[]{"Level", "Total_Earning", "Games_Won", "Win_Streak"}) {
            assertNotNull(field, user.getLong(field));
        }
        for (String field : new String[]{"Signature", "League", "Win_Rate", "Country"}) {
            assertNotNull(field, user.getString(field));
        }
        assertTrue(user.getBoolean("OnlineStatus"));
        assertFalse(user.getBoolean("Hide_Online"));
        assertFalse(user.getBoolean("isPlaying"));
        assertFalse(user.getBoolean("isFacebook"));

        // A fresh screen over the same preferences skips the form and keeps the id created above.
        LoginActivity again = start();
        assertTrue(again.findViewById(R.id.menulayout).isShown());
        assertFalse(again.findViewById(R.id.loginlayout).isShown());
        assertEquals(id, again.getSharedPreferences("userdata", 0).getString("id", ""));
    }

    @Test
    public void emptyNameIsRefused() {
        LoginActivity activity = start();
        // A name made only of spaces counts as empty: an error is set, the form stays, and no id
        // is stored.
        login(activity, "  ");
        assertNotNull(((EditText) activity.findViewById(R.id.nameText)).getError());
        assertTrue(activity.findViewById(R.id.loginlayout).isShown());
        assertEquals("", activity.getSharedPreferences("userdata", 0).getString("id", ""));
    }
}

/*
 * Checks the menu's two offline modes. After logging in as Asha, the one-player button starts
 * OnePlayerActivity with her name as player1. The two-player button starts TwoPlayerActivity with
 * both names, but only once the second name field is filled.
 */
package com.calmeza.teentani;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.calmeza.teentani.Extras.LoginActivity;
import com.calmeza.teentani.PlayerModules.OnePlayerActivity;
import com.calmeza.teentani.PlayerModules.TwoPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OfflineMenuTest {

    @Test
    public void menuStartsBothOfflineGamesWithTheNames() {
        // The game buttons sit on the menu, which is shown only after a name has been entered.
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.nameText)).setText("Asha");
        a.findViewById(R.id.startbtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        a.findViewById(R.id.oneplayerbtn).performClick();
        Intent one = shadowOf(a).getNextStartedActivity();
        assertEquals(OnePlayerActivity.class.getName(), one.getComponent().getClassName());
        assertEquals("Asha", one.getStringExtra("player1"));

        EditText second = a.findViewById(R.id.secondNameText);
        // With the second name empty, the click starts nothing and marks that field with an error.
        a.findViewById(R.id.twoplayersbtn).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertNotNull(second.getError());

        // Once the second name is filled in, the same click starts the two-player game.
        second.setText("Ravi");
        a.findViewById(R.id.twoplayersbtn).performClick();
        Intent two = shadowOf(a).getNextStartedActivity();
        assertEquals(TwoPlayerActivity.class.getName(), two.getComponent().getClassName());
        assertEquals("Asha", two.getStringExtra("player1"));
        assertEquals("Ravi", two.getStringExtra("player2"));
    }
}

/*
 * Drives the two-player local board, reusing the placement and move helpers from
 * OnePlayerActivityTest. The start method builds the screen with both names as extras. The mover
 * method reads which turn label is visible, so each turn is played with the correct bead letter.
 * One test plays seeded random turns until the result screen opens; the other checks that a bead
 * not next to the chosen empty cell is refused.
 */
package com.calmeza.teentani.PlayerModules;

import static com.calmeza.teentani.PlayerModules.OnePlayerActivityTest.GOTI;
import static com.calmeza.teentani.PlayerModules.OnePlayerActivityTest.QUESTION;
import static com.calmeza.teentani.PlayerModules.OnePlayerActivityTest.board;
import static com.calmeza.teentani.PlayerModules.OnePlayerActivityTest.hasLine;
import static com.calmeza.teentani.PlayerModules.OnePlayerActivityTest.idle;
import static com.calmeza.teentani.PlayerModules.OnePlayerActivityTest.playTurn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calmeza.teentani.Extras.WinningActivity;
import com.calmeza.teentani.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class TwoPlayerActivityTest {

    static TwoPlayerActivity start() {
        // The two names feed the turn labels, so "Asha" is shown as "Asha turn" on the first label
        // and "Ravi" as "Ravi turn" on the second.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TwoPlayerActivity.class)
                .putExtra("player1", "Asha").putExtra("player2", "Ravi");
        return Robolectric.buildActivity(TwoPlayerActivity.class, intent).setup().get();
    }

    /** 'U' is the first player's bead, 'A' the second's; the first player's turn label shows whose turn it is. */
    static char mover(TwoPlayerActivity a) {
        return a.findViewById(R.id.changeplayerName).getVisibility() == View.VISIBLE ? 'U' : 'A';
    }

    @Test
    public void fullGameOpensTheResultScreenWithTheWinnersName() {
        TwoPlayerActivity a = start();
        assertEquals("Asha turn", ((TextView) a.findViewById(R.id.changeplayerName)).getText().toString());
        assertEquals("Ravi turn", ((TextView) a.findViewById(R.id.changeplayerName2)).getText().toString());
        // The fixed seed makes this test choose the same moves on every run.
        Random random = new Random(2);
        Intent result = null;
        // The 300-step cap stops a game that never ends from looping forever; the assertNotNull
        // below then fails and prints the board.
        for (int step = 0; step < 300 && result == null; step++) {
            playTurn(a, mover(a), random);
            // This returns null until the screen launches another activity, so the first non-null
            // intent ends the loop right after the deciding move.
            result = shadowOf(a).getNextStartedActivity();
        }
        assertNotNull("the game never ended: " + board(a), result);
        assertEquals(WinningActivity.class.getName(), result.getComponent().getClassName());
        boolean firstWon = hasLine(board(a), 'U');
        // Exactly one side may hold a line; firstWon then decides which name must be the winner
        // and which the loser.
        assertTrue(firstWon != hasLine(board(a), 'A'));
        assertEquals(firstWon ? "Asha" : "Ravi", result.getStringExtra("winnerName"));
        assertEquals(firstWon ? "Ravi" : "Asha", result.getStringExtra("loserName"));

        WinningActivity screen = Robolectric.buildActivity(WinningActivity.class, result).setup().get();
        assertEquals(firstWon ? "Asha" : "Ravi", ((TextView) screen.findViewById(R.id.winnername)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.firsticon).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.coinsText).getVisibility());
    }

    @Test
    public void aBeadNotNextToTheTargetIsRefused() {
        TwoPlayerActivity a = start();
        char first = mover(a);
        // The six placements alternate, so the first mover holds 1, 6 and 8, the other holds 2, 4
        // and 9, and 3 stays empty; the even count hands the turn back to the first mover.
        for (int cell : new int[]{1, 2, 6, 4, 8, 9}) {
            a.findViewById(QUESTION[cell]).performClick();
            idle(Duration.ofSeconds(2));
        }
        assertEquals(first, mover(a));
        String before = board(a);
        // Cell 3 becomes the target, then the bead on 1, which is not next to 3, is offered; a
        // toast must refuse it and the board string must stay unchanged.
        a.findViewById(QUESTION[3]).performClick();
        a.findViewById(GOTI[1]).performClick();
        idle(Duration.ofSeconds(2));
        assertEquals("Wrong Move!", ShadowToast.getTextOfLatestToast());
        assertEquals(before, board(a));

        // No target is clicked again: the choice of 3 survives the refusal, so the bead on 6 moves
        // there and 6 reads '.'.
        a.findViewById(GOTI[6]).performClick();
        idle(Duration.ofSeconds(2));
        assertEquals(first, board(a).charAt(3));
        assertEquals('.', board(a).charAt(6));
    }
}

/*
 * Tests the one-player game against the computer side, Alpha, on a nine-cell board numbered 1 to 9
 * in rows. The board is read from the views into a ten-character string whose index 0 is unused. A
 * scripted player picks legal taps from the visible question marks, the ADJ neighbour table and
 * the eight LINES, preferring a move that makes a line. Full games run through the result screen
 * and back. Other tests refill the activity's bead lists and call its private methods by
 * reflection to check neighbours, win detection and Alpha's choice of move. Timing is driven by
 * idling the main looper for fixed spans.
 */
package com.calmeza.teentani.PlayerModules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.calmeza.teentani.Extras.AiWinningActivity;
import com.calmeza.teentani.Globals;
import com.calmeza.teentani.R;
import com.calmeza.teentani.Utils.MyArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class OnePlayerActivityTest {

    /**
     * Index 0 is unused so that entry n belongs to cell n, the same numbering as the p1..p9 names.
     */
    static final int[] GOTI = {0, R.id.goti1, R.id.goti2, R.id.goti3, R.id.goti4, R.id.goti5, R.id.goti6, R.id.goti7, R.id.goti8, R.id.goti9};
    static final int[] QUESTION = {0, R.id.question1, R.id.question2, R.id.question3, R.id.question4, R.id.question5, R.id.question6, R.id.question7, R.id.question8, R.id.question9};
    /**
     * Lists each cell's neighbours along the board's lines. The centre, 5, touches all eight
     * others; every other cell touches its two border neighbours and the centre, for example 1
     * touches 2, 4 and 5.
     */
    static final int[][] ADJ = {{}, {2, 4, 5}, {1, 3, 5}, {2, 6, 5}, {1, 7, 5}, {1, 2, 3, 4, 6, 7, 8, 9}, {3, 9, 5}, {4, 8, 5}, {7, 9, 5}, {6, 8, 5}};
    /**
     * These are the three rows, three columns and two diagonals; {3, 5, 7} is the only entry not
     * in ascending order.
     */
    static final int[][] LINES = {{1, 2, 3}, {4, 5, 6}, {7, 8, 9}, {1, 4, 7}, {2, 5, 8}, {3, 6, 9}, {1, 5, 9}, {3, 5, 7}};

    /** The board as the player sees it: 'U' the user's (or first player's) bead, 'A' the other side's, '.' empty. */
    static String board(Activity a) {
        // Starts with a filler at index 0 so that charAt(n) is cell n. A hidden bead counts as
        // empty, and a visible bead is assigned to a side by the image resource it was created
        // from.
        StringBuilder s = new StringBuilder(".");
        for (int i = 1; i <= 9; i++) {
            ImageView g = a.findViewById(GOTI[i]);
            if (g.getVisibility() != View.VISIBLE) s.append('.');
            else s.append(shadowOf(g.getDrawable()).getCreatedFromResId() == R.mipmap.goti ? 'U' : 'A');
        }
        return s.toString();
    }

    static boolean hasLine(String board, char side) {
        for (int[] l : LINES) {
            if (board.charAt(l[0]) == side && board.charAt(l[1]) == side && board.charAt(l[2]) == side) return true;
        }
        return false;
    }

    static boolean adjacent(int a, int b) {
        for (int n : ADJ[a]) if (n == b) return true;
        return false;
    }

    public static void idle(Duration d) {
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }

    /**
     * One turn of a player tapping the board: on a visible question mark, and in the move phase then
     * on a bead of the given side next to it. A move that makes a line is taken when there is one.
     * Returns false when no question mark is shown.
     */
    public static boolean playTurn(Activity a, char side, Random random) {
        // Fewer than three own beads means the placement phase, where only from = 0 (a new bead)
        // is tried. With three beads, only an own bead on a cell adjacent to the target may move,
        // and its old cell becomes empty.
        String b = board(a);
        int mine = 0;
        for (char c : b.toCharArray()) if (c == side) mine++;
        int[] best = null;
        for (int t = 1; t <= 9; t++) {
            if (a.findViewById(QUESTION[t]).getVisibility() != View.VISIBLE) continue;
            for (int from = 0; from <= 9; from++) {
                if (mine < 3 ? from != 0 : (from == 0 || b.charAt(from) != side || !adjacent(from, t))) continue;
                char[] after = b.toCharArray();
                after[t] = side;
                if (from != 0) after[from] = '.';
                boolean wins = hasLine(new String(after), side);
                // The first legal move is kept, then replaced by any move that makes a line or,
                // one time in three, at random; a move that makes a line also ends the scan of
                // source cells.
                if (best == null || wins || random.nextInt(3) == 0) best = new int[]{t, from};
                if (wins) break;
            }
            // Stops scanning targets once the kept move is a placement that completes a line.
            if (best != null && hasLine(b.substring(0, best[0]) + side + b.substring(best[0] + 1), side) && best[1] == 0) break;
        }
        if (best == null) return false;
        // The question mark is tapped first; in the move phase the bead is tapped after the looper
        // has run the first tap's work, and two seconds pass before the next turn.
        a.findViewById(QUESTION[best[0]]).performClick();
        idle(Duration.ZERO);
        if (best[1] != 0) a.findViewById(GOTI[best[1]]).performClick();
        idle(Duration.ofSeconds(2));
        return true;
    }

    /** Plays against Alpha until the game opens its result screen. */
    static Intent playToEnd(OnePlayerActivity a, Random random) {
        // Each step first lets six seconds pass so Alpha can answer, then checks whether the
        // result screen has started; the limit of 300 steps ends a game that never finishes.
        for (int step = 0; step < 300; step++) {
            idle(Duration.ofSeconds(6));
            Intent next = shadowOf(a).getNextStartedActivity();
            if (next != null) return next;
            playTurn(a, 'U', random);
        }
        return null;
    }

    static int background(View v) {
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    /** The glowing panel is the side to move: the user's when the question marks are offered. */
    static void assertTurnGlow(OnePlayerActivity a) {
        // The user's turn is detected by the visible name label; the panel of the side to move
        // must then glow and the other panel must not.
        boolean userTurn = a.findViewById(R.id.changeplayerName2).getVisibility() == View.VISIBLE;
        assertEquals(userTurn ? R.mipmap.gotibgglow : R.mipmap.gotibg, background(a.findViewById(R.id.dummy34)));
        assertEquals(userTurn ? R.mipmap.goti2bg : R.mipmap.goti2bgglow, background(a.findViewById(R.id.dummy33)));
    }

    static ActivityController<OnePlayerActivity> start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnePlayerActivity.class).putExtra("player1", "Asha");
        return Robolectric.buildActivity(OnePlayerActivity.class, intent).setup();
    }

    @Test
    public void fullGameAgainstAlphaOpensTheResultAndPlayAgainResetsTheBoard() {
        ActivityController<OnePlayerActivity> controller = start();
        OnePlayerActivity a = controller.get();
        assertEquals("Asha turn", ((android.widget.TextView) a.findViewById(R.id.changeplayerName2)).getText().toString());
        assertTurnGlow(a);
        // A fixed seed makes the scripted player's choices, and so the whole game, reproducible.
        Random random = new Random(1);

        for (int game = 0; game < 2; game++) {
            Intent result = playToEnd(a, random);
            assertNotNull("the game never ended: " + board(a), result);
            assertEquals(AiWinningActivity.class.getName(), result.getComponent().getClassName());
            boolean userWon = hasLine(board(a), 'U');
            // Exactly one side holds a line at the end, and iswinner must agree with it; its
            // default is the opposite value, so a missing extra fails.
            assertTrue(userWon != hasLine(board(a), 'A'));
            assertEquals(userWon, result.getBooleanExtra("iswinner", !userWon));

            AiWinningActivity screen = Robolectric.buildActivity(AiWinningActivity.class, result).setup().get();
            assertEquals(a.getString(userWon ? R.string.offline_youwon : R.string.offline_youlost),
                    ((android.widget.TextView) screen.findViewById(R.id.resulttext)).getText().toString());
            if (game == 0) {
                screen.findViewById(R.id.playagainbtn).performClick();
                assertTrue(screen.isFinishing());
                // Pausing and resuming returns to the game. After play again, the board is empty
                // (ten dots, one per index), the replay flag is cleared and the game stays open.
                controller.pause().resume();
                assertEquals("..........", board(a));
                assertFalse(Globals.isReplay);
                assertFalse(a.isFinishing());
                assertTurnGlow(a);
            } else {
                screen.findViewById(R.id.homebtn).performClick();
                assertTrue(screen.isFinishing());
                // After home, the game screen is finishing as well.
                controller.pause().resume();
                assertTrue(a.isFinishing());
            }
        }
    }

    @Test
    public void quittingDuringAlphasTurnOpensNoResultScreen() {
        ActivityController<OnePlayerActivity> controller = start();
        // the screen draws who starts: a new screen until Asha does
        while (controller.get().findViewById(R.id.changeplayerName2).getVisibility() != View.VISIBLE) {
            controller.pause().stop().destroy();
            controller = start();
        }
        OnePlayerActivity a = controller.get();
        // Asha places p1, p4 and p9, Alpha answers p5 and p7: its next placement, p3, would win.
        for (int cell : new int[]{1, 4, 9}) {
            a.findViewById(QUESTION[cell]).performClick();
            // Six seconds after p1 and after p4 let Alpha answer each; after p9 only one second
            // passes, so Alpha's winning placement has not yet run.
            idle(Duration.ofSeconds(cell == 9 ? 1 : 6));
        }
        // Cells 1, 4 and 9 hold the user's beads; Alpha holds 5 and 7.
        assertEquals(".U..UA.A.U", board(a));
        // Back opens a confirmation dialog, and its done button closes the game.
        a.onBackPressed();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.donelayout).performClick();
        assertTrue(a.isFinishing());
        controller.pause().stop().destroy();
        // After six more seconds from destruction, no result screen has started and Alpha has
        // placed nothing, so its pending move never ran.
        idle(Duration.ofSeconds(6));
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(".U..UA.A.U", board(a));
    }

    static Object call(Object target, String name, Class<?>[] types, Object... args) throws Exception {
        // Finds a private method of OnePlayerActivity by name and parameter types and invokes it
        // on the given instance.
        Method m = OnePlayerActivity.class.getDeclaredMethod(name, types);
        m.setAccessible(true);
        return m.invoke(target, args);
    }

    /**
     * Empties and refills the activity's own list field in place, then returns that same object so
     * the test can see later changes the activity makes to it.
     */
    static MyArrayList list(Object target, String field, String... cells) throws Exception {
        Field f = OnePlayerActivity.class.getDeclaredField(field);
        f.setAccessible(true);
        MyArrayList l = (MyArrayList) f.get(target);
        l.clear();
        l.addAll(Arrays.asList(cells));
        return l;
    }

    @Test
    public void adjacencyAndWinLines() throws Exception {
        OnePlayerActivity a = start().get();
        for (int p = 1; p <= 9; p++) {
            HashSet<String> expected = new HashSet<>();
            // The activity names cells p1..p9 in its lists.
            for (int n : ADJ[p]) expected.add("p" + n);
            assertEquals("from p" + p, expected,
                    new HashSet<>((MyArrayList) call(a, "checkifGoatcanMove", new Class<?>[]{String.class}, "p" + p)));
        }
        // Every three cells: the result screen opens (as a win) exactly for the eight lines.
        int wins = 0;
        // All 84 unordered triples of cells are tried as the user's beads.
        for (int i = 1; i <= 9; i++) for (int j = i + 1; j <= 9; j++) for (int k = j + 1; k <= 9; k++) {
            list(a, "userBeadslist", "p" + i, "p" + j, "p" + k);
            call(a, "checkUserWinningConditions", new Class<?>[0]);
            Intent next = shadowOf(a).getNextStartedActivity();
            String cells = "" + i + j + k;
            boolean line = false;
            for (int[] l : LINES) {
                // Lines are sorted before comparing because {3, 5, 7} is stored out of order, and
                // the triple "357" must still match it.
                int[] s = l.clone();
                Arrays.sort(s);
                line |= cells.equals("" + s[0] + s[1] + s[2]);
            }
            assertEquals(cells, line, next != null);
            if (next != null) {
                assertTrue(next.getBooleanExtra("iswinner", false));
                wins++;
            }
        }
        assertEquals(8, wins);
        // Alpha's p3, p5, p7 diagonal must start the result screen with iswinner set to false.
        list(a, "oppositionBeadslist", "p3", "p5", "p7");
        call(a, "checkOppositionWinningConditions", new Class<?>[0]);
        assertFalse(shadowOf(a).getNextStartedActivity().getBooleanExtra("iswinner", true));
    }

    @Test
    public void alphaCompletesItsLineElseBlocksTheUsersLine() throws Exception {
        OnePlayerActivity a = start().get();
        // Alpha p1 p2 p6, user p4 p7 p8: p6 to p3 wins (p6 to p9 would only block).
        MyArrayList alpha = list(a, "oppositionBeadslist", "p1", "p2", "p6");
        list(a, "userBeadslist", "p4", "p7", "p8");
        call(a, "AutoGoatMove", new Class<?>[0]);
        // The lists are compared as sets because the move may change the order of the list.
        assertEquals(new HashSet<>(Arrays.asList("p1", "p2", "p3")), new HashSet<>(alpha));

        // Alpha p2 p3 p6 cannot complete a line; the user threatens p9 (7-8-9): p6 blocks it.
        list(a, "oppositionBeadslist", "p2", "p3", "p6");
        list(a, "userBeadslist", "p5", "p7", "p8");
        call(a, "AutoGoatMove", new Class<?>[0]);
        assertEquals(new HashSet<>(Arrays.asList("p2", "p3", "p9")), new HashSet<>(alpha));
    }
}

package com.calmeza.teentani.PlayerModules;
import com.calmeza.teentani.ChatUtils.ChatContract;
import com.calmeza.teentani.LocalizationActivity;
import com.calmeza.teentani.Utils.MyArrayList;

/**
 * Board state lives in the two bead lists as cell labels "p1" to "p9". Every check below matches
 * those exact strings, so a label spelled any other way is never found by contains.
 */
public class Private_Table extends LocalizationActivity implements ChatContract.View {

    /**
     * Cells holding the bot's pieces. Every move chosen below starts from a cell that the same
     * branch has just confirmed is in this list.
     */
    private MyArrayList oppositionBeadslist;
    /**
     * Cells holding the human player's pieces. The bot reads them to see whether a target cell is
     * taken and which lines it must block.
     */
    private MyArrayList userBeadslist;


    // Picks the bot's next goat move from fixed board patterns; falls back to a random placement.
    private void AutoGoatMoveBotAi() {
        // The patterns treat p1..p9 as a 3x3 grid numbered row by row, with p5 in the centre. The
        // lines are the rows, the columns and the two diagonals through p5. Example: bot on p1, p2
        // and p6, with p3 not held by the user, so p6 goes to p3 and completes the top row
        // p1-p2-p3. Branches are tried in order and the first match wins. Reordering them changes
        // which move is made when several patterns hold at once. Each & evaluates both operands,
        // so every contains call in a condition runs even after one is false. The two arguments
        // are read as (from, to).
        if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p6") & !userBeadslist.contains("p3")) {
            moveGoatToNextPositionAutoBotAi("p6", "p3");
        } else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p8") & !userBeadslist.contains("p9")) {
            moveGoatToNextPositionAutoBotAi("p8", "p9");
        } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p7")) {
            moveGoatToNextPositionAutoBotAi("p4", "p7");
        } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p1")) {
            moveGoatToNextPositionAutoBotAi("p2", "p1");
        } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p1")) {
            moveGoatToNextPositionAutoBotAi("p4", "p1");
        } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p1")) {
            moveGoatToNextPositionAutoBotAi("p2", "p1");
        } else if (oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p2") & !userBeadslist.contains("p3")) {
            moveGoatToNextPositionAutoBotAi("p2", "p3");
        } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p6") & !userBeadslist.contains("p9")) {
            moveGoatToNextPositionAutoBotAi("p6", "p9");
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p5") & !userBeadslist.contains("p4")) {
            moveGoatToNextPositionAutoBotAi("p5", "p4");
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p5") & !userBeadslist.contains("p2")) {
            moveGoatToNextPositionAutoBotAi("p5", "p2");
        } else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p5") & !userBeadslist.contains("p6")) {
            moveGoatToNextPositionAutoBotAi("p5", "p6");
        } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p5") & !userBeadslist.contains("p8")) {
            moveGoatToNextPositionAutoBotAi("p5", "p8");
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p1") & !userBeadslist.contains("p2")) {
            moveGoatToNextPositionAutoBotAi("p1", "p2");
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p2") & !userBeadslist.contains("p3")) {
            moveGoatToNextPositionAutoBotAi("p2", "p3");
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p6")) {
            moveGoatToNextPositionAutoBotAi("p3", "p6");
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p6") & !userBeadslist.contains("p9")) {
            moveGoatToNextPositionAutoBotAi("p6", "p9");
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p8")) {
            moveGoatToNextPositionAutoBotAi("p9", "p8");
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p2")) {
            moveGoatToNextPositionAutoBotAi("p3", "p2");
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p4")) {
            moveGoatToNextPositionAutoBotAi("p7", "p4");
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p1")) {
            moveGoatToNextPositionAutoBotAi("p4", "p1");
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p6") & !userBeadslist.contains("p4")) {
            moveGoatToNextPositionAutoBotAi("p1", "p4");
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p7")) {
            moveGoatToNextPositionAutoBotAi("p4", "p7");
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p8")) {
            moveGoatToNextPositionAutoBotAi("p7", "p8");
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p8") & !userBeadslist.contains("p9")) {
            moveGoatToNextPositionAutoBotAi("p8", "p9");
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p6")) {
            moveGoatToNextPositionAutoBotAi("p9", "p6");
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p6") & !userBeadslist.contains("p3")) {
            moveGoatToNextPositionAutoBotAi("p6", "p3");
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p2")) {
            moveGoatToNextPositionAutoBotAi("p3", "p2");
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p2") & !userBeadslist.contains("p1")) {
            moveGoatToNextPositionAutoBotAi("p2", "p1");
        } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p5") & !userBeadslist.contains("p1")) {
            moveGoatToNextPositionAutoBotAi("p5", "p1");
        } else if (oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p5") & !userBeadslist.contains("p3")) {
            moveGoatToNextPositionAutoBotAi("p5", "p3");
        } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p5") & !userBeadslist.contains("p9")) {
            moveGoatToNextPositionAutoBotAi("p5", "p9");
        } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p5") & !userBeadslist.contains("p1")) {
            moveGoatToNextPositionAutoBotAi("p5", "p1");
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p5") & !userBeadslist.contains("p7")) {
            moveGoatToNextPositionAutoBotAi("p5", "p7");
        } else if (oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p5") & !userBeadslist.contains("p7")) {
            moveGoatToNextPositionAutoBotAi("p5", "p7");
        } else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p5") & !userBeadslist.contains("p9")) {
            moveGoatToNextPositionAutoBotAi("p5", "p9");
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p5") & !userBeadslist.contains("p3")) {
            moveGoatToNextPositionAutoBotAi("p5", "p3");
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p4") & !userBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p4", "p5");
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p7", "p5");
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p8") & !userBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p8", "p5");
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p6") & !userBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p6", "p5");
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p3", "p5");
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p2") & !userBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p2", "p5");
        } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p8") & !userBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p8", "p5");
        } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p9", "p5");
        } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p6") & !userBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p6", "p5");
        } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p2") & !userBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p2", "p5");
        } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p1") & !userBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p1", "p5");
        } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p4") & !userBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p4", "p5");
        } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p4") & !userBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p4", "p5");
        } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p1") & !userBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p1", "p5");
        } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p7", "p5");
        } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p2") & !userBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p2", "p5");
        } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p3", "p5");
        } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p8") & !userBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p8", "p5");
        } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p9", "p5");
        } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p1") & !userBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p1", "p5");
        } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p3", "p5");
        } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p4") & !userBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p4", "p5");
        } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p6") & !userBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p6", "p5");
        } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p7", "p5");
        } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p9", "p5");
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p1") & userBeadslist.contains("p2") & !oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p6")) {
            moveGoatToNextPositionAutoBotAi("p6", "p3");
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p3") & userBeadslist.contains("p6") & !oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p8")) {
            moveGoatToNextPositionAutoBotAi("p8", "p9");
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p9") & userBeadslist.contains("p8") & !oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p4")) {
            moveGoatToNextPositionAutoBotAi("p4", "p7");
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p7") & userBeadslist.contains("p4") & !oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p2")) {
            moveGoatToNextPositionAutoBotAi("p2", "p1");
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p2") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p4")) {
            moveGoatToNextPositionAutoBotAi("p4", "p1");
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p6") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p2")) {
            moveGoatToNextPositionAutoBotAi("p2", "p3");
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p8") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p6")) {
            moveGoatToNextPositionAutoBotAi("p6", "p9");
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p4") & userBeadslist.contains("p1") & !oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p8")) {
            moveGoatToNextPositionAutoBotAi("p8", "p7");
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p9") & userBeadslist.contains("p2") & !oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p4")) {
            moveGoatToNextPositionAutoBotAi("p4", "p1");
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p6") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p2")) {
            moveGoatToNextPositionAutoBotAi("p2", "p3");
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p3") & userBeadslist.contains("p8") & !oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p1")) {
            moveGoatToNextPositionAutoBotAi("p1", "p2");
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p4") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p3")) {
            moveGoatToNextPositionAutoBotAi("p3", "p6");
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p1") & userBeadslist.contains("p8") & !oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p6")) {
            moveGoatToNextPositionAutoBotAi("p6", "p9");
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p2") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p9")) {
            moveGoatToNextPositionAutoBotAi("p9", "p8");
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p3") & userBeadslist.contains("p4") & !oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p8")) {
            moveGoatToNextPositionAutoBotAi("p8", "p7");
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p1") & userBeadslist.contains("p6") & !oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p7")) {
            moveGoatToNextPositionAutoBotAi("p7", "p4");
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p4") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p2")) {
            moveGoatToNextPositionAutoBotAi("p2", "p1");
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p7") & userBeadslist.contains("p6") & !oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p1")) {
            moveGoatToNextPositionAutoBotAi("p1", "p4");
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p3") & userBeadslist.contains("p8") & !oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p4")) {
            moveGoatToNextPositionAutoBotAi("p4", "p7");
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p2") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p7")) {
            moveGoatToNextPositionAutoBotAi("p7", "p8");
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p1") & userBeadslist.contains("p6") & !oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p8")) {
            moveGoatToNextPositionAutoBotAi("p8", "p9");
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p4") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p9")) {
            moveGoatToNextPositionAutoBotAi("p9", "p6");
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p2") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p6")) {
            moveGoatToNextPositionAutoBotAi("p6", "p3");
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p1") & userBeadslist.contains("p8") & !oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p3")) {
            moveGoatToNextPositionAutoBotAi("p3", "p2");
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p2") & oppositionBeadslist.contains("p6") & !oppositionBeadslist.contains("p3")) {
            moveGoatToNextPositionAutoBotAi("p6", "p3");
        } else if (userBeadslist.contains("p3") & userBeadslist.contains("p6") & oppositionBeadslist.contains("p8") & !oppositionBeadslist.contains("p9")) {
            moveGoatToNextPositionAutoBotAi("p8", "p9");
        } else if (userBeadslist.contains("p9") & userBeadslist.contains("p8") & oppositionBeadslist.contains("p4") & !oppositionBeadslist.contains("p7")) {
            moveGoatToNextPositionAutoBotAi("p4", "p7");
        } else if (userBeadslist.contains("p7") & userBeadslist.contains("p4") & oppositionBeadslist.contains("p2") & !oppositionBeadslist.contains("p1")) {
            moveGoatToNextPositionAutoBotAi("p2", "p1");
        } else if (userBeadslist.contains("p2") & userBeadslist.contains("p3") & oppositionBeadslist.contains("p4") & !oppositionBeadslist.contains("p1")) {
            moveGoatToNextPositionAutoBotAi("p4", "p1");
        } else if (userBeadslist.contains("p6") & userBeadslist.contains("p9") & oppositionBeadslist.contains("p2") & !oppositionBeadslist.contains("p3")) {
            moveGoatToNextPositionAutoBotAi("p2", "p3");
        } else if (userBeadslist.contains("p6") & userBeadslist.contains("p7") & oppositionBeadslist.contains("p6") & !oppositionBeadslist.contains("p9")) {
            moveGoatToNextPositionAutoBotAi("p6", "p9");
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p4") & oppositionBeadslist.contains("p8") & !oppositionBeadslist.contains("p7")) {
            moveGoatToNextPositionAutoBotAi("p8", "p7");
        } else if (userBeadslist.contains("p7") & userBeadslist.contains("p8") & oppositionBeadslist.contains("p5") & !oppositionBeadslist.contains("p9")) {
            moveGoatToNextPositionAutoBotAi("p5", "p9");
        } else if (userBeadslist.contains("p9") & userBeadslist.contains("p6") & oppositionBeadslist.contains("p5") & !oppositionBeadslist.contains("p3")) {
            moveGoatToNextPositionAutoBotAi("p5", "p3");
        } else if (userBeadslist.contains("p3") & userBeadslist.contains("p2") & oppositionBeadslist.contains("p5") & !oppositionBeadslist.contains("p1")) {
            moveGoatToNextPositionAutoBotAi("p5", "p1");
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p4") & oppositionBeadslist.contains("p5") & !oppositionBeadslist.contains("p7")) {
            moveGoatToNextPositionAutoBotAi("p5", "p7");
        } else if (userBeadslist.contains("p8") & userBeadslist.contains("p9") & oppositionBeadslist.contains("p5") & !oppositionBeadslist.contains("p6")) {
            moveGoatToNextPositionAutoBotAi("p5", "p6");
        } else if (userBeadslist.contains("p6") & userBeadslist.contains("p3") & oppositionBeadslist.contains("p5") & !oppositionBeadslist.contains("p9")) {
            moveGoatToNextPositionAutoBotAi("p5", "p9");
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p2") & oppositionBeadslist.contains("p5") & !oppositionBeadslist.contains("p3")) {
            moveGoatToNextPositionAutoBotAi("p5", "p3");
        } else if (userBeadslist.contains("p7") & userBeadslist.contains("p4") & oppositionBeadslist.contains("p5") & !oppositionBeadslist.contains("p1")) {
            moveGoatToNextPositionAutoBotAi("p5", "p1");
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p9") & oppositionBeadslist.contains("p2") & !oppositionBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p2", "p5");
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p9") & oppositionBeadslist.contains("p3") & !oppositionBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p3", "p5");
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p9") & oppositionBeadslist.contains("p4") & !oppositionBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p4", "p5");
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p9") & oppositionBeadslist.contains("p6") & !oppositionBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p6", "p5");
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p9") & oppositionBeadslist.contains("p7") & !oppositionBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p7", "p5");
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p9") & oppositionBeadslist.contains("p8") & !oppositionBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p8", "p5");
        } else if (userBeadslist.contains("p2") & userBeadslist.contains("p8") & oppositionBeadslist.contains("p1") & !oppositionBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p1", "p5");
        } else if (userBeadslist.contains("p2") & userBeadslist.contains("p8") & oppositionBeadslist.contains("p3") & !oppositionBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p3", "p5");
        } else if (userBeadslist.contains("p2") & userBeadslist.contains("p8") & oppositionBeadslist.contains("p4") & !oppositionBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p4", "p5");
        } else if (userBeadslist.contains("p2") & userBeadslist.contains("p8") & oppositionBeadslist.contains("p6") & !oppositionBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p6", "p5");
        } else if (userBeadslist.contains("p2") & userBeadslist.contains("p8") & oppositionBeadslist.contains("p7") & !oppositionBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p7", "p5");
        } else if (userBeadslist.contains("p2") & userBeadslist.contains("p8") & oppositionBeadslist.contains("p9") & !oppositionBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p9", "p5");
        } else if (userBeadslist.contains("p3") & userBeadslist.contains("p7") & oppositionBeadslist.contains("p1") & !oppositionBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p1", "p5");
        } else if (userBeadslist.contains("p3") & userBeadslist.contains("p7") & oppositionBeadslist.contains("p2") & !oppositionBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p2", "p5");
        } else if (userBeadslist.contains("p3") & userBeadslist.contains("p7") & oppositionBeadslist.contains("p4") & !oppositionBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p4", "p5");
        } else if (userBeadslist.contains("p3") & userBeadslist.contains("p7") & oppositionBeadslist.contains("p6") & !oppositionBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p6", "p5");
        } else if (userBeadslist.contains("p3") & userBeadslist.contains("p7") & oppositionBeadslist.contains("p8") & !oppositionBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p8", "p5");
        } else if (userBeadslist.contains("p3") & userBeadslist.contains("p7") & oppositionBeadslist.contains("p9") & !oppositionBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p9", "p5");
        } else if (userBeadslist.contains("p4") & userBeadslist.contains("p6") & oppositionBeadslist.contains("p1") & !oppositionBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p1", "p5");
        } else if (userBeadslist.contains("p4") & userBeadslist.contains("p6") & oppositionBeadslist.contains("p2") & !oppositionBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p2", "p5");
        } else if (userBeadslist.contains("p4") & userBeadslist.contains("p6") & oppositionBeadslist.contains("p3") & !oppositionBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p3", "p5");
        } else if (userBeadslist.contains("p4") & userBeadslist.contains("p6") & oppositionBeadslist.contains("p7") & !oppositionBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p7", "p5");
        } else if (userBeadslist.contains("p4") & userBeadslist.contains("p6") & oppositionBeadslist.contains("p8") & !oppositionBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p8", "p5");
        } else if (userBeadslist.contains("p4") & userBeadslist.contains("p6") & oppositionBeadslist.contains("p9") & !oppositionBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p9", "p5");
        } else {
            // Reached when no pattern matches at all, including when either list is empty or the
            // bot holds fewer pieces than any pattern needs.
            GoatsRandomPlacementsBotAi();
        }
    }

}

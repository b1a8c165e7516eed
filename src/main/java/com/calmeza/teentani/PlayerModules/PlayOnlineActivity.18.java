package com.calmeza.teentani.PlayerModules;

import android.view.View;
import com.calmeza.teentani.ChatUtils.ChatContract;
import com.calmeza.teentani.LocalizationActivity;
import com.calmeza.teentani.Utils.MyArrayList;

/**
 * Each bot method below ends every if/else chain in exactly one questionClicked…BotAi or
 * placeRandomGoatBotAi call, so each decision picks exactly one cell.
 */
public class PlayOnlineActivity extends LocalizationActivity implements ChatContract.View {

    // Board positions ("p1".."p9") held by the user and by the opposition
    private MyArrayList userBeadslist;
    private MyArrayList oppositionBeadslist;


    // Picks the bot's next goat placement based on how many goats each side has placed
    private void AutoGoatonQuestionBotAi() {
        // Every condition uses the non-short-circuit &, so both lists are read on each test and
        // neither may be null when the bot moves. The first goat takes the centre p5.
        if (oppositionBeadslist.size() < 1 & userBeadslist.isEmpty()) {
            questionClicked5BotAi();

        } else if (oppositionBeadslist.size() < 1 & !(userBeadslist.contains("p5"))) {
            questionClicked5BotAi();

        } else if (oppositionBeadslist.size() < 1 & userBeadslist.contains("p5")) {
            placeRandomGoatBotAi();

        } else if (oppositionBeadslist.size() < 2 & userBeadslist.size() < 2) {
            placenextToOppositionGoatBotAi();
        } else if (oppositionBeadslist.size() < 2 & userBeadslist.size() < 3) {
            checkTwoGoatsofOppositionConditionsBotAi();
        } else if (oppositionBeadslist.size() < 3 & userBeadslist.size() < 3) {
            checkTwoGoatsofUSerConditionsBotAi();
        } else {
            placeGoat3ofUserBotAi();
        }
    }

    // First tries to complete an opposition line, then to block a user line, then falls back to special cases
    private void placeGoat3ofUserBotAi() {
        // Branch order is priority, so completing a bot line beats every block. The pairs treat
        // p1..p9 as a 3x3 grid read row by row with p5 in the centre. For example, p5 and p1 line
        // up with p9, and p1 and p2 line up with p3.
        if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p1") & !userBeadslist.contains("p9")) {
            questionClicked9BotAi();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p2") & !userBeadslist.contains("p8")) {
            questionClicked8BotAi();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p7")) {
            questionClicked7BotAi();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p4") & !userBeadslist.contains("p6")) {
            questionClicked6BotAi();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p6") & !userBeadslist.contains("p4")) {
            questionClicked4BotAi();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p3")) {
            questionClicked3BotAi();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p8") & !userBeadslist.contains("p2")) {
            questionClicked2BotAi();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p1")) {
            questionClicked1BotAi();
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p2") & !userBeadslist.contains("p3")) {
            questionClicked3BotAi();
        } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p1")) {
            questionClicked1BotAi();
        } else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p6") & !userBeadslist.contains("p9")) {
            questionClicked9BotAi();
        } else if (oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p3")) {
            questionClicked3BotAi();
        } else if (oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p8") & !userBeadslist.contains("p7")) {
            questionClicked7BotAi();
        } else if (oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p9")) {
            questionClicked9BotAi();
        } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p4") & !userBeadslist.contains("p1")) {
            questionClicked1BotAi();
        } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p1") & !userBeadslist.contains("p7")) {
            questionClicked7BotAi();
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p2")) {
            questionClicked2BotAi();
        } else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p6")) {
            questionClicked6BotAi();
        } else if (oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p8")) {
            questionClicked8BotAi();
        } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p1") & !userBeadslist.contains("p4")) {
            questionClicked4BotAi();


        } else if (userBeadslist.contains("p7") & userBeadslist.contains("p5") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p8")) {
            questionClicked8BotAi();
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p5") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p4")) {
            questionClicked4BotAi();
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p5") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p2")) {
            questionClicked2BotAi();
        } else if (userBeadslist.contains("p3") & userBeadslist.contains("p5") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p6")) {
            questionClicked6BotAi();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p1") & !oppositionBeadslist.contains("p9")) {
            questionClicked9BotAi();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p2") & !oppositionBeadslist.contains("p8")) {
            questionClicked8BotAi();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p7")) {
            questionClicked7BotAi();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p4") & !oppositionBeadslist.contains("p6")) {
            questionClicked6BotAi();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p6") & !oppositionBeadslist.contains("p4")) {
            questionClicked4BotAi();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p3")) {
            questionClicked3BotAi();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p8") & !oppositionBeadslist.contains("p2")) {
            questionClicked2BotAi();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p1")) {
            questionClicked1BotAi();
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p2") & !oppositionBeadslist.contains("p3")) {
            questionClicked3BotAi();
        } else if (userBeadslist.contains("p2") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p1")) {
            questionClicked1BotAi();
        } else if (userBeadslist.contains("p3") & userBeadslist.contains("p6") & !oppositionBeadslist.contains("p9")) {
            questionClicked9BotAi();
        } else if (userBeadslist.contains("p6") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p3")) {
            questionClicked3BotAi();
        } else if (userBeadslist.contains("p9") & userBeadslist.contains("p8") & !oppositionBeadslist.contains("p7")) {
            questionClicked7BotAi();
        } else if (userBeadslist.contains("p8") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p9")) {
            questionClicked9BotAi();
        } else if (userBeadslist.contains("p7") & userBeadslist.contains("p4") & !oppositionBeadslist.contains("p1")) {
            questionClicked1BotAi();
        } else if (userBeadslist.contains("p4") & userBeadslist.contains("p1") & !oppositionBeadslist.contains("p7")) {
            questionClicked7BotAi();
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p2")) {
            questionClicked2BotAi();
        } else if (userBeadslist.contains("p3") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p6")) {
            questionClicked6BotAi();
        } else if (userBeadslist.contains("p9") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p8")) {
            questionClicked8BotAi();
        } else if (userBeadslist.contains("p7") & userBeadslist.contains("p1") & !oppositionBeadslist.contains("p4")) {
            questionClicked4BotAi();

        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p3") & userBeadslist.contains("p7") & userBeadslist.contains("p8") & userBeadslist.contains("p3")) {
            questionClicked9BotAi();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9") & userBeadslist.contains("p1") & userBeadslist.contains("p4") & userBeadslist.contains("p2")) {
            questionClicked7BotAi();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p7") & userBeadslist.contains("p2") & userBeadslist.contains("p3") & userBeadslist.contains("p6")) {
            questionClicked9BotAi();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p1") & userBeadslist.contains("p9") & userBeadslist.contains("p8") & userBeadslist.contains("p6")) {
            questionClicked3BotAi();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p3") & userBeadslist.contains("p9") & userBeadslist.contains("p7") & userBeadslist.contains("p6")) {
            questionClicked1BotAi();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p1") & userBeadslist.contains("p9") & userBeadslist.contains("p7") & userBeadslist.contains("p4")) {
            questionClicked3BotAi();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p3") & userBeadslist.contains("p1") & userBeadslist.contains("p2") & userBeadslist.contains("p7")) {
            questionClicked9BotAi();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9") & userBeadslist.contains("p1") & userBeadslist.contains("p3") & userBeadslist.contains("p6")) {
            questionClicked7BotAi();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9") & userBeadslist.contains("p1") & userBeadslist.contains("p7") & userBeadslist.contains("p6")) {
            questionClicked6BotAi();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9") & userBeadslist.contains("p1") & userBeadslist.contains("p7") & userBeadslist.contains("p6")) {
            questionClicked6BotAi();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9") & userBeadslist.contains("p1") & userBeadslist.contains("p7") & userBeadslist.contains("p3")) {
            questionClicked6BotAi();
        } else {
            placeRandomGoatBotAi();
        }
    }

    // Completes an opposition line where possible, otherwise tries to block the user
    private void checkTwoGoatsofUSerConditionsBotAi() {
        // This is the same completion table as in placeGoat3ofUserBotAi, without the blocks. On no
        // match it falls through to the blocking method, so the order is complete, then block,
        // then random.
        if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p1") & !userBeadslist.contains("p9")) {
            questionClicked9BotAi();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p2") & !userBeadslist.contains("p8")) {
            questionClicked8BotAi();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p7")) {
            questionClicked7BotAi();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p4") & !userBeadslist.contains("p6")) {
            questionClicked6BotAi();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p6") & !userBeadslist.contains("p4")) {
            questionClicked4BotAi();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p3")) {
            questionClicked3BotAi();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p8") & !userBeadslist.contains("p2")) {
            questionClicked2BotAi();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p1")) {
            questionClicked1BotAi();
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p2") & !userBeadslist.contains("p3")) {
            questionClicked3BotAi();
        } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p1")) {
            questionClicked1BotAi();
        } else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p6") & !userBeadslist.contains("p9")) {
            questionClicked9BotAi();
        } else if (oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p3")) {
            questionClicked3BotAi();
        } else if (oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p8") & !userBeadslist.contains("p7")) {
            questionClicked7BotAi();
        } else if (oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p9")) {
            questionClicked9BotAi();
        } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p4") & !userBeadslist.contains("p1")) {
            questionClicked1BotAi();
        } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p1") & !userBeadslist.contains("p7")) {
            questionClicked7BotAi();
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p2")) {
            questionClicked2BotAi();
        } else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p6")) {
            questionClicked6BotAi();
        } else if (oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p8")) {
            questionClicked8BotAi();
        } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p1") & !userBeadslist.contains("p4")) {
            questionClicked4BotAi();
        } else {
            checkTwoGoatsofOppositionConditionsBotAi();
        }
    }

    // Blocks a line the user could complete, otherwise places randomly
    private void checkTwoGoatsofOppositionConditionsBotAi() {
        // This is reached directly when the bot has one goat and the user two, so blocking comes
        // before anything else. The pairs follow the same row-by-row 3x3 layout, e.g. user p5 and
        // p1 are blocked at p9.
        if (userBeadslist.contains("p5") & userBeadslist.contains("p1") & !oppositionBeadslist.contains("p9")) {
                questionClicked9BotAi();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p2") & !oppositionBeadslist.contains("p8")) {
            questionClicked8BotAi();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p7")) {
            questionClicked7BotAi();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p4") & !oppositionBeadslist.contains("p6")) {
            questionClicked6BotAi();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p6") & !oppositionBeadslist.contains("p4")) {
            questionClicked4BotAi();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p3")) {
            questionClicked3BotAi();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p8") & !oppositionBeadslist.contains("p2")) {
            questionClicked2BotAi();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p1")) {
            questionClicked1BotAi();
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p2") & !oppositionBeadslist.contains("p3")) {
            questionClicked3BotAi();
        } else if (userBeadslist.contains("p2") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p1")) {
            questionClicked1BotAi();
        } else if (userBeadslist.contains("p3") & userBeadslist.contains("p6") & !oppositionBeadslist.contains("p9")) {
            questionClicked9BotAi();
        } else if (userBeadslist.contains("p6") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p3")) {
            questionClicked3BotAi();
        } else if (userBeadslist.contains("p9") & userBeadslist.contains("p8") & !oppositionBeadslist.contains("p7")) {
            questionClicked7BotAi();
        } else if (userBeadslist.contains("p8") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p9")) {
            questionClicked9BotAi();
        } else if (userBeadslist.contains("p7") & userBeadslist.contains("p4") & !oppositionBeadslist.contains("p1")) {
            questionClicked1BotAi();
        } else if (userBeadslist.contains("p4") & userBeadslist.contains("p1") & !oppositionBeadslist.contains("p7")) {
            questionClicked7BotAi();
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p2")) {
            questionClicked2BotAi();
        } else if (userBeadslist.contains("p3") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p6")) {
            questionClicked6BotAi();
        } else if (userBeadslist.contains("p9") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p8")) {
            questionClicked8BotAi();
        } else if (userBeadslist.contains("p7") & userBeadslist.contains("p1") & !oppositionBeadslist.contains("p4")) {
            questionClicked4BotAi();
        }else {
            placeRandomGoatBotAi();
        }
    }

    // Places a goat on the edge next to a corner the user holds
    private void placenextToOppositionGoatBotAi() {
        // Only the user's corners are checked here. A top-row corner (p1 or p3) leads to p2, and a
        // bottom-row corner (p7 or p9) leads to p8.
        if (userBeadslist.contains("p1") || userBeadslist.contains("p3")) {
            questionClicked2BotAi();
        } else if (userBeadslist.contains("p7") || userBeadslist.contains("p9")) {
            questionClicked8BotAi();
        } else if (userBeadslist.contains("p3") || userBeadslist.contains("p9")) {
            questionClicked6BotAi();
        } else if (userBeadslist.contains("p1") || userBeadslist.contains("p7")) {
            questionClicked4BotAi();
        } else if (!userBeadslist.contains("p2")) {
            questionClicked2BotAi();
        } else if (!userBeadslist.contains("p6")) {
            questionClicked6BotAi();
        } else {
            placeRandomGoatBotAi();
        }
    }
}

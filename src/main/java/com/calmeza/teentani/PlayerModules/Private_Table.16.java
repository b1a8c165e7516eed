package com.calmeza.teentani.PlayerModules;
import com.calmeza.teentani.ChatUtils.ChatContract;
import com.calmeza.teentani.LocalizationActivity;
import com.calmeza.teentani.Utils.MyArrayList;
import java.util.Random;

// Bot decision logic for choosing which square to play next, based on the goat positions of both sides.
public class Private_Table extends LocalizationActivity implements ChatContract.View {

    /**
     * Entries are compared by contains against the names "p1" to "p9", so squares must be stored
     * in exactly that form for any rule to match.
     */
    private MyArrayList userBeadslist;
    private MyArrayList oppositionBeadslist;


    // Picks the strategy by how many goats each side has placed so far.
    private void AutoGoatonQuestionBotAi() {

        // Branches are tested top to bottom, so each later size test only sees what the earlier
        // ones let through. The first three branches cover every case with no opposition goats, so
        // from the fourth branch on the opposition holds at least one goat.
        if (oppositionBeadslist.size() < 1 & userBeadslist.isEmpty()) {
            questionClicked5BotAi();

        } else if (oppositionBeadslist.size() < 1 & !userBeadslist.contains("p5")) {

            // With no opposition goats, p5 is taken whenever the user does not hold it, whether or
            // not the user list is empty.
            questionClicked5BotAi();

        } else if (oppositionBeadslist.size() < 1 & userBeadslist.contains("p5")) {

            // p5 is already the user's here, so another free square is drawn.
            placeRandomGoatBotAi();

        } else if (oppositionBeadslist.size() < 2 & userBeadslist.size() < 2) {

            // Reached with one opposition goat and at most one user goat.
            placenextToOppositionGoatBotAi();

        } else if (oppositionBeadslist.size() < 2 & userBeadslist.size() < 3) {

            // Reached with one opposition goat and exactly two user goats.
            checkTwoGoatsofOppositionConditionsBotAi();

        } else if (oppositionBeadslist.size() < 3 & userBeadslist.size() < 3) {

            // Reached with two opposition goats and at most two user goats.
            checkTwoGoatsofUSerConditionsBotAi();

        } else {
            // Reached once either side holds three or more goats.
            placeGoat3ofUserBotAi();
        }
    }

    /**
     * Rules are checked in a fixed order: opposition pairs, then user triples, then user pairs,
     * then fixed five-square positions, then a random square. The first match makes the only call.
     * Reading p1 to p9 as a 3x3 grid row by row, each pair rule names the third square of the same
     * row, column or diagonal, e.g. p5 and p1 lead to p9. Lines through p5 come before the outer
     * rows and columns.
     */
    private void placeGoat3ofUserBotAi() {


        // & does not short-circuit, so every contains call in a condition runs even after one is
        // false.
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

            // The user triple rules come before the user pair rules. So a user holding p7, p5 and
            // p9 gets p8 here, not p3 from the later p5 and p7 pair rule.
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

        }

        else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p3") & userBeadslist.contains("p7") & userBeadslist.contains("p8") &userBeadslist.contains("p3") ) {

            // Reached only when no pair or triple rule above matched. Each of these rules names
            // two opposition squares and three user squares exactly.
            questionClicked9BotAi();
        }

        else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9") & userBeadslist.contains("p1") & userBeadslist.contains("p4") &userBeadslist.contains("p2") ) {

            questionClicked7BotAi();

        }

        else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p7") & userBeadslist.contains("p2") & userBeadslist.contains("p3") & userBeadslist.contains("p6")) {

            questionClicked9BotAi();
        }

        else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p1") & userBeadslist.contains("p9") & userBeadslist.contains("p8") & userBeadslist.contains("p6")) {

            questionClicked3BotAi();
        }


        else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p3") & userBeadslist.contains("p9") & userBeadslist.contains("p7") & userBeadslist.contains("p6") ) {

            questionClicked1BotAi();
        }
        else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p1") & userBeadslist.contains("p9") & userBeadslist.contains("p7") & userBeadslist.contains("p4") ) {

            questionClicked3BotAi();
        }

        else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p3") & userBeadslist.contains("p1") & userBeadslist.contains("p2") & userBeadslist.contains("p7") ) {

            questionClicked9BotAi();
        }

        else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9") & userBeadslist.contains("p1") & userBeadslist.contains("p3") & userBeadslist.contains("p6") ) {

            questionClicked7BotAi();
        }


        else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9") & userBeadslist.contains("p1") & userBeadslist.contains("p7") & userBeadslist.contains("p6") ) {

            questionClicked6BotAi();
        }


        else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9") & userBeadslist.contains("p1") & userBeadslist.contains("p7") & userBeadslist.contains("p6") ) {

            questionClicked6BotAi();
        }

        else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9") & userBeadslist.contains("p1") & userBeadslist.contains("p7") & userBeadslist.contains("p3") ) {

            questionClicked6BotAi();
        }

        else {
            // No rule matched, so any free square is picked.
            placeRandomGoatBotAi();
        }
    }

    /**
     * Finds two opposition squares on one line and calls the method for the third. It fires only
     * when that third square is not in userBeadslist. The rules and their order match the first
     * block of placeGoat3ofUserBotAi. When none fires, the user-pair check below runs before any
     * random choice.
     */
    private void checkTwoGoatsofUSerConditionsBotAi() {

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

        }


        else {
            checkTwoGoatsofOppositionConditionsBotAi();
        }
    }

    /**
     * Same lines as the method above with the lists swapped. It fires on two user squares on a
     * line when the third is not in oppositionBeadslist, and otherwise falls back to a random
     * square.
     */
    private void checkTwoGoatsofOppositionConditionsBotAi() {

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

        } else {
            placeRandomGoatBotAi();
        }
    }

    /**
     * Only userBeadslist is tested here. The first matching branch wins, so a user goat on p1 or
     * p3 leads to p2 before anything else is checked. After the corner branches, p2 and then p6
     * are tried when the user does not hold them, and a random square is the last resort.
     */
    private void placenextToOppositionGoatBotAi() {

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


    /**
     * Draws a square uniformly from p1 to p9 and draws again when either list already holds it.
     */
    private void placeRandomGoatBotAi() {


        // A new Random is created on every call, including each retry.
        Random rand = new Random();
        int randomNum = rand.nextInt(10 - 1) + 1; // generate random integer between 1-9
        String GoatQuestion = "p" + randomNum;

        if (oppositionBeadslist.contains(GoatQuestion) || userBeadslist.contains(GoatQuestion)) {
            // The retry is recursive and only stops on a square in neither list, so at least one
            // of p1 to p9 must be free before this is called. With all nine taken it never returns
            // and the stack overflows. With k free squares it needs about 9/k draws on average,
            // e.g. 9 draws when one square is left.
            placeRandomGoatBotAi();

        } else {

            // GoatQuestion is always a lowercase "p" followed by one digit from 1 to 9, so exactly
            // one branch below matches.
            if (GoatQuestion.equalsIgnoreCase("p1")) {
                questionClicked1BotAi();

            } else if (GoatQuestion.equalsIgnoreCase("p2")) {
                questionClicked2BotAi();

            } else if (GoatQuestion.equalsIgnoreCase("p3")) {
                questionClicked3BotAi();

            } else if (GoatQuestion.equalsIgnoreCase("p4")) {
                questionClicked4BotAi();

            } else if (GoatQuestion.equalsIgnoreCase("p5")) {
                questionClicked5BotAi();

            } else if (GoatQuestion.equalsIgnoreCase("p6")) {
                questionClicked6BotAi();

            } else if (GoatQuestion.equalsIgnoreCase("p7")) {
                questionClicked7BotAi();

            } else if (GoatQuestion.equalsIgnoreCase("p8")) {
                questionClicked8BotAi();

            } else if (GoatQuestion.equalsIgnoreCase("p9")) {
                questionClicked9BotAi();

            }


        }

    }

    }

package com.calmeza.teentani.PlayerModules;
import com.calmeza.teentani.ChatUtils.ChatContract;
import com.calmeza.teentani.LocalizationActivity;
import com.calmeza.teentani.Utils.MyArrayList;
import java.util.Random;

/**
 * The auto-play section picks a cell for the automatic side and acts on it only by calling
 * questionClickedN for that cell number. None of these decision methods changes the two lists
 * itself.
 */
public class PlayOnlineActivity extends LocalizationActivity implements ChatContract.View{

    /**
     * Cells held by the opposition, tested by the names "p1" to "p9". The auto-play methods read
     * it only through contains, size and isEmpty.
     */
    private MyArrayList oppositionBeadslist ;
    /**
     * Cells held by the user, named and read the same way as the opposition list.
     */
    private MyArrayList userBeadslist ;



    //////////////////////////////AUTO play.//////////////
    //Auto Random GOat.
    private void placeRandomGoat(){
        Random randomnum = new Random();
        // nextInt(9) yields 0 to 8, so after the +1 the cell number runs 1 to 9; a draw of 0
        // becomes "p1" and a draw of 8 becomes "p9".
        int winnerrand = randomnum.nextInt(9);
        winnerrand  += 1 ;

        // Builds the cell name in the same "pN" form the lists are tested with. It is always
        // lowercase, so equalsIgnoreCase below matches exactly as equals would.
        String puttedgoat= "p"+ winnerrand;

        // Retries by recursion until it draws a cell in neither list, so callers must leave at
        // least one of the nine cells free; the retry has no other stopping condition. With k free
        // cells a draw succeeds with chance k/9, so one free cell takes about nine draws on
        // average, each one stack frame deeper.
        if (userBeadslist.contains(puttedgoat) || oppositionBeadslist.contains(puttedgoat))
            placeRandomGoat();
        else if (puttedgoat.equalsIgnoreCase("p1"))
            questionClicked1();
        else if (puttedgoat.equalsIgnoreCase("p2"))
            questionClicked2();
        else if (puttedgoat.equalsIgnoreCase("p3"))
            questionClicked3();
        else if (puttedgoat.equalsIgnoreCase("p4"))
            questionClicked4();
        else if (puttedgoat.equalsIgnoreCase("p5"))
            questionClicked5();
        else if (puttedgoat.equalsIgnoreCase("p6"))
            questionClicked6();
        else if (puttedgoat.equalsIgnoreCase("p7"))
            questionClicked7();
        else if (puttedgoat.equalsIgnoreCase("p8"))
            questionClicked8();
        else if (puttedgoat.equalsIgnoreCase("p9"))
            questionClicked9();
    }

    //Places a goat next to the opposition's corner goats.
    private void placenextToOppositionGoat(){
        // Opposition corners are checked top row first: p1 or p3 gives p2, and p7 or p9 gives p8.
        // With no opposition corner, p2 and then p6 are taken if the opposition does not hold
        // them, else a random cell.
        if (oppositionBeadslist.contains("p1") || oppositionBeadslist.contains("p3"))
            questionClicked2();
        else if(oppositionBeadslist.contains("p7") || oppositionBeadslist.contains("p9"))
            questionClicked8();
        else if(oppositionBeadslist.contains("p3") || oppositionBeadslist.contains("p9"))
            questionClicked6();
        else if (oppositionBeadslist.contains("p1") || oppositionBeadslist.contains("p7"))
            questionClicked4();
        else if (!oppositionBeadslist.contains("p2"))
            questionClicked2();
        else if(!oppositionBeadslist.contains("p6"))
            questionClicked6();
        else
            placeRandomGoat();
    }

    //Auto Goat conditions.
    private void checkTwoGoatsofOppositionConditions(){
        // Each test finds two opposition cells on one line of the grid p1 p2 p3 / p4 p5 p6 / p7 p8
        // p9 and takes the third, e.g. p5 and p1 give p9. Lines through p5 are tested first, then
        // the border lines. Pairs on opposite sides of p5, such as p1 and p9, are not tested, so
        // p5 is never picked here. The first match wins, and with no match a random free cell is
        // taken.
        if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p1") & !userBeadslist.contains("p9"))
            questionClicked9();
        else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p2") & !userBeadslist.contains("p8"))
            questionClicked8();
        else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p7"))
            questionClicked7();
        else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p4") & !userBeadslist.contains("p6"))
            questionClicked6();
        else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p6") & !userBeadslist.contains("p4"))
            questionClicked4();
        else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p3"))
            questionClicked3();
        else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p8") & !userBeadslist.contains("p2"))
            questionClicked2();
        else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p1"))
            questionClicked1();
        else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p2") & !userBeadslist.contains("p3"))
            questionClicked3();
        else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p1"))
            questionClicked1();
        else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p6") & !userBeadslist.contains("p9"))
            questionClicked9();
        else if (oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p3"))
            questionClicked3();
        else if (oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p8") & !userBeadslist.contains("p7"))
            questionClicked7();
        else if (oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p9"))
            questionClicked9();
        else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p4") & !userBeadslist.contains("p1"))
            questionClicked1();
        else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p1") & !userBeadslist.contains("p7"))
            questionClicked7();
        else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p2"))
            questionClicked2();
        else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p6"))
            questionClicked6();
        else if (oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p8"))
            questionClicked8();
        else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p1") & !userBeadslist.contains("p4"))
            questionClicked4();
        else
            placeRandomGoat();
    }

    //Completes the user's own line, else falls back to the opposition conditions.
    private void checkTwoGoatsofUSerConditions(){
        // Runs the same twenty pair tests as the opposition check with the two lists swapped. A
        // cell that completes the user's own line is therefore chosen before any block is tried.
        if (userBeadslist.contains("p5") & userBeadslist.contains("p1") & !oppositionBeadslist.contains("p9"))
            questionClicked9();
        else if (userBeadslist.contains("p5") & userBeadslist.contains("p2") & !oppositionBeadslist.contains("p8"))
            questionClicked8();
        else if (userBeadslist.contains("p5") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p7"))
            questionClicked7();
        else if (userBeadslist.contains("p5") & userBeadslist.contains("p4") & !oppositionBeadslist.contains("p6"))
            questionClicked6();
        else if (userBeadslist.contains("p5") & userBeadslist.contains("p6") & !oppositionBeadslist.contains("p4"))
            questionClicked4();
        else if (userBeadslist.contains("p5") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p3"))
            questionClicked3();
        else if (userBeadslist.contains("p5") & userBeadslist.contains("p8") & !oppositionBeadslist.contains("p2"))
            questionClicked2();
        else if (userBeadslist.contains("p5") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p1"))
            questionClicked1();
        else if (userBeadslist.contains("p1") & userBeadslist.contains("p2") & !oppositionBeadslist.contains("p3"))
            questionClicked3();
        else if (userBeadslist.contains("p2") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p1"))
            questionClicked1();
        else if (userBeadslist.contains("p3") & userBeadslist.contains("p6") & !oppositionBeadslist.contains("p9"))
            questionClicked9();
        else if (userBeadslist.contains("p6") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p3"))
            questionClicked3();
        else if (userBeadslist.contains("p9") & userBeadslist.contains("p8") & !oppositionBeadslist.contains("p7"))
            questionClicked7();
        else if (userBeadslist.contains("p8") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p9"))
            questionClicked9();
        else if (userBeadslist.contains("p7") & userBeadslist.contains("p4") & !oppositionBeadslist.contains("p1"))
            questionClicked1();
        else if (userBeadslist.contains("p4") & userBeadslist.contains("p1") & !oppositionBeadslist.contains("p7"))
            questionClicked7();
        else if (userBeadslist.contains("p1") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p2"))
            questionClicked2();
        else if (userBeadslist.contains("p3") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p6"))
            questionClicked6();
        else if (userBeadslist.contains("p9") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p8"))
            questionClicked8();
        else if (userBeadslist.contains("p7") & userBeadslist.contains("p1") & !oppositionBeadslist.contains("p4"))
            questionClicked4();
        else checkTwoGoatsofOppositionConditions();
    }

    //Conditions once the opening goats are placed.
    private void placeGoat3ofUser(){
        // The order of tests sets the priority. First it completes one of the user's own pairs,
        // using the same twenty tests as checkTwoGoatsofUSerConditions. Next it blocks the four
        // three-cell opposition patterns of two corners around p5, then any opposition pair, then
        // the five-cell patterns, and finally a random cell. The three-cell block wins over the
        // pair rules: with opposition on p7, p5 and p9 and p8 not in the user list, p8 is taken,
        // where the pair rule for p5 and p7 would have taken p3.
        if (userBeadslist.contains("p5") & userBeadslist.contains("p1") & !oppositionBeadslist.contains("p9"))
            questionClicked9();
        else if (userBeadslist.contains("p5") & userBeadslist.contains("p2") & !oppositionBeadslist.contains("p8"))
            questionClicked8();
        else if (userBeadslist.contains("p5") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p7"))
            questionClicked7();
        else if (userBeadslist.contains("p5") & userBeadslist.contains("p4") & !oppositionBeadslist.contains("p6"))
            questionClicked6();
        else if (userBeadslist.contains("p5") & userBeadslist.contains("p6") & !oppositionBeadslist.contains("p4"))
            questionClicked4();
        else if (userBeadslist.contains("p5") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p3"))
            questionClicked3();
        else if (userBeadslist.contains("p5") & userBeadslist.contains("p8") & !oppositionBeadslist.contains("p2"))
            questionClicked2();
        else if (userBeadslist.contains("p5") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p1"))
            questionClicked1();

        else if (userBeadslist.contains("p1") & userBeadslist.contains("p2") & !oppositionBeadslist.contains("p3"))
            questionClicked3();
        else if (userBeadslist.contains("p2") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p1"))
            questionClicked1();
        else if (userBeadslist.contains("p3") & userBeadslist.contains("p6") & !oppositionBeadslist.contains("p9"))
            questionClicked9();
        else if (userBeadslist.contains("p6") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p3"))
            questionClicked3();
        else if (userBeadslist.contains("p9") & userBeadslist.contains("p8") & !oppositionBeadslist.contains("p7"))
            questionClicked7();
        else if (userBeadslist.contains("p8") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p9"))
            questionClicked9();
        else if (userBeadslist.contains("p7") & userBeadslist.contains("p4") & !oppositionBeadslist.contains("p1"))
            questionClicked1();
        else if (userBeadslist.contains("p4") & userBeadslist.contains("p1") & !oppositionBeadslist.contains("p7"))
            questionClicked7();
        else if (userBeadslist.contains("p1") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p2"))
            questionClicked2();
        else if (userBeadslist.contains("p3") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p6"))
            questionClicked6();
        else if (userBeadslist.contains("p9") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p8"))
            questionClicked8();
        else if (userBeadslist.contains("p7") & userBeadslist.contains("p1") & !oppositionBeadslist.contains("p4"))
            questionClicked4();

        //if User 1 has opposition winning chances.
        else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9")
                & !userBeadslist.contains("p8"))
            questionClicked8();
        else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p7")
                & !userBeadslist.contains("p4"))
            questionClicked4();
        else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p3")
                & !userBeadslist.contains("p2"))
            questionClicked2();
        else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9")
                & !userBeadslist.contains("p6"))
            questionClicked6();
        else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p1") & !userBeadslist.contains("p9"))
            questionClicked9();
        else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p2") & !userBeadslist.contains("p8"))
            questionClicked8();
        else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p7"))
            questionClicked7();
        else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p4") & !userBeadslist.contains("p6"))
            questionClicked6();
        else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p6") & !userBeadslist.contains("p4"))
            questionClicked4();
        else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p3"))
            questionClicked3();
        else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p8") & !userBeadslist.contains("p2"))
            questionClicked2();
        else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p1"))
            questionClicked1();
        else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p2") & !userBeadslist.contains("p3"))
            questionClicked3();
        else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p1"))
            questionClicked1();
        else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p6") & !userBeadslist.contains("p9"))
            questionClicked9();
        else if (oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p3"))
            questionClicked3();
        else if (oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p8") & !userBeadslist.contains("p7"))
            questionClicked7();
        else if (oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p9"))
            questionClicked9();
        else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p4") & !userBeadslist.contains("p1"))
            questionClicked1();
        else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p1") & !userBeadslist.contains("p7"))
            questionClicked7();
        else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p2"))
            questionClicked2();
        else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p6"))
            questionClicked6();
        else if (oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p8"))
            questionClicked8();
        else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p1") & !userBeadslist.contains("p4"))
            questionClicked4();
        else if (userBeadslist.contains("p5") & userBeadslist.contains("p3") & oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p8")
                & oppositionBeadslist.contains("p3"))
            questionClicked9();
        else if (userBeadslist.contains("p5") & userBeadslist.contains("p9") & oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p4")
                & oppositionBeadslist.contains("p2"))
            questionClicked7();
        else if (userBeadslist.contains("p5") & userBeadslist.contains("p7") & oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p3")
                & oppositionBeadslist.contains("p6"))
            questionClicked9();
        else if (userBeadslist.contains("p5") & userBeadslist.contains("p1") & oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p8")
                & oppositionBeadslist.contains("p6"))
            questionClicked3();
        else if (userBeadslist.contains("p5") & userBeadslist.contains("p3") & oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p7")
                & oppositionBeadslist.contains("p6"))
            questionClicked1();
        else if (userBeadslist.contains("p5") & userBeadslist.contains("p1") & oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p7")
                & oppositionBeadslist.contains("p4"))
            questionClicked3();
        else if (userBeadslist.contains("p5") & userBeadslist.contains("p3") & oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p2")
                & oppositionBeadslist.contains("p7"))
            questionClicked9();
        else if (userBeadslist.contains("p5") & userBeadslist.contains("p9") & oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p3")
                & oppositionBeadslist.contains("p6"))
            questionClicked7();
        else if (userBeadslist.contains("p5") & userBeadslist.contains("p9") & oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p7")
                & oppositionBeadslist.contains("p6"))
            questionClicked6();
        else if (userBeadslist.contains("p5") & userBeadslist.contains("p9") & oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p7")
                & oppositionBeadslist.contains("p6"))
            questionClicked6();
        else if (userBeadslist.contains("p5") & userBeadslist.contains("p9") & oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p7")
                & oppositionBeadslist.contains("p3"))
            questionClicked6();
        else
            placeRandomGoat();
    }

    //Conditions for putting Initial first Goats.
    private void AutoGoatonQuestion(){
        // Dispatches on goat counts. The & operator evaluates both sides but gives the same result
        // as &&. The first three branches all need an empty user list: p5 is taken unless the
        // opposition holds it, and then a random cell is taken. Order matters because later count
        // ranges overlap earlier ones. For example, user 1 and opposition 2 stops at the
        // block-only step, while user 2 and opposition 2 reaches the user-first step.
        if (userBeadslist.size() < 1 & oppositionBeadslist.isEmpty()){
            //Question5
            questionClicked5();
        }else if (userBeadslist.size() < 1 & !oppositionBeadslist.contains("p5")){
            //Question5
            questionClicked5();
        }else if (userBeadslist.size() < 1 & oppositionBeadslist.contains("p5")){
            //Random appear
            placeRandomGoat();
        }else if (userBeadslist.size() < 2 & oppositionBeadslist.size() < 2){
            // Reached with exactly one user goat and at most one opposition goat.
            placenextToOppositionGoat();
        }else if (userBeadslist.size() < 2 & oppositionBeadslist.size() < 3){
            // Reached with exactly one user goat and exactly two opposition goats. A single user
            // goat cannot form a pair, so only blocking moves are tested.
            checkTwoGoatsofOppositionConditions();
        }else if (userBeadslist.size() < 3 & oppositionBeadslist.size() < 3){
            // Reached with exactly two user goats and at most two opposition goats.
            checkTwoGoatsofUSerConditions();
        }else {
            // Covers every other count, e.g. three opposition goats or three user goats.
            placeGoat3ofUser();
        }
    }

}

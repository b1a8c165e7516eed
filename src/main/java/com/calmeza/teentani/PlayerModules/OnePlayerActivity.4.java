package com.calmeza.teentani.PlayerModules;

import android.media.MediaPlayer;
import android.view.animation.Animation;
import android.widget.ImageView;
import com.calmeza.teentani.LocalizationActivity;
import com.calmeza.teentani.Utils.MyArrayList;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Single-player screen. Board cells are the strings "p1" to "p9". The placement rules treat them
 * as a 3x3 grid numbered row by row, with "p5" in the centre. Each rule fills the third cell of a
 * line whose other two cells are held.
 */
public class OnePlayerActivity extends LocalizationActivity implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {

    private ImageView goti1, goti2;
    private Timer gotitimer1, gotitimer2;
    /**
     * 1 * 1000 = 1000 ms, the fixed-rate period of both bead timers.
     */
    private long animduration = 1 * 1000;
    private Animation myAnim2;
    private MyArrayList oppositionBeadslist;
    private MyArrayList userBeadslist;
    /**
     * Number of placements made by AutoGoatonQuestion. Every branch there increments it exactly
     * once, so it is the index of the next computer move.
     */
    private int goticountai=0;

    // Picks the computer's next placement, depending on how many it has placed so far
    // and how many beads the user has on the board.
    private void AutoGoatonQuestion() {
        // Branch order is the rule: the count tests only choose among branches not already taken
        // above. The first placement (count 0) goes to "p5" unless userBeadslist holds it; in that
        // case a random free cell is used.
        if (goticountai < 1 & userBeadslist.isEmpty()) {
            questionClicked5();
            goticountai++;
        } else if (goticountai < 1 & !userBeadslist.contains("p5")) {
            questionClicked5();
            goticountai++;
        } else  if (goticountai < 1 & userBeadslist.contains("p5")) {
            placeRandomGoat();
            goticountai++;
        } else if (goticountai < 2 & userBeadslist.size() < 2 ) {
            placenextToOppositionGoat();
            goticountai++;
        } else if (goticountai < 2 & userBeadslist.size() < 3 ) {
            checkTwoGoatsofOppositionConditions();
            goticountai++;
        } else if (goticountai < 3 & userBeadslist.size() < 3 ) {
            checkTwoGoatsofUSerConditions();
            goticountai++;
        } else {
            placeGoat3ofUser();
            goticountai++;
        }
    }
    /**
     * Priority list, in this order: pairs in oppositionBeadslist, then three-bead user patterns,
     * then user pairs, then fixed five-bead patterns, then a random cell. Only the first matching
     * test acts, so moving a test upward changes which move wins. Example: with "p5" and "p1" in
     * oppositionBeadslist and "p9" not in userBeadslist, "p9" is chosen before any user pattern is
     * looked at.
     */
    private void placeGoat3ofUser() {
        if(oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p1") & !userBeadslist.contains("p9")) {
            questionClicked9();
        }
        else if(oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p2") & !userBeadslist.contains("p8")) {
            questionClicked8();
        }
        else if(oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p7")) {
            questionClicked7();
        }
        else if(oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p4") & !userBeadslist.contains("p6")) {
            questionClicked6();
        }
        else if(oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p6") & !userBeadslist.contains("p4")) {
            questionClicked4();
        }
        else if(oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p3")) {
            questionClicked3();
        }
        else if(oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p8") & !userBeadslist.contains("p2")) {
            questionClicked2();
        }
        else if(oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p1")) {
            questionClicked1();
        }
        else if(oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p2") & !userBeadslist.contains("p3")) {
            questionClicked3();
        }
        else if(oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p1")) {
            questionClicked1();
        }
        else if(oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p6") & !userBeadslist.contains("p9")) {
            questionClicked9();
        }
        else if(oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p3")) {
            questionClicked3();
        }
        else if(oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p8") & !userBeadslist.contains("p7")) {
            questionClicked7();
        }
        else if(oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p9")) {
            questionClicked9();
        }
        else if(oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p4") & !userBeadslist.contains("p1")) {
            questionClicked1();
        }
        else if(oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p1") & !userBeadslist.contains("p7")) {
            questionClicked7();
        }
        else if(oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p2")) {
            questionClicked2();
        }
        else if(oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p6")) {
            questionClicked6();
        }
        else if(oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p8")) {
            questionClicked8();
        }
        else if(oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p1") & !userBeadslist.contains("p4")) {
            questionClicked4();
        }
        else if(userBeadslist.contains("p7") & userBeadslist.contains("p5") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p8")) {
            questionClicked8();
        }
        else if(userBeadslist.contains("p1") & userBeadslist.contains("p5") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p4")) {
            questionClicked4();
        }
        else if(userBeadslist.contains("p1") & userBeadslist.contains("p5") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p2")) {
            questionClicked2();
        }
        else if(userBeadslist.contains("p3") & userBeadslist.contains("p5") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p6")) {
            questionClicked6();
        }
        else if(userBeadslist.contains("p5") & userBeadslist.contains("p1") & !oppositionBeadslist.contains("p9")) {
            questionClicked9();
        }
        else if(userBeadslist.contains("p5") & userBeadslist.contains("p2") & !oppositionBeadslist.contains("p8")) {
            questionClicked8();
        }
        else if(userBeadslist.contains("p5") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p7")) {
            questionClicked7();
        }
        else if(userBeadslist.contains("p5") & userBeadslist.contains("p4") & !oppositionBeadslist.contains("p6")) {
            questionClicked6();
        }
        else if(userBeadslist.contains("p5") & userBeadslist.contains("p6") & !oppositionBeadslist.contains("p4")) {
            questionClicked4();
        }
        else if(userBeadslist.contains("p5") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p3")) {
            questionClicked3();
        }
        else if(userBeadslist.contains("p5") & userBeadslist.contains("p8") & !oppositionBeadslist.contains("p2")) {
            questionClicked2();
        }
        else if(userBeadslist.contains("p5") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p1")) {
            questionClicked1();
        }
        else if(userBeadslist.contains("p1") & userBeadslist.contains("p2") & !oppositionBeadslist.contains("p3")) {
            questionClicked3();
        }
        else if(userBeadslist.contains("p2") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p1")) {
            questionClicked1();
        }
        else if(userBeadslist.contains("p3") & userBeadslist.contains("p6") & !oppositionBeadslist.contains("p9")) {
            questionClicked9();
        }
        else if(userBeadslist.contains("p6") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p3")) {
            questionClicked3();
        }
        else if(userBeadslist.contains("p9") & userBeadslist.contains("p8") & !oppositionBeadslist.contains("p7")) {
            questionClicked7();
        }
        else if(userBeadslist.contains("p8") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p9")) {
            questionClicked9();
        }
        else if(userBeadslist.contains("p7") & userBeadslist.contains("p4") & !oppositionBeadslist.contains("p1")) {
            questionClicked1();
        }
        else if(userBeadslist.contains("p4") & userBeadslist.contains("p1") & !oppositionBeadslist.contains("p7")) {
            questionClicked7();
        }
        else if(userBeadslist.contains("p1") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p2")) {
            questionClicked2();
        }
        else if(userBeadslist.contains("p3") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p6")) {
            questionClicked6();
        }
        else if(userBeadslist.contains("p9") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p8")) {
            questionClicked8();
        }
        else if(userBeadslist.contains("p7") & userBeadslist.contains("p1") & !oppositionBeadslist.contains("p4")) {
            questionClicked4();
        }

        else if(oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p3") &
                userBeadslist.contains("p7") & userBeadslist.contains("p8") &
                userBeadslist.contains("p3")) {
            questionClicked9();
        }
        else if(oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9") &
                userBeadslist.contains("p1") & userBeadslist.contains("p4") &
                userBeadslist.contains("p2")) {
            questionClicked7();
        }
        else if(oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p7") &
                userBeadslist.contains("p2") & userBeadslist.contains("p3") &
                userBeadslist.contains("p6")) {
            questionClicked9();
        }
        else if(oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p1") &
                userBeadslist.contains("p9") & userBeadslist.contains("p8") &
                userBeadslist.contains("p6")) {
            questionClicked3();
        }
        else if(oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p3") &
                userBeadslist.contains("p9") & userBeadslist.contains("p7") &
                userBeadslist.contains("p6")) {
            questionClicked1();
        }
        else if(oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p1") &
                userBeadslist.contains("p9") & userBeadslist.contains("p7") &
                userBeadslist.contains("p4")) {
            questionClicked3();
        }
        else if(oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p3") &
                userBeadslist.contains("p1") & userBeadslist.contains("p2") &
                userBeadslist.contains("p7")) {
            questionClicked9();
        }
        else if(oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9") &
                userBeadslist.contains("p1") & userBeadslist.contains("p3") &
                userBeadslist.contains("p6")) {
            questionClicked7();
        }
        else if(oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9") &
                userBeadslist.contains("p1") & userBeadslist.contains("p7") &
                userBeadslist.contains("p6")) {
            questionClicked6();
        }
        else if(oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9") &
                userBeadslist.contains("p1") & userBeadslist.contains("p7") &
                userBeadslist.contains("p6")) {
            questionClicked6();
        }
        else if(oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9") &
                userBeadslist.contains("p1") & userBeadslist.contains("p7") &
                userBeadslist.contains("p3")) {
            questionClicked6();
        }
        else {
            // Fallback when no rule matched; needs at least one free cell (see placeRandomGoat).
            placeRandomGoat();
        }
    }
    /**
     * Same pair rules as the first block of placeGoat3ofUser, applied to oppositionBeadslist. A
     * pair counts only when its third cell is not in userBeadslist. With no match it defers to the
     * user-pair rules.
     */
    private void checkTwoGoatsofUSerConditions() {
        if(oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p1") & !userBeadslist.contains("p9")) {
            questionClicked9();
        }
        else if(oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p2") & !userBeadslist.contains("p8")) {
            questionClicked8();
        }
        else if(oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p7")) {
            questionClicked7();
        }
        else if(oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p4") & !userBeadslist.contains("p6")) {
            questionClicked6();
        }
        else if(oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p6") & !userBeadslist.contains("p4")) {
            questionClicked4();
        }
        else if(oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p3")) {
            questionClicked3();
        }
        else if(oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p8") & !userBeadslist.contains("p2")) {
            questionClicked2();
        }
        else if(oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p1")) {
            questionClicked1();
        }
        else if(oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p2") & !userBeadslist.contains("p3")) {
            questionClicked3();
        }
        else if(oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p1")) {
            questionClicked1();
        }
        else if(oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p6") & !userBeadslist.contains("p9")) {
            questionClicked9();
        }
        else if(oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p3")) {
            questionClicked3();
        }
        else if(oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p8") & !userBeadslist.contains("p7")) {
            questionClicked7();
        }
        else if(oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p9")) {
            questionClicked9();
        }
        else if(oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p4") & !userBeadslist.contains("p1")) {
            questionClicked1();
        }
        else if(oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p1") & !userBeadslist.contains("p7")) {
            questionClicked7();
        }
        else if(oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p2")) {
            questionClicked2();
        }
        else if(oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p6")) {
            questionClicked6();
        }
        else if(oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p8")) {
            questionClicked8();
        }
        else if(oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p1") & !userBeadslist.contains("p4")) {
            questionClicked4();
        }
        else {
            checkTwoGoatsofOppositionConditions();
        }
    }
    /**
     * Mirror image of the rules above: a pair in userBeadslist whose third cell is not in
     * oppositionBeadslist. Example: user on "p1" and "p2" with "p3" absent from
     * oppositionBeadslist gives "p3". Falls back to a random cell.
     */
    private void checkTwoGoatsofOppositionConditions() {
        if(userBeadslist.contains("p5") & userBeadslist.contains("p1") & !oppositionBeadslist.contains("p9")) {
            questionClicked9();
        }
        else if(userBeadslist.contains("p5") & userBeadslist.contains("p2") & !oppositionBeadslist.contains("p8")) {
            questionClicked8();
        }
        else if(userBeadslist.contains("p5") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p7")) {
            questionClicked7();
        }
        else if(userBeadslist.contains("p5") & userBeadslist.contains("p4") & !oppositionBeadslist.contains("p6")) {
            questionClicked6();
        }
        else if(userBeadslist.contains("p5") & userBeadslist.contains("p6") & !oppositionBeadslist.contains("p4")) {
            questionClicked4();
        }
        else if(userBeadslist.contains("p5") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p3")) {
            questionClicked3();
        }
        else if(userBeadslist.contains("p5") & userBeadslist.contains("p8") & !oppositionBeadslist.contains("p2")) {
            questionClicked2();
        }
        else if(userBeadslist.contains("p5") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p1")) {
            questionClicked1();
        }
        else if(userBeadslist.contains("p1") & userBeadslist.contains("p2") & !oppositionBeadslist.contains("p3")) {
            questionClicked3();
        }
        else if(userBeadslist.contains("p2") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p1")) {
            questionClicked1();
        }
        else if(userBeadslist.contains("p3") & userBeadslist.contains("p6") & !oppositionBeadslist.contains("p9")) {
            questionClicked9();
        }
        else if(userBeadslist.contains("p6") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p3")) {
            questionClicked3();
        }
        else if(userBeadslist.contains("p9") & userBeadslist.contains("p8") & !oppositionBeadslist.contains("p7")) {
            questionClicked7();
        }
        else if(userBeadslist.contains("p8") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p9")) {
            questionClicked9();
        }
        else if(userBeadslist.contains("p7") & userBeadslist.contains("p4") & !oppositionBeadslist.contains("p1")) {
            questionClicked1();
        }
        else if(userBeadslist.contains("p4") & userBeadslist.contains("p1") & !oppositionBeadslist.contains("p7")) {
            questionClicked7();
        }
        else if(userBeadslist.contains("p1") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p2")) {
            questionClicked2();
        }
        else if(userBeadslist.contains("p3") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p6")) {
            questionClicked6();
        }
        else if(userBeadslist.contains("p9") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p8")) {
            questionClicked8();
        }
        else if(userBeadslist.contains("p7") & userBeadslist.contains("p1") & !oppositionBeadslist.contains("p4")) {
            questionClicked4();
        }
        else {
            placeRandomGoat();
        }
    }
    /**
     * Second-move rule. A user bead in a top corner ("p1" or "p3") sends the move to "p2", and one
     * in a bottom corner ("p7" or "p9") sends it to "p8". Tests run in order, so these two take
     * precedence over the side-column ones.
     */
    private void placenextToOppositionGoat() {
        if(userBeadslist.contains("p1") || userBeadslist.contains("p3")) {
            questionClicked2();
        }
        else if(userBeadslist.contains("p7") || userBeadslist.contains("p9")) {
            questionClicked8();
        }
        else if(userBeadslist.contains("p3") || userBeadslist.contains("p9")) {
            questionClicked6();
        }
        else if(userBeadslist.contains("p1") || userBeadslist.contains("p7")) {
            questionClicked4();
        }
        else if(!userBeadslist.contains("p2")) {
            questionClicked2();
        }
        else if(!userBeadslist.contains("p6")) {
            questionClicked6();
        }
        else {
            placeRandomGoat();
        }
    }
    /**
     * Draws cells until one is in neither list. Precondition: at least one of the nine cells is
     * free; with all nine taken, the redraw recursion never ends and the stack overflows. With k
     * free cells the expected number of draws is 9 / k, e.g. 9 / 1 = 9 draws for the last cell.
     */
    private void placeRandomGoat(){
        Random random = new Random();
        // nextInt(9) returns 0..8, so randomnumber is 1..9 and beadName is "p1".."p9".
        int randomnumber = random.nextInt(9) + 1;
        String beadName = "p" + randomnumber;
        if(!(oppositionBeadslist.contains(beadName) || userBeadslist.contains(beadName))) {
            if(beadName.equalsIgnoreCase("p1")) {
                questionClicked1();
            }
            else if(beadName.equalsIgnoreCase("p2")) {
                questionClicked2();
            }
            else if(beadName.equalsIgnoreCase("p3")) {
                questionClicked3();
            }
            else if(beadName.equalsIgnoreCase("p4")) {
                questionClicked4();
            }
            else if(beadName.equalsIgnoreCase("p5")) {
                questionClicked5();
            }
            else if(beadName.equalsIgnoreCase("p6")) {
                questionClicked6();
            }
            else if(beadName.equalsIgnoreCase("p7")) {
                questionClicked7();
            }
            else if(beadName.equalsIgnoreCase("p8")) {
                questionClicked8();
            }
            else if(beadName.equalsIgnoreCase("p9")) {
                questionClicked9();
            }
        }
        else{
            // Position already taken: draw again
            placeRandomGoat();
        }
    }

    /**
     * Starts a Timer that replays myAnim2 on goti1 immediately and then every animduration ms. The
     * field is overwritten, not cancelled, so a second call leaves the first Timer running as
     * well.
     */
    private void setGotitimer1() {
        try{
            gotitimer1 = new Timer();
            gotitimer1.scheduleAtFixedRate(new TimerTask()
            {
                @Override
                public void run() {
                    // The TimerTask runs on the Timer's background thread, but view animations
                    // must start on the UI thread, hence the hand-off.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            goti1.startAnimation(myAnim2);
                        }
                    });
                }
            }, 0, animduration);
        }
        catch (Exception e){
            // A scheduling failure is only printed, and the bead then has no repeating animation.
            e.printStackTrace();
        }
    }

    /**
     * Same as setGotitimer1 for goti2, sharing myAnim2 and animduration.
     */
    private void setGotitimer2() {
        try{
            gotitimer2 = new Timer();
            gotitimer2.scheduleAtFixedRate(new TimerTask()
            {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            goti2.startAnimation(myAnim2);
                        }
                    });
                }
            }, 0, animduration);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
}

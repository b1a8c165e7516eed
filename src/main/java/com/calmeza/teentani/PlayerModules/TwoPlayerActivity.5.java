package com.calmeza.teentani.PlayerModules;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import com.calmeza.teentani.LocalizationActivity;
import com.calmeza.teentani.R;
import com.calmeza.teentani.Utils.MyArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * One screen drives both sides of a two-player game on a nine-spot board named "p1" to "p9". The
 * same goti views show either side's beads, and only the image resource tells them apart.
 */
public class TwoPlayerActivity extends LocalizationActivity {


    /**
     * There are no question1 or question2 fields here, so placement can only be handled for p3 to
     * p9 in this class.
     */
    private ImageView question3,question4,question5,question6,question7,question8,question9;
    private ImageView goti1,goti2,goti3,goti4,goti5,goti6,goti7,goti8,goti9;

    /**
     * Each gotitimerN makes gotiN blink. The user side and the opposition side share these fields.
     */
    private Timer gotitimer1,gotitimer2,gotitimer3,gotitimer4,gotitimer5,gotitimer6,gotitimer7,gotitimer8,gotitimer9;


    private Timer timer3,timer4,timer5,timer6,timer7,timer8,timer9;
    /**
     * Holds position names such as "p3". Its size decides when the win check starts.
     */
    private MyArrayList userBeadslist;
    private MyArrayList oppositionBeadslist;

    /**
     * This and goticountOpposition are read here but never changed. They choose which oldpos slot
     * records a placement.
     */
    private int goticount = 0;
    private int goticountOpposition = 0;

    /**
     * Blink period in milliseconds for the gotitimers. It must be above zero, because
     * scheduleAtFixedRate rejects a zero or negative period. That exception is caught and printed,
     * so nothing would blink.
     */
    private long timerDuration = 1000;

    /**
     * When true, the next placement goes to the opposition list and uses the goti2 image.
     */
    private Boolean isSecondPlayer = false;
    /**
     * A slot is filled only when the side's counter is 1, 2 or 3. Any other value, including the
     * initial 0, leaves all three slots unchanged.
     */
    private String oppsitionoldpos1 = "";
    private String oppsitionoldpos2 = "";
    private String oppsitionoldpos3 = "";

    private String useroldpos1 = "";
    private String useroldpos2 = "";
    private String useroldpos3 = "";

    /**
     * Both new-position strings are compared with equalsIgnoreCase, so they must never be null. An
     * empty or unmatched value starts no blinking.
     */
    private String usernewpos = "";
    private String oppositionnewpos = "";
    private Animation myAnim2;

    /**
     * Places the current side's bead on p3. The order is: stop the mark's timer, hide the mark,
     * show the bead, lock all marks, record the bead, then either run the win check or hand the
     * turn over. The other questionClickedN methods repeat this exactly for their own spot.
     */
    private void questionClicked3(){
        // timer3 stays null until it is scheduled, so the cancel is guarded. It is cancelled
        // before the mark is hidden, so it stops firing at a view that is about to be gone.
        if(timer3 != null) {
            timer3.cancel();
        }
        playGoatMoveSound();
        question3.clearAnimation();
        question3.setVisibility(View.GONE);
        goti3.setVisibility(View.VISIBLE);
        // All marks are locked before the turn changes hands or the win check runs. This keeps a
        // second tap from adding another bead during this placement.
        disableAllQuestionMarks();
        if(isSecondPlayer){
            oppositionBeadslist.add("p3");
            // The goti view is shared by both sides, so its image must be set on every placement.
            // Otherwise it keeps the last side's colour.
            goti3.setImageResource(R.mipmap.goti2);
            if(goticountOpposition == 1){
                oppsitionoldpos1 = "p3";
            }
            else if(goticountOpposition == 2){
                oppsitionoldpos2 = "p3";
            }
            else if(goticountOpposition == 3){
                oppsitionoldpos3 = "p3";
            }
            // A line needs three beads. The first two placements only pass the turn, and the third
            // and later ones go to the win check instead. For example, a list of ["p1","p5"] has
            // size 2 and hands over the turn, while ["p1","p5","p9"] has size 3 and is checked.
            if(oppositionBeadslist.size() > 2){
                checkOppositionWinningConditions();
            }
            else{
                firstPlayerTurn();
            }
        }
        else{
            userBeadslist.add("p3");
            goti3.setImageResource(R.mipmap.goti);
            if(goticount == 1){
                useroldpos1 = "p3";
            }
            else if(goticount == 2){
                useroldpos2 = "p3";
            }
            else if(goticount == 3){
                useroldpos3 = "p3";
            }
            // Same threshold as for the opposition. The user's third bead goes to
            // checkUserWinningConditions instead of secondPlayerTurn.
            if(userBeadslist.size() > 2){
                checkUserWinningConditions();
            }
            else{
                secondPlayerTurn();
            }
        }
    }

    /**
     * Same steps as questionClicked3, applied to p4.
     */
    private void questionClicked4(){
        if(timer4 != null) {
            timer4.cancel();
        }
        playGoatMoveSound();
        question4.clearAnimation();
        question4.setVisibility(View.GONE);
        goti4.setVisibility(View.VISIBLE);
        disableAllQuestionMarks();
        if(isSecondPlayer){
            oppositionBeadslist.add("p4");
            goti4.setImageResource(R.mipmap.goti2);
            if(goticountOpposition == 1){
                oppsitionoldpos1 = "p4";
            }
            else if(goticountOpposition == 2){
                oppsitionoldpos2 = "p4";
            }
            else if(goticountOpposition == 3){
                oppsitionoldpos3 = "p4";
            }
            if(oppositionBeadslist.size() > 2){
                checkOppositionWinningConditions();
            }
            else{
                firstPlayerTurn();
            }
        }
        else{
            userBeadslist.add("p4");
            goti4.setImageResource(R.mipmap.goti);
            if(goticount == 1){
                useroldpos1 = "p4";
            }
            else if(goticount == 2){
                useroldpos2 = "p4";
            }
            else if(goticount == 3){
                useroldpos3 = "p4";
            }
            if(userBeadslist.size() > 2){
                checkUserWinningConditions();
            }
            else{
                secondPlayerTurn();
            }
        }
    }

    /**
     * Same steps as questionClicked3, applied to p5.
     */
    private void questionClicked5(){
        if(timer5 != null) {
            timer5.cancel();
        }
        playGoatMoveSound();
        question5.clearAnimation();
        question5.setVisibility(View.GONE);
        goti5.setVisibility(View.VISIBLE);
        disableAllQuestionMarks();
        if(isSecondPlayer){
            oppositionBeadslist.add("p5");
            goti5.setImageResource(R.mipmap.goti2);
            if(goticountOpposition == 1){
                oppsitionoldpos1 = "p5";
            }
            else if(goticountOpposition == 2){
                oppsitionoldpos2 = "p5";
            }
            else if(goticountOpposition == 3){
                oppsitionoldpos3 = "p5";
            }
            if(oppositionBeadslist.size() > 2){
                checkOppositionWinningConditions();
            }
            else{
                firstPlayerTurn();
            }
        }
        else{
            userBeadslist.add("p5");
            goti5.setImageResource(R.mipmap.goti);
            if(goticount == 1){
                useroldpos1 = "p5";
            }
            else if(goticount == 2){
                useroldpos2 = "p5";
            }
            else if(goticount == 3){
                useroldpos3 = "p5";
            }
            if(userBeadslist.size() > 2){
                checkUserWinningConditions();
            }
            else{
                secondPlayerTurn();
            }
        }
    }

    /**
     * Same steps as questionClicked3, applied to p6.
     */
    private void questionClicked6(){
        if(timer6 != null) {
            timer6.cancel();
        }
        playGoatMoveSound();
        question6.clearAnimation();
        question6.setVisibility(View.GONE);
        goti6.setVisibility(View.VISIBLE);
        disableAllQuestionMarks();
        if(isSecondPlayer){
            oppositionBeadslist.add("p6");
            goti6.setImageResource(R.mipmap.goti2);
            if(goticountOpposition == 1){
                oppsitionoldpos1 = "p6";
            }
            else if(goticountOpposition == 2){
                oppsitionoldpos2 = "p6";
            }
            else if(goticountOpposition == 3){
                oppsitionoldpos3 = "p6";
            }
            if(oppositionBeadslist.size() > 2){
                checkOppositionWinningConditions();
            }
            else{
                firstPlayerTurn();
            }
        }
        else{
            userBeadslist.add("p6");
            goti6.setImageResource(R.mipmap.goti);
            if(goticount == 1){
                useroldpos1 = "p6";
            }
            else if(goticount == 2){
                useroldpos2 = "p6";
            }
            else if(goticount == 3){
                useroldpos3 = "p6";
            }
            if(userBeadslist.size() > 2){
                checkUserWinningConditions();
            }
            else{
                secondPlayerTurn();
            }
        }
    }

    /**
     * Same steps as questionClicked3, applied to p7.
     */
    private void questionClicked7(){
        if(timer7 != null) {
            timer7.cancel();
        }
        playGoatMoveSound();
        question7.clearAnimation();
        question7.setVisibility(View.GONE);
        goti7.setVisibility(View.VISIBLE);
        disableAllQuestionMarks();
        if(isSecondPlayer){
            oppositionBeadslist.add("p7");
            goti7.setImageResource(R.mipmap.goti2);
            if(goticountOpposition == 1){
                oppsitionoldpos1 = "p7";
            }
            else if(goticountOpposition == 2){
                oppsitionoldpos2 = "p7";
            }
            else if(goticountOpposition == 3){
                oppsitionoldpos3 = "p7";
            }
            if(oppositionBeadslist.size() > 2){
                checkOppositionWinningConditions();
            }
            else{
                firstPlayerTurn();
            }
        }
        else{
            userBeadslist.add("p7");
            goti7.setImageResource(R.mipmap.goti);
            if(goticount == 1){
                useroldpos1 = "p7";
            }
            else if(goticount == 2){
                useroldpos2 = "p7";
            }
            else if(goticount == 3){
                useroldpos3 = "p7";
            }
            if(userBeadslist.size() > 2){
                checkUserWinningConditions();
            }
            else{
                secondPlayerTurn();
            }
        }
    }

    /**
     * Same steps as questionClicked3, applied to p8.
     */
    private void questionClicked8(){
        if(timer8 != null) {
            timer8.cancel();
        }
        playGoatMoveSound();
        question8.clearAnimation();
        question8.setVisibility(View.GONE);
        goti8.setVisibility(View.VISIBLE);
        disableAllQuestionMarks();
        if(isSecondPlayer){
            oppositionBeadslist.add("p8");
            goti8.setImageResource(R.mipmap.goti2);
            if(goticountOpposition == 1){
                oppsitionoldpos1 = "p8";
            }
            else if(goticountOpposition == 2){
                oppsitionoldpos2 = "p8";
            }
            else if(goticountOpposition == 3){
                oppsitionoldpos3 = "p8";
            }
            if(oppositionBeadslist.size() > 2){
                checkOppositionWinningConditions();
            }
            else{
                firstPlayerTurn();
            }
        }
        else{
            userBeadslist.add("p8");
            goti8.setImageResource(R.mipmap.goti);
            if(goticount == 1){
                useroldpos1 = "p8";
            }
            else if(goticount == 2){
                useroldpos2 = "p8";
            }
            else if(goticount == 3){
                useroldpos3 = "p8";
            }
            if(userBeadslist.size() > 2){
                checkUserWinningConditions();
            }
            else{
                secondPlayerTurn();
            }
        }
    }

    /**
     * Same steps as questionClicked3, applied to p9.
     */
    private void questionClicked9(){
        if(timer9 != null) {
            timer9.cancel();
        }
        playGoatMoveSound();
        question9.clearAnimation();
        question9.setVisibility(View.GONE);
        goti9.setVisibility(View.VISIBLE);
        disableAllQuestionMarks();
        if(isSecondPlayer){
            oppositionBeadslist.add("p9");
            goti9.setImageResource(R.mipmap.goti2);
            if(goticountOpposition == 1){
                oppsitionoldpos1 = "p9";
            }
            else if(goticountOpposition == 2){
                oppsitionoldpos2 = "p9";
            }
            else if(goticountOpposition == 3){
                oppsitionoldpos3 = "p9";
            }

            if(oppositionBeadslist.size() > 2){
                checkOppositionWinningConditions();
            }
            else{
                firstPlayerTurn();
            }
        }
        else{
            userBeadslist.add("p9");
            goti9.setImageResource(R.mipmap.goti);
            if(goticount == 1){
                useroldpos1 = "p9";
            }
            else if(goticount == 2){
                useroldpos2 = "p9";
            }
            else if(goticount == 3){
                useroldpos3 = "p9";
            }
            if(userBeadslist.size() > 2){
                checkUserWinningConditions();
            }
            else{
                secondPlayerTurn();
            }
        }
    }




    // Starts blinking the user's gotis that sit next to the newly placed one.
    private void enablegotiAnimation(){
        // The spots form a 3x3 grid in row order. Edges link to their two neighbouring corners and
        // the centre, and corners link to their two neighbouring edges and the centre. So p2 links
        // to p1, p3 and p5 but not to p4 or p6. Only the case matching usernewpos does anything,
        // and only neighbours already in the user's list start blinking.
        if(usernewpos.equalsIgnoreCase("p1")){
            if(userBeadslist.contains("p2")){
                setGotitimer2();
            }
            if(userBeadslist.contains("p4")){
                setGotitimer4();
            }
            if(userBeadslist.contains("p5")){
                setGotitimer5();
            }
        }
        if(usernewpos.equalsIgnoreCase("p2")){
            if(userBeadslist.contains("p1")){
                setGotitimer1();
            }
            if(userBeadslist.contains("p3")){
                setGotitimer3();
            }
            if(userBeadslist.contains("p5")){
                setGotitimer5();
            }
        }
        if(usernewpos.equalsIgnoreCase("p3")){
            if(userBeadslist.contains("p2")){
                setGotitimer2();
            }
            if(userBeadslist.contains("p6")){
                setGotitimer6();
            }
            if(userBeadslist.contains("p5")){
                setGotitimer5();
            }
        }
        if(usernewpos.equalsIgnoreCase("p4")){
            if(userBeadslist.contains("p1")){
                setGotitimer1();
            }
            if(userBeadslist.contains("p7")){
                setGotitimer7();
            }
            if(userBeadslist.contains("p5")){
                setGotitimer5();
            }

        }
        // The centre links to all eight other spots, so every user bead already placed can start
        // blinking.
        if(usernewpos.equalsIgnoreCase("p5")){
            if(userBeadslist.contains("p1")){
                setGotitimer1();
            }
            if(userBeadslist.contains("p2")){
                setGotitimer2();
            }
            if(userBeadslist.contains("p3")){
                setGotitimer3();
            }
            if(userBeadslist.contains("p4")){
                setGotitimer4();
            }
            if(userBeadslist.contains("p6")){
                setGotitimer6();
            }
            if(userBeadslist.contains("p7")){
                setGotitimer7();
            }
            if(userBeadslist.contains("p8")){
                setGotitimer8();
            }
            if(userBeadslist.contains("p9")){
                setGotitimer9();
            }
        }
        if(usernewpos.equalsIgnoreCase("p6")){
            if(userBeadslist.contains("p3")){
                setGotitimer3();
            }
            if(userBeadslist.contains("p9")){
                setGotitimer9();
            }
            if(userBeadslist.contains("p5")){
                setGotitimer5();
            }
        }
        if(usernewpos.equalsIgnoreCase("p7")){
            if(userBeadslist.contains("p8")){
                setGotitimer8();
            }
            if(userBeadslist.contains("p4")){
                setGotitimer4();
            }
            if(userBeadslist.contains("p5")){
                setGotitimer5();
            }
        }
        if(usernewpos.equalsIgnoreCase("p8")){
            if(userBeadslist.contains("p7")){
                setGotitimer7();
            }
            if(userBeadslist.contains("p9")){
                setGotitimer9();
            }
            if(userBeadslist.contains("p5")){
                setGotitimer5();
            }
        }
        if(usernewpos.equalsIgnoreCase("p9")){
            if(userBeadslist.contains("p8")){
                setGotitimer8();
            }
            if(userBeadslist.contains("p6")){
                setGotitimer6();
            }
            if(userBeadslist.contains("p5")){
                setGotitimer5();
            }
        }
    }

    // Starts blinking the opposition's gotis that sit next to the newly placed one.
    private void enablegotiAnimationOpposition(){
        // Uses the same adjacency as enablegotiAnimation, checked against the opposition list. It
        // starts the same shared gotitimers.
        if(oppositionnewpos.equalsIgnoreCase("p1")){
            if(oppositionBeadslist.contains("p2")){
                setGotitimer2();
            }
            if(oppositionBeadslist.contains("p4")){
                setGotitimer4();
            }
            if(oppositionBeadslist.contains("p5")){
                setGotitimer5();
            }
        }
        if(oppositionnewpos.equalsIgnoreCase("p2")){
            if(oppositionBeadslist.contains("p1")){
                setGotitimer1();
            }
            if(oppositionBeadslist.contains("p3")){
                setGotitimer3();
            }
            if(oppositionBeadslist.contains("p5")){
                setGotitimer5();
            }
        }
        if(oppositionnewpos.equalsIgnoreCase("p3")){
            if(oppositionBeadslist.contains("p2")){
                setGotitimer2();
            }
            if(oppositionBeadslist.contains("p6")){
                setGotitimer6();
            }
            if(oppositionBeadslist.contains("p5")){
                setGotitimer5();
            }
        }
        if(oppositionnewpos.equalsIgnoreCase("p4")){
            if(oppositionBeadslist.contains("p1")){
                setGotitimer1();
            }
            if(oppositionBeadslist.contains("p7")){
                setGotitimer7();
            }
            if(oppositionBeadslist.contains("p5")){
                setGotitimer5();
            }

        }
        // Centre case: every opposition bead on the board is a neighbour.
        if(oppositionnewpos.equalsIgnoreCase("p5")){
            if(oppositionBeadslist.contains("p1")){
                setGotitimer1();
            }
            if(oppositionBeadslist.contains("p2")){
                setGotitimer2();
            }
            if(oppositionBeadslist.contains("p3")){
                setGotitimer3();
            }
            if(oppositionBeadslist.contains("p4")){
                setGotitimer4();
            }
            if(oppositionBeadslist.contains("p6")){
                setGotitimer6();
            }
            if(oppositionBeadslist.contains("p7")){
                setGotitimer7();
            }
            if(oppositionBeadslist.contains("p8")){
                setGotitimer8();
            }
            if(oppositionBeadslist.contains("p9")){
                setGotitimer9();
            }
        }
        if(oppositionnewpos.equalsIgnoreCase("p6")){
            if(oppositionBeadslist.contains("p3")){
                setGotitimer3();
            }
            if(oppositionBeadslist.contains("p9")){
                setGotitimer9();
            }
            if(oppositionBeadslist.contains("p5")){
                setGotitimer5();
            }
        }
        if(oppositionnewpos.equalsIgnoreCase("p7")){
            if(oppositionBeadslist.contains("p8")){
                setGotitimer8();
            }
            if(oppositionBeadslist.contains("p4")){
                setGotitimer4();
            }
            if(oppositionBeadslist.contains("p5")){
                setGotitimer5();
            }
        }
        if(oppositionnewpos.equalsIgnoreCase("p8")){
            if(oppositionBeadslist.contains("p7")){
                setGotitimer7();
            }
            if(oppositionBeadslist.contains("p9")){
                setGotitimer9();
            }
            if(oppositionBeadslist.contains("p5")){
                setGotitimer5();
            }
        }
        if(oppositionnewpos.equalsIgnoreCase("p9")){
            if(oppositionBeadslist.contains("p8")){
                setGotitimer8();
            }
            if(oppositionBeadslist.contains("p6")){
                setGotitimer6();
            }
            if(oppositionBeadslist.contains("p5")){
                setGotitimer5();
            }
        }
    }

    /**
     * Stops blinking on every bead, on either side. Each timer stays null until its setGotitimerN
     * has run, so the checks are needed. Cancelled timers stay assigned, but calling cancel again
     * on a java.util.Timer has no effect, so running this twice does no harm.
     */
    private void disableGotiTimer(){
        if(gotitimer1 !=  null) {
            // The animation is cleared along with the timer cancel, so the bead does not stay
            // partway through myAnim2.
            goti1.clearAnimation();
            gotitimer1.cancel();
        }
        if(gotitimer2 !=  null) {
            goti2.clearAnimation();
            gotitimer2.cancel();
        }
        if(gotitimer3 !=  null) {
            goti3.clearAnimation();
            gotitimer3.cancel();
        }
        if(gotitimer4 !=  null) {
            goti4.clearAnimation();
            gotitimer4.cancel();
        }
        if(gotitimer5 !=  null) {
            goti5.clearAnimation();
            gotitimer5.cancel();
        }
        if(gotitimer6 !=  null) {
            goti6.clearAnimation();
            gotitimer6.cancel();
        }
        if(gotitimer7 !=  null) {
            goti7.clearAnimation();
            gotitimer7.cancel();
        }
        if(gotitimer8 !=  null) {
            goti8.clearAnimation();
            gotitimer8.cancel();
        }
        if(gotitimer9 != null){
            goti9.clearAnimation();
            gotitimer9.cancel();
        }

    }

    /**
     * Starts goti1 blinking. myAnim2 is restarted right away and then every timerDuration ms. With
     * 1000 ms, restarts happen at 0, 1000, 2000 ms and so on, so an animation longer than one
     * second is cut short each time.
     */
    private void setGotitimer1(){
        try{
            // A cancelled Timer cannot take new tasks, so each call makes a fresh one.
            gotitimer1 = new Timer();
            // Fixed rate means that when runs are delayed, missed runs fire in quick succession to
            // catch up, rather than the schedule drifting.
            gotitimer1.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the Timer's background thread. Views may only be touched
                    // on the UI thread, so the animation start is posted there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            goti1.startAnimation(myAnim2);
                        }
                    });
                }
            }, 0, timerDuration);
        }
        catch (Exception e){
            // A failure here only prints the stack trace. The bead then does not blink, and the
            // game goes on.
            e.printStackTrace();
        }
    }

    /**
     * Same as setGotitimer1, for goti2.
     */
    private void setGotitimer2(){
        try{
            gotitimer2 = new Timer();
            gotitimer2.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            goti2.startAnimation(myAnim2);
                        }
                    });
                }
            }, 0, timerDuration);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same as setGotitimer1, for goti3.
     */
    private void setGotitimer3(){
        try{
            gotitimer3 = new Timer();
            gotitimer3.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            goti3.startAnimation(myAnim2);
                        }
                    });
                }
            }, 0, timerDuration);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same as setGotitimer1, for goti4.
     */
    private void setGotitimer4(){
        try{
            gotitimer4 = new Timer();
            gotitimer4.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            goti4.startAnimation(myAnim2);
                        }
                    });
                }
            }, 0, timerDuration);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same as setGotitimer1, for goti5. The centre bead is a neighbour of every spot, so this is
     * the timer started most often.
     */
    private void setGotitimer5(){
        try{
            gotitimer5 = new Timer();
            gotitimer5.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            goti5.startAnimation(myAnim2);
                        }
                    });
                }
            }, 0, timerDuration);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same as setGotitimer1, for goti6.
     */
    private void setGotitimer6(){
        try{
            gotitimer6 = new Timer();
            gotitimer6.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            goti6.startAnimation(myAnim2);
                        }
                    });
                }
            }, 0, timerDuration);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

}

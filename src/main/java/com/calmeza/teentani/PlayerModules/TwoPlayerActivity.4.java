package com.calmeza.teentani.PlayerModules;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.calmeza.teentani.Extras.WinningActivity;
import com.calmeza.teentani.LocalizationActivity;
import com.calmeza.teentani.R;
import com.calmeza.teentani.Utils.MyArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class TwoPlayerActivity extends LocalizationActivity{
    private TextView lowerPlayerTurn;
    private TextView topPlayerTurn;
    private ImageView goti1, goti2;
    private ImageView question1, question2, question3, question4, question5, question6, question7, question8, question9;
    private RelativeLayout selfimageBackground, secoundimageBackground;
    private Animation myAnim2, clickanim;
    private Timer selfTimer;
    private Timer secondTimer;
    private Timer timer1, timer2, timer3, timer4, timer5, timer6, timer7, timer8, timer9;
    private int goticount = 0;
    private int goticountOpposition = 0;
    /**
     * Chooses whose bead a marker tap places. It is set by the turn methods just before markers
     * are offered.
     */
    private Boolean isSecondPlayer = false;
    private Boolean isWinningDialog = false;

    private String playerOneName;
    private String playerTwoName;
    private String whoWin = "";


    /**
     * Positions holding each player's beads, stored as "p1" to "p9".
     */
    private MyArrayList userBeadslist;
    private MyArrayList oppositionBeadslist;

    /**
     * Offers every position whose postaken flag is false, used while the mover's count is 2 or
     * less. Positions already pulsing keep their single timer.
     */
    private void enableAllQuestionMarks() {
        if (!postaken1) {
            question1.setVisibility(View.VISIBLE);
            timerfunc1();
        }
        if (!postaken2) {
            question2.setVisibility(View.VISIBLE);
            timerfunc2();
        }
        if (!postaken3) {
            question3.setVisibility(View.VISIBLE);
            timerfunc3();
        }
        if (!postaken4) {
            question4.setVisibility(View.VISIBLE);
            timerfunc4();
        }
        if (!postaken5) {
            question5.setVisibility(View.VISIBLE);
            timerfunc5();
        }
        if (!postaken6) {
            question6.setVisibility(View.VISIBLE);
            timerfunc6();
        }
        if (!postaken7) {
            question7.setVisibility(View.VISIBLE);
            timerfunc7();
        }
        if (!postaken8) {
            question8.setVisibility(View.VISIBLE);
            timerfunc8();
        }
        if (!postaken9) {
            question9.setVisibility(View.VISIBLE);
            timerfunc9();
        }
    }

    /**
     * Hides all nine markers whether or not they were shown, and stops their pulses.
     */
    private void disableAllQuestionMarks() {
        // Nulling after cancel is what lets timerfunc1 start a new timer later. A cancelled Timer
        // cannot take new tasks, and timerfunc1 skips any timer that is not null.
        if (timer1 != null) {
            timer1.cancel();
            timer1=null;
        }
        question1.clearAnimation();
        question1.setVisibility(View.GONE);

        if (timer2 != null) {
            timer2.cancel();
            timer2=null;
        }
        question2.clearAnimation();
        question2.setVisibility(View.GONE);

        if (timer3 != null) {
            timer3.cancel();
            timer3=null;
        }
        question3.clearAnimation();
        question3.setVisibility(View.GONE);

        if (timer4 != null) {
            timer4.cancel();
            timer4=null;
        }
        question4.clearAnimation();
        question4.setVisibility(View.GONE);

        if (timer5 != null) {
            timer5.cancel();
            timer5=null;
        }
        question5.clearAnimation();
        question5.setVisibility(View.GONE);

        if (timer6 != null) {
            timer6.cancel();
            timer6=null;
        }
        question6.clearAnimation();
        question6.setVisibility(View.GONE);

        if (timer7 != null) {
            timer7.cancel();
            timer7=null;
        }
        question7.clearAnimation();
        question7.setVisibility(View.GONE);

        if (timer8 != null) {
            timer8.cancel();
            timer8=null;
        }
        question8.clearAnimation();
        question8.setVisibility(View.GONE);

        if (timer9 != null) {
            timer9.cancel();
            timer9=null;
        }
        question9.clearAnimation();
        question9.setVisibility(View.GONE);
    }

    /**
     * Shows markers only on positions that are both listed by getAllgoatsMovementPositions and not
     * taken.
     */
    private void getQuestionEnablingpoints() {
        MyArrayList value = getAllgoatsMovementPositions();
        if (value.contains("p1") && !postaken1) {
            question1.setVisibility(View.VISIBLE);
            timerfunc1();
        }
        if (value.contains("p2") && !postaken2) {
            question2.setVisibility(View.VISIBLE);
            timerfunc2();
        }
        if (value.contains("p3") && !postaken3) {
            question3.setVisibility(View.VISIBLE);
            timerfunc3();
        }
        if (value.contains("p4") && !postaken4) {
            question4.setVisibility(View.VISIBLE);
            timerfunc4();
        }
        if (value.contains("p5") && !postaken5) {
            question5.setVisibility(View.VISIBLE);
            timerfunc5();
        }
        if (value.contains("p6") && !postaken6) {
            question6.setVisibility(View.VISIBLE);
            timerfunc6();
        }
        if (value.contains("p7") && !postaken7) {
            question7.setVisibility(View.VISIBLE);
            timerfunc7();
        }
        if (value.contains("p8") && !postaken8) {
            question8.setVisibility(View.VISIBLE);
            timerfunc8();
        }
        if (value.contains("p9") && !postaken9) {
            question9.setVisibility(View.VISIBLE);
            timerfunc9();
        }
    }

    /**
     * Same as getQuestionEnablingpoints, but the candidate positions come from
     * getAllgoatsMovementPositionsOpposition.
     */
    private void getQuestionEnablingpointsOpposition() {
        MyArrayList value = getAllgoatsMovementPositionsOpposition();
        if (value.contains("p1") && !postaken1) {
            question1.setVisibility(View.VISIBLE);
            timerfunc1();
        }
        if (value.contains("p2") && !postaken2) {
            question2.setVisibility(View.VISIBLE);
            timerfunc2();
        }
        if (value.contains("p3") && !postaken3) {
            question3.setVisibility(View.VISIBLE);
            timerfunc3();
        }
        if (value.contains("p4") && !postaken4) {
            question4.setVisibility(View.VISIBLE);
            timerfunc4();
        }
        if (value.contains("p5") && !postaken5) {
            question5.setVisibility(View.VISIBLE);
            timerfunc5();
        }
        if (value.contains("p6") && !postaken6) {
            question6.setVisibility(View.VISIBLE);
            timerfunc6();
        }
        if (value.contains("p7") && !postaken7) {
            question7.setVisibility(View.VISIBLE);
            timerfunc7();
        }
        if (value.contains("p8") && !postaken8) {
            question8.setVisibility(View.VISIBLE);
            timerfunc8();
        }
        if (value.contains("p9") && !postaken9) {
            question9.setVisibility(View.VISIBLE);
            timerfunc9();
        }
    }

    private void checkUserWinningConditions() {
        // The eight triples are the three rows, three columns and two diagonals of a 3x3 grid
        // numbered p1 to p9 row by row, for example p1 p2 p3 across the top and p1 p5 p9 corner to
        // corner. The single & evaluates all three lookups, with the same result as &&. Only a
        // miss on all eight passes the turn.
        if (userBeadslist.contains("p1")&userBeadslist.contains("p2")&userBeadslist.contains("p3")){
            whoWin = "first";
            winningDialog();
        }else if (userBeadslist.contains("p1")&userBeadslist.contains("p4")&userBeadslist.contains("p7")){
            whoWin = "first";
            winningDialog();
        }else if (userBeadslist.contains("p7")&userBeadslist.contains("p8")&userBeadslist.contains("p9")){
            whoWin = "first";
            winningDialog();
        }else if (userBeadslist.contains("p3")&userBeadslist.contains("p6")&userBeadslist.contains("p9")){
            whoWin = "first";
            winningDialog();
        }else if (userBeadslist.contains("p1")&userBeadslist.contains("p5")&userBeadslist.contains("p9")){
            whoWin = "first";
            winningDialog();
        }else if (userBeadslist.contains("p2")&userBeadslist.contains("p5")&userBeadslist.contains("p8")){
            whoWin = "first";
            winningDialog();
        }else if (userBeadslist.contains("p3")&userBeadslist.contains("p5")&userBeadslist.contains("p7")){
            whoWin = "first";
            winningDialog();
        }else if (userBeadslist.contains("p4")&userBeadslist.contains("p5")&userBeadslist.contains("p6")){
            whoWin = "first";
            winningDialog();
        }else {
            secondPlayerTurn();
        }
    }

    private void checkOppositionWinningConditions() {
        // Same eight lines as checkUserWinningConditions, checked against the second player's
        // beads. A miss returns the turn to the first player.
        if (oppositionBeadslist.contains("p1")&oppositionBeadslist.contains("p2")&oppositionBeadslist.contains("p3")){
            whoWin = "second";
            winningDialog();
        }else if (oppositionBeadslist.contains("p1")&oppositionBeadslist.contains("p4")&oppositionBeadslist.contains("p7")){
            whoWin = "second";
            winningDialog();
        }else if (oppositionBeadslist.contains("p7")&oppositionBeadslist.contains("p8")&oppositionBeadslist.contains("p9")){
            whoWin = "second";
            winningDialog();
        }else if (oppositionBeadslist.contains("p3")&oppositionBeadslist.contains("p6")&oppositionBeadslist.contains("p9")){
            whoWin = "second";
            winningDialog();
        }else if (oppositionBeadslist.contains("p1")&oppositionBeadslist.contains("p5")&oppositionBeadslist.contains("p9")){
            whoWin = "second";
            winningDialog();
        }else if (oppositionBeadslist.contains("p2")&oppositionBeadslist.contains("p5")&oppositionBeadslist.contains("p8")){
            whoWin = "second";
            winningDialog();
        }else if (oppositionBeadslist.contains("p3")&oppositionBeadslist.contains("p5")&oppositionBeadslist.contains("p7")){
            whoWin = "second";
            winningDialog();
        }else if (oppositionBeadslist.contains("p4")&oppositionBeadslist.contains("p5")&oppositionBeadslist.contains("p6")){
            whoWin = "second";
            winningDialog();
        }else {
            firstPlayerTurn();
        }
    }

    /**
     * Both turn pulses are stopped before WinningActivity starts, so neither background keeps
     * animating behind it. Any whoWin other than "first" (compared ignoring case) names
     * playerTwoName as the winner.
     */
    private void winningDialog() {
        isWinningDialog = true;
        if (secondTimer != null) {
            secondTimer.cancel();
        }
        secoundimageBackground.clearAnimation();

        if (selfTimer != null) {
            selfTimer.cancel();
        }
        selfimageBackground.clearAnimation();

        if (whoWin.equalsIgnoreCase("first")){

            Intent intent = new Intent(TwoPlayerActivity.this, WinningActivity.class);
            intent.putExtra("winnerName", playerOneName);
            intent.putExtra("loserName", playerTwoName);
            intent.putExtra("winnerImg", "");
            intent.putExtra("loserImg", "");
            intent.putExtra("offline",true);
            startActivity(intent);

        }else {

            Intent intent = new Intent(TwoPlayerActivity.this, WinningActivity.class);
            intent.putExtra("winnerName", playerTwoName);
            intent.putExtra("loserName", playerOneName);
            intent.putExtra("winnerImg", "");
            intent.putExtra("loserImg", "");
            intent.putExtra("offline",true);
            startActivity(intent);

        }
    }


    private void timerfunc1() {
        try {
            // The null check keeps one pulse timer per marker, so a second enable call in the same
            // turn does not stack timers.
            if (timer1 == null)
            {
                timer1 = new Timer();
                // TimerTask runs on the timer's own thread, hence runOnUiThread before touching
                // the view. With delay 0 and period 2000 ms, the first pulse starts at once and
                // then repeats every 2 s.
                timer1.scheduleAtFixedRate(new TimerTask() {
                    public void run() {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                question1.startAnimation(myAnim2);
                            }
                        });
                    }
                }, 0, 2000);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void timerfunc2() {
        try {
            if (timer2 == null)
            {
                timer2 = new Timer();
                timer2.scheduleAtFixedRate(new TimerTask() {
                    public void run() {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                question2.startAnimation(myAnim2);
                            }
                        });
                    }
                }, 0, 2000);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void timerfunc3() {
        try {
            if (timer3 == null)
            {
                timer3 = new Timer();
                timer3.scheduleAtFixedRate(new TimerTask() {
                    public void run() {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                question3.startAnimation(myAnim2);
                            }
                        });
                    }
                }, 0, 2000);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void timerfunc4() {
        try {
            if (timer4 == null)
            {
                timer4 = new Timer();
                timer4.scheduleAtFixedRate(new TimerTask() {
                    public void run() {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                question4.startAnimation(myAnim2);
                            }
                        });
                    }
                }, 0, 2000);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void timerfunc5() {
        try {
            if (timer5 == null)
            {
                timer5 = new Timer();
                timer5.scheduleAtFixedRate(new TimerTask() {
                    public void run() {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                question5.startAnimation(myAnim2);
                            }
                        });
                    }
                }, 0, 2000);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void timerfunc6() {
        try {
            if (timer6 == null)
            {
                timer6 = new Timer();
                timer6.scheduleAtFixedRate(new TimerTask() {
                    public void run() {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                question6.startAnimation(myAnim2);
                            }
                        });
                    }
                }, 0, 2000);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void timerfunc7() {
        try {
            if (timer7 == null)
            {
                timer7 = new Timer();
                timer7.scheduleAtFixedRate(new TimerTask() {
                    public void run() {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                question7.startAnimation(myAnim2);
                            }
                        });
                    }
                }, 0, 2000);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void timerfunc8() {
        try {
            if (timer8 == null)
            {
                timer8 = new Timer();
                timer8.scheduleAtFixedRate(new TimerTask() {
                    public void run() {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                question8.startAnimation(myAnim2);
                            }
                        });
                    }
                }, 0, 2000);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void timerfunc9() {
        try {
            if (timer9 == null)
            {
                timer9 = new Timer();
                timer9.scheduleAtFixedRate(new TimerTask() {
                    public void run() {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                question9.startAnimation(myAnim2);
                            }
                        });
                    }
                }, 0, 2000);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Hands the turn to the first player. It shows topPlayerTurn, gives the glow and the pulse to
     * secoundimageBackground, stops the pulse on selfimageBackground, then offers positions.
     */
    private void firstPlayerTurn() {
        lowerPlayerTurn.setVisibility(View.GONE);
        topPlayerTurn.setVisibility(View.VISIBLE);
        myturnSound();
        secoundimageBackground.setBackground(getResources().getDrawable(R.mipmap.goti2bgglow));
        selfimageBackground.setBackground(getResources().getDrawable(R.mipmap.gotibg));

        // The outgoing pulse is cancelled before the other one starts, otherwise both backgrounds
        // would pulse at once.
        if (selfTimer != null) {
            selfTimer.cancel();
        }
        selfimageBackground.clearAnimation();
        secondAnimation();

        isSecondPlayer = false;
        // Once goticount is past 2, only positions listed by getAllgoatsMovementPositions get
        // markers. Before that, every position not yet taken does.
        if (goticount > 2) {
            getQuestionEnablingpoints();
        } else {
            enableAllQuestionMarks();
        }
    }

    /**
     * Mirror of firstPlayerTurn for the second player: lowerPlayerTurn shows, and
     * selfimageBackground glows and pulses.
     */
    private void secondPlayerTurn() {
        lowerPlayerTurn.setVisibility(View.VISIBLE);
        topPlayerTurn.setVisibility(View.GONE);
        oppturnSound();
        secoundimageBackground.setBackground(getResources().getDrawable(R.mipmap.goti2bg));
        selfimageBackground.setBackground(getResources().getDrawable(R.mipmap.gotibgglow));

        if (secondTimer != null) {
            secondTimer.cancel();
        }
        secoundimageBackground.clearAnimation();
        selfAnimation();

        isSecondPlayer = true;
        // Uses the second player's own count, so each player switches to restricted markers
        // independently.
        if (goticountOpposition > 2) {
            getQuestionEnablingpointsOpposition();
        } else {
            enableAllQuestionMarks();
        }
    }

    /**
     * Pulses secoundimageBackground with clickanim every 2 s, starting at once and running on the
     * UI thread, until secondTimer is cancelled. Each call replaces the field with a new Timer.
     */
    private void secondAnimation() {
        try {
            secondTimer = new Timer();
            secondTimer.scheduleAtFixedRate(new TimerTask() {
                public void run() {
                    runOnUiThread(new Runnable() {
                        public void run() {

                            secoundimageBackground.startAnimation(clickanim);

                        }
                    });
                }
            }, 0, 2000);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as secondAnimation for selfimageBackground, held in selfTimer.
     */
    private void selfAnimation() {
        try {
            selfTimer = new Timer();
            selfTimer.scheduleAtFixedRate(new TimerTask() {
                public void run() {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            selfimageBackground.startAnimation(clickanim);

                        }
                    });
                }
            }, 0, 2000);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Positions of each player's first, second and third bead, filled in by the questionClicked
     * methods.
     */
    private String oppsitionoldpos1 = "";
    private String oppsitionoldpos2 = "";
    private String oppsitionoldpos3 = "";

    private String useroldpos1 = "";
    private String useroldpos2 = "";
    private String useroldpos3 = "";



    /**
     * A position's marker is offered only while its flag is false.
     */
    private Boolean postaken1 = false;
    private Boolean postaken4 = false;
    private Boolean postaken2 = false;
    private Boolean postaken3 = false;
    private Boolean postaken5 = false;
    private Boolean postaken6 = false;
    private Boolean postaken7 = false;
    private Boolean postaken8 = false;
    private Boolean postaken9 = false;

    /**
     * Handles a tap on the marker for p1. It places the current player's bead there, then either
     * checks for a win or passes the turn.
     */
    private void questionClicked1() {

        if (timer1 != null) {
            timer1.cancel();
        }
        playGoatMoveSound();
        question1.clearAnimation();
        question1.setVisibility(View.GONE);
        goti1.setVisibility(View.VISIBLE);
        // Clearing every marker here also nulls each marker timer, so the turn switch below can
        // start fresh pulse timers. Moving this after the turn switch would hide the markers just
        // offered to the next player.
        disableAllQuestionMarks();
        if (isSecondPlayer) {
            // The bead is added before the size test and the line check, so this placement counts
            // toward a win.
            oppositionBeadslist.add("p1");

            //loaded goti of second player
            goti1.setImageResource(R.mipmap.goti2);
            // Records which position the second player's nth bead went to, for n from 1 to 3. Any
            // other count records nothing.
            if (goticountOpposition == 1) {
                oppsitionoldpos1 = "p1";
            } else if (goticountOpposition == 2) {
                oppsitionoldpos2 = "p1";
            } else if (goticountOpposition == 3) {
                oppsitionoldpos3 = "p1";
            }

            // A line needs three beads, so with two or fewer the check is skipped and the turn
            // passes straight on.
            if (oppositionBeadslist.size()>2){
                checkOppositionWinningConditions();
            }else {
                firstPlayerTurn();
            }

        } else {
            // First player's branch, same order as above: add the bead, record its slot, then
            // check or pass the turn.
            userBeadslist.add("p1");

            //loaded goti of first player
            goti1.setImageResource(R.mipmap.goti);
            if (goticount == 1) {
                useroldpos1 = "p1";
            } else if (goticount == 2) {
                useroldpos2 = "p1";
            } else if (goticount == 3) {
                useroldpos3 = "p1";
            }
            if (userBeadslist.size()>2){
                checkUserWinningConditions();
            }else {
                secondPlayerTurn();
            }
        }
    }

    /**
     * Same flow as questionClicked1, for p2.
     */
    private void questionClicked2() {

        if (timer2 != null) {
            timer2.cancel();
        }
        playGoatMoveSound();
        question2.clearAnimation();
        question2.setVisibility(View.GONE);
        goti2.setVisibility(View.VISIBLE);
        disableAllQuestionMarks();

        if (isSecondPlayer) {
            oppositionBeadslist.add("p2");
            goti2.setImageResource(R.mipmap.goti2);
            if (goticountOpposition == 1) {
                oppsitionoldpos1 = "p2";
            } else if (goticountOpposition == 2) {
                oppsitionoldpos2 = "p2";
            } else if (goticountOpposition == 3) {
                oppsitionoldpos3 = "p2";
            }
            if (oppositionBeadslist.size()>2){
                checkOppositionWinningConditions();
            }else {
                firstPlayerTurn();
            }
        } else {
            userBeadslist.add("p2");
            goti2.setImageResource(R.mipmap.goti);
            if (goticount == 1) {
                useroldpos1 = "p2";
            } else if (goticount == 2) {
                useroldpos2 = "p2";
            } else if (goticount == 3) {
                useroldpos3 = "p2";
            }
            if (userBeadslist.size()>2){
                checkUserWinningConditions();
            }else {
                secondPlayerTurn();
            }
        }
    }


}

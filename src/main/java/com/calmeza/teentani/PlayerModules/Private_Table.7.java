package com.calmeza.teentani.PlayerModules;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.calmeza.teentani.ChatUtils.ChatContract;
import com.calmeza.teentani.LocalizationActivity;
import com.calmeza.teentani.R;
import com.calmeza.teentani.Utils.MyArrayList;
import com.calmeza.teentani.Utils.MyBounceInterpolator;
import com.calmeza.teentani.Utils.MyPlayer;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Table screen with one repeating pulse timer per question and goti view, and a 25-second turn
 * countdown that ends in an automatic move.
 */
public class Private_Table extends LocalizationActivity implements ChatContract.View {

    private Boolean issound = true;
    /**
     * Period in milliseconds of every question and goti pulse timer.
     */
    private long animduration = 1000;
    /**
     * Seconds left in the current turn. startTimer sets it to 25, and it reaches 0 after 25
     * one-second ticks.
     */
    private int timerSeconds = 25;
    private MyArrayList userBeadslist; //holds User Bead positions
    private Boolean isNetworkError = false, isgoatEnabled=false;

    private RelativeLayout autolayout, timerlayout;
    private TextView player2Text,timerText;

    private Boolean isAutoPlay = false;
    private Timer boxTimer;

    private ImageView question2,question3,question4, question5,
            question6, question7 ,question8, question9, arrowdown;
    private Animation myAnim2;

    private Timer timer2,timer3,timer4,timer5,timer6,timer7,timer8,timer9 , delayTimer2 , arrowtimer;
    private ImageView goti1,goti2,goti3,goti4, goti5,goti6,goti7,goti8,goti9;
    private Timer gotitimer1,gotitimer2,gotitimer3,gotitimer4, gotitimer5,gotitimer6,gotitimer7,gotitimer8,gotitimer9;
    /**
     * Target position for the automatic goat move and the argument passed to checkifGoatcanMove.
     */
    private String usernewpos;
     AlertDialog e;

    /**
     * Restarts the shared myAnim2 on question2 every animduration ms, starting at once. timerfunc3
     * to timerfunc9 do the same for question3 to question9.
     */
    private void timerfunc2(){
        try {
            // Calling this again while the field holds a timer does nothing, even if that timer
            // was cancelled, until the field is set back to null.
            if(timer2==null) {
                timer2 = new Timer();
                timer2.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        // TimerTask runs on the Timer's own thread, so the animation is posted to
                        // the UI thread, where views must be touched.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                question2.startAnimation(myAnim2);
                            }
                        });

                    }
                }, 0, animduration);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void timerfunc3(){
        try {

                if (timer3 == null) {
                    timer3 = new Timer();
                    timer3.scheduleAtFixedRate(new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    question3.startAnimation(myAnim2);
                                }
                            });

                        }
                    }, 0, animduration);
                }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void timerfunc4(){
        try {
            if(timer4==null){
                timer4 = new Timer();
                timer4.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                question4.startAnimation(myAnim2);
                            }
                        });

                    }
                }, 0, animduration);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void timerfunc5(){
        try {
            if(timer5==null) {
                timer5 = new Timer();
                timer5.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                question5.startAnimation(myAnim2);
                            }
                        });

                    }
                }, 0, animduration);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void timerfunc6(){
        try {
            if(timer6==null) {
                timer6 = new Timer();
                timer6.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                question6.startAnimation(myAnim2);
                            }
                        });

                    }
                }, 0, animduration);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void timerfunc7(){
        try {
            if(timer7==null) {
                timer7 = new Timer();
                timer7.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                question7.startAnimation(myAnim2);
                            }
                        });
                    }
                }, 0, animduration);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void timerfunc8(){
        try {
            if(timer8==null) {
                timer8 = new Timer();
                timer8.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                question8.startAnimation(myAnim2);
                            }
                        });

                    }
                }, 0, animduration);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void timerfunc9(){
        try {
            if(timer9==null) {
                timer9 = new Timer();
                timer9.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                question9.startAnimation(myAnim2);
                            }
                        });

                    }
                }, 0, animduration);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Pulses goti1 with myAnim2 every animduration ms. setGotitimer2 to setGotitimer9 repeat this
     * for goti2 to goti9, each guarded by its own field.
     */
    private void setGotitimer1() {
        try {
            if(gotitimer1==null) {
                gotitimer1 = new Timer();
                gotitimer1.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                goti1.startAnimation(myAnim2);
                            }
                        });

                    }
                }, 0, animduration);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void setGotitimer2() {
        try {
            if(gotitimer2==null) {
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
                }, 0, animduration);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void setGotitimer3() {
        try {
            if(gotitimer3==null) {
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
                }, 0, animduration);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void setGotitimer4() {
        try {
            if(gotitimer4==null) {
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
                }, 0, animduration);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void setGotitimer5() {
        try {
            if(gotitimer5==null) {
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
                }, 0, animduration);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void setGotitimer6() {
        try {
            if(gotitimer6==null) {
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
                }, 0, animduration);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void setGotitimer7() {
        try {
            if(gotitimer7==null) {
                gotitimer7 = new Timer();
                gotitimer7.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                goti7.startAnimation(myAnim2);
                            }
                        });

                    }
                }, 0, animduration);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void setGotitimer8() {
        try {
            if(gotitimer8==null) {
                gotitimer8 = new Timer();
                gotitimer8.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                goti8.startAnimation(myAnim2);
                            }
                        });

                    }
                }, 0, animduration);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void setGotitimer9() {
        try {
            if(gotitimer9==null) {
                gotitimer9 = new Timer();
                gotitimer9.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                goti9.startAnimation(myAnim2);
                            }
                        });

                    }
                }, 0, animduration);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /*counts the turn down from 25 seconds and starts auto play when it runs out*/
    private void startTimer() {
        // Every turn restarts from 25 whatever was left over.
        timerSeconds = 25;
        arrowAnimation();
        timerlayout.setVisibility(View.VISIBLE);

        // A cancelled Timer cannot be scheduled again, so each turn builds a new one.
        boxTimer = new Timer();
        boxTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isNetworkError) {
                            // Values 10 and up fill two digits. Values 0 to 9 get a leading zero
                            // and play the last_sec sound on every such tick.
                            if(timerSeconds>9)
                            timerText.setText("00:" + String.valueOf(timerSeconds));
                            else if(timerSeconds>-1) {
                                timerText.setText("00:0" + String.valueOf(timerSeconds));
                                if (issound) {
                                    MyPlayer myPlay2 = new MyPlayer();
                                    myPlay2.PlayMusic(Private_Table.this, "last_sec");
                                }
                            }
                        }
                        // The decrement runs after the display, so the first tick shows 00:25 and
                        // the last shows 00:01. The 25th tick, about 24 seconds after start,
                        // brings the count to zero and starts the auto move.
                        timerSeconds--;
                        // On a network error the countdown is neither cancelled nor hidden, but
                        // the auto move below still runs once the count reaches zero.
                        if (timerSeconds == 0) {
                            if (!isNetworkError) {
                                isAutoPlay = true;
                                timerText.setText("00:00");
                                // arrowtimer is started by arrowAnimation above, so the bounce
                                // stops together with the countdown.
                                if(arrowtimer!=null)
                                    arrowtimer.cancel();
                                arrowdown.clearAnimation();
                                arrowdown.setVisibility(View.GONE);
                                boxTimer.cancel();
                                timerlayout.setVisibility(View.GONE);
                            }

                            // The single & evaluates both sides, so userBeadslist must be non-null
                            // here even when isgoatEnabled is false; the goat branch needs more
                            // than two beads because the move below reads indices 0 to 2.
                            if (isgoatEnabled & (userBeadslist.size()>2) ){
                                movegoatAutoTonewPosition();
                            }
                            else
                                startAutoPlay();

                        }
                    }
                });
            }
        }, 0, 1000);
    }

    /**
     * Auto move used when the countdown expires with goat moves enabled: shows the auto-play
     * banner and moves one of the user's beads to usernewpos.
     */
    private void movegoatAutoTonewPosition() {
        isAutoPlay = true;
        // Cleared first so a later countdown expiry falls back to startAutoPlay instead of
        // repeating the goat move.
        isgoatEnabled=false;
        autolayout.setVisibility(View.VISIBLE);
        player2Text.setVisibility(View.GONE);
        // The candidate list must have at least two entries when candidate 0 is not held, and at
        // least three when neither of the first two is.
        MyArrayList userBeadsallcanlist =checkifGoatcanMove(usernewpos);
        // Takes the first of the first three candidates that the user holds, then moves the
        // matching bead of the user's three to usernewpos. Each bead is matched ignoring case.
        if(userBeadslist.contains(userBeadsallcanlist.get(0))) {
            if(userBeadslist.get(0).equalsIgnoreCase(userBeadsallcanlist.get(0)))
                moveGoatToNextPositionAuto(userBeadslist.get(0),usernewpos);
            else if(userBeadslist.get(1).equalsIgnoreCase(userBeadsallcanlist.get(0)))
                moveGoatToNextPositionAuto(userBeadslist.get(1),usernewpos);
            else moveGoatToNextPositionAuto(userBeadslist.get(2),usernewpos);
        }
        else if(userBeadslist.contains(userBeadsallcanlist.get(1))) {
            if(userBeadslist.get(0).equalsIgnoreCase(userBeadsallcanlist.get(1)))
                moveGoatToNextPositionAuto(userBeadslist.get(0),usernewpos);
            else if(userBeadslist.get(1).equalsIgnoreCase(userBeadsallcanlist.get(1)))
                moveGoatToNextPositionAuto(userBeadslist.get(1),usernewpos);
            else moveGoatToNextPositionAuto(userBeadslist.get(2),usernewpos);
        }
        else {
            // Neither of the first two candidates is held. If candidate 2 matches neither bead 0
            // nor bead 1, bead 2 is moved without checking it.
            if(userBeadslist.get(0).equalsIgnoreCase(userBeadsallcanlist.get(2)))
                moveGoatToNextPositionAuto(userBeadslist.get(0),usernewpos);
            else if(userBeadslist.get(1).equalsIgnoreCase(userBeadsallcanlist.get(2)))
                moveGoatToNextPositionAuto(userBeadslist.get(1),usernewpos);
            else moveGoatToNextPositionAuto(userBeadslist.get(2),usernewpos);
        }
    }

    private void arrowAnimation() {
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
        // The animation is loaded once and restarted on arrowdown every second.
        final Animation bounceAnimation = AnimationUtils.loadAnimation(Private_Table.this, R.anim.up_down);
        bounceAnimation.setInterpolator(interpolator);
        try {
            // Each call replaces arrowtimer without cancelling the one already in the field, so
            // only the latest one can be cancelled through it.
            arrowtimer=new Timer();
            arrowtimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            arrowdown.startAnimation(bounceAnimation);
                        }
                    });

                }
            }, 0, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the countdown and the arrow bounce and shows 00:00. The timers are only cancelled, so
     * startTimer and arrowAnimation must create new ones.
     */
    private void resetBoxTimer() {
        if (boxTimer != null)
            boxTimer.cancel();
        timerText.setText("00:00");
        if (arrowtimer!= null)
            arrowtimer.cancel();

        arrowdown.clearAnimation();
        arrowdown.setVisibility(View.GONE);
    }

    /**
     * Shows the auto-play banner in place of player2Text, then makes one move after a random
     * delay.
     */
    private void startAutoPlay() {
        isAutoPlay = true;
        autolayout.setVisibility(View.VISIBLE);
        player2Text.setVisibility(View.GONE);
        // nextInt(4500) returns 0 to 4499, so the delay is 3500 to 7999 ms, for example 1200 +
        // 3500 = 4700 ms.
        int timeDelay = (new Random().nextInt(4500) + 3500);
        delayTimer2 = new Timer();
        delayTimer2.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                            // With fewer than three beads AutoGoatonQuestion runs, otherwise
                            // AutoGoatMove.
                            if(userBeadslist.size()<3)
                                AutoGoatonQuestion();
                            else AutoGoatMove();
                    }
                });
            }
        }, timeDelay);
    }

}

package com.calmeza.teentani.PlayerModules;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.calmeza.teentani.ChatUtils.ChatContract;
import com.calmeza.teentani.LocalizationActivity;
import com.calmeza.teentani.R;
import com.calmeza.teentani.Utils.MyArrayList;
import com.calmeza.teentani.Utils.MyBounceInterpolator;
import com.calmeza.teentani.Utils.MyPlayer;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class PlayOnlineActivity extends LocalizationActivity implements ChatContract.View {
    private ImageView arrowdown;
    private Timer delayTimer2, gotitimer9, boxTimer, arrowtimer;
    private MyArrayList userBeadslist;
    private Animation  myAnim2;
    private Boolean issound = true;
    private long animduration = 1000;
    private int  timerSeconds = 25;
    private ImageView goti9;
    private String usernewpos;
    private Boolean isAutoPlay = false, isNetworkError = false, isgoatEnabled = false;
    private RelativeLayout timerlayout, autolayout;
    private TextView timerText, player2Text;


    /*******************************************************************************************
     * Method For Repeatedly Animating goti9
     ********************************************************************************************/
    private void setGotitimer9() {
        try {
            // The timer is created only once, so repeated calls do not stack animations.
            if (gotitimer9 == null) {
                gotitimer9 = new Timer();
                gotitimer9.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {

                        // TimerTask runs on a background thread, so the animation is posted to the
                        // UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                goti9.startAnimation(myAnim2);
                            }
                        });

                    }
                }, 0, animduration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*******************************************************************************************
     * Method For user Timer Logic
     ******************************************************************************************/
    private void startTimer() {
        // The countdown restarts at 25 on every call.
        timerSeconds = 25;
        arrowAnimation();
        timerlayout.setVisibility(View.VISIBLE);
        boxTimer = new Timer();
        boxTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isNetworkError) {
                            if (timerSeconds > 9)
                                timerText.setText("00:" + String.valueOf(timerSeconds));
                            else if (timerSeconds > -1) {
                                timerText.setText("00:0" + String.valueOf(timerSeconds));
                                if (issound)
                                    new MyPlayer().PlayMusic(PlayOnlineActivity.this, "last_sec");
                            }
                        }

                        // The count drops after it is shown, and the first tick fires at once. It
                        // shows 25 down to 1, then hits 0 about 24 seconds after start, so 00:00
                        // must be set here.
                        timerSeconds = timerSeconds - 1;
                        if (timerSeconds == 0) {
                            if (!isNetworkError) {
                                isAutoPlay = true;
                                timerText.setText("00:00");
                                if (arrowtimer != null) {
                                    arrowtimer.cancel();
                                }
                                arrowdown.clearAnimation();
                                arrowdown.setVisibility(View.GONE);
                                boxTimer.cancel();
                                timerlayout.setVisibility(View.GONE);
                            }
                            // Both sides are always evaluated because & does not short-circuit, so
                            // userBeadslist must be non-null even when isgoatEnabled is false.
                            if (isgoatEnabled & userBeadslist.size() > 2) {
                                movegoatAutoTonewPosition();
                            } else {
                                startAutoPlay();
                            }
                        }
                    }
                });
            }
        }, 0, 1000);
    }

    private void movegoatAutoTonewPosition() {
        isAutoPlay = true;
        // This is cleared before moving, so a later timeout in startTimer goes to startAutoPlay
        // instead.
        isgoatEnabled = false;
        autolayout.setVisibility(View.VISIBLE);
        player2Text.setVisibility(View.GONE);
        // The result must hold at least two entries, and three when neither of the first two is
        // found in userBeadslist.
        MyArrayList newgoatList = checkifGoatcanMove(usernewpos);

        // Candidates are tried in list order, and the first one the user holds picks the bead.
        // userBeadslist must hold at least three entries, which the caller's size check ensures.
        if (userBeadslist.contains(newgoatList.get(0))) {
            if (userBeadslist.get(0).equalsIgnoreCase(newgoatList.get(0))) {
                moveGoatToNextPositionAuto(userBeadslist.get(0), usernewpos);
            } else if (userBeadslist.get(1).equalsIgnoreCase(newgoatList.get(0))) {
                moveGoatToNextPositionAuto(userBeadslist.get(1), usernewpos);
            } else {
                moveGoatToNextPositionAuto(userBeadslist.get(2), usernewpos);
            }
        } else if (userBeadslist.contains(newgoatList.get(1))) {
            if (userBeadslist.get(0).equalsIgnoreCase(newgoatList.get(1))) {
                moveGoatToNextPositionAuto(userBeadslist.get(0), usernewpos);
            } else if (userBeadslist.get(1).equalsIgnoreCase(newgoatList.get(1))) {
                moveGoatToNextPositionAuto(userBeadslist.get(1), usernewpos);
            } else {
                moveGoatToNextPositionAuto(userBeadslist.get(2), usernewpos);
            }
        } else {
            if (userBeadslist.get(0).equalsIgnoreCase(newgoatList.get(2))) {
                moveGoatToNextPositionAuto(userBeadslist.get(0), usernewpos);
            } else if (userBeadslist.get(1).equalsIgnoreCase(newgoatList.get(2))) {
                moveGoatToNextPositionAuto(userBeadslist.get(1), usernewpos);
            } else {
                moveGoatToNextPositionAuto(userBeadslist.get(2), usernewpos);
            }
        }
    }

    private void arrowAnimation() {
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
        final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.up_down);
        myAnim.setInterpolator(interpolator);
        try {
            arrowtimer = new Timer();
            arrowtimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            arrowdown.startAnimation(myAnim);
                        }
                    });
                }
            }, 0, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void resetBoxTimer() {
        // The timers may never have been started, hence the null checks.
        if (boxTimer != null)
            boxTimer.cancel();
        timerText.setText("00:00");
        if (arrowtimer != null) {
            arrowtimer.cancel();
        }
        arrowdown.clearAnimation();
        arrowdown.setVisibility(View.GONE);

    }
    /*******************************************************************************************
     *  Method for Auto Goat Moving
     ********************************************************************************************/

    private void startAutoPlay() {
        isAutoPlay = true;
        autolayout.setVisibility(View.VISIBLE);
        player2Text.setVisibility(View.GONE);
        Random rand = new Random();
        // The delay is 3500 to 7999 ms, since nextInt(4500) returns 0 to 4499.
        int randomnumber = rand.nextInt(4500) + 3500;
        delayTimer2 = new Timer();
        delayTimer2.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Fewer than three beads goes to AutoGoatonQuestion, three or more to
                        // AutoGoatMove.
                        if(userBeadslist.size()<3)
                        AutoGoatonQuestion();
                        else
                        AutoGoatMove();

                    }
                });
            }
        }, randomnumber);

    }
}

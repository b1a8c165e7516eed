package com.calmeza.teentani.PlayerModules;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.firebase.firestore.FirebaseFirestore;
import com.calmeza.teentani.ChatUtils.ChatContract;
import com.calmeza.teentani.Globals;
import com.calmeza.teentani.LocalizationActivity;
import com.calmeza.teentani.R;
import com.calmeza.teentani.Utils.MyArrayList;
import com.calmeza.teentani.Utils.MyPlayer;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class Private_Table extends LocalizationActivity implements ChatContract.View {

    private RelativeLayout oppositiontimerbox, timerlayout, selfimageBackground, secoundimageBackground, autolayout;


    /**
     * Animations 1 to 8 step one way around the ring, from p1 to p2 and on to p4 to p1. Animations
     * 9 to 16 step the other way. Animations 17 to 32 cover moves into and out of p5, in pairs.
     */
    private Animation animation1, animation2, animation3, animation4, animation5, animation6, animation7, animation8, animation9, animation10,
            animation11, animation12, animation13, animation14, animation15, animation16, animation17, animation18, animation19, animation20,
            animation21, animation22, animation23, animation24, animation25, animation26, animation27, animation28, animation29, animation30,
            animation31, animation32;

    private ImageView goti1, goti2, goti3, goti4, goti5, goti6, goti7, goti8, goti9;

    private Timer delayTimer3, oppTimer;

    private TextView timertext2,  player2Text;

    private Boolean issound = true, isvibrate = true;

    private int oppseconds = 25;
    /**
     * Each postaken flag marks whether the user's bead occupies that numbered point.
     */
    private Boolean postaken1 = false, postaken4 = false, postaken2 = false, postaken3 = false, postaken5 = false, postaken6 = false, postaken7 = false, postaken8 = false, postaken9 = false, isAutoPlay = false, isOppositionGoati = false, istimeStampgreater = false, isHybrid = false, isNetworkError = false, removeAutoPlay = false;

    private MyArrayList oppositionBeadslist, userBeadslist;

    private String userid, usernewpos, useroldpos1, useroldpos2, useroldpos3;


    private FirebaseFirestore db;


    /**
     * Makes one random move for the user's side. It picks one of the first three entries of
     * userBeadslist, so the list must hold at least three beads. It then draws a target from p1 to
     * p9. If the draw is not allowed, it calls itself again, so it only returns after it finds a
     * legal move.
     */
    private void GoatsRandomPlacements() {

        String selectedGoti;
        String rancheck;
        MyArrayList placements;
        Random r = new Random();
        int selectedGotiIndex = r.nextInt(3);
        selectedGoti = userBeadslist.get(selectedGotiIndex);
        placements = checkifGoatcanMove(selectedGoti);
        int PrandomIndex = r.nextInt(9) + 1;
        rancheck = "p" + PrandomIndex;
        usernewpos = rancheck;

        // A target is accepted only if it appears in the list returned for the selected bead and
        // neither player holds it. The single & evaluates all three checks, and none of them
        // changes anything.
        if (placements.contains(rancheck) & !userBeadslist.contains(rancheck) & !oppositionBeadslist.contains(rancheck)) {

            // The branches hold the board's links. The ring runs p1-p2-p3-p6-p9-p8-p7-p4-p1, each
            // ring point also links to p5, and p5 links to all eight. For each move, the point
            // left is marked free and the point entered is marked taken.
            if (selectedGoti.equalsIgnoreCase("p1")) {
                postaken1 = false;
                resetBoxTimer();
                playGoatMoveSound();
                userBeadslist.add(usernewpos);

                if (usernewpos.equalsIgnoreCase("p2")) {
                    postaken2 = true;
                    animationfromg1tog2();
                } else if (usernewpos.equalsIgnoreCase("p5")) {
                    postaken5 = true;
                    animationfromg1tog5();
                } else if (usernewpos.equalsIgnoreCase("p4")) {
                    postaken4 = true;
                    animationfromg1tog4();
                }
            } else if (selectedGoti.equalsIgnoreCase("p2")) {
                postaken2 = false;
                resetBoxTimer();
                playGoatMoveSound();
                userBeadslist.add(usernewpos);

                if (usernewpos.equalsIgnoreCase("p3")) {
                    postaken3 = true;
                    animationfromg2tog3();
                } else if (usernewpos.equalsIgnoreCase("p5")) {
                    postaken5 = true;
                    animationfromg2tog5();
                } else if (usernewpos.equalsIgnoreCase("p1")) {
                    postaken1 = true;
                    animationfromg2tog1();
                }
            } else if (selectedGoti.equalsIgnoreCase("p3")) {
                postaken3 = false;
                resetBoxTimer();
                playGoatMoveSound();
                userBeadslist.add(usernewpos);

                if (usernewpos.equalsIgnoreCase("p2")) {
                    postaken2 = true;
                    animationfromg3tog2();
                } else if (usernewpos.equalsIgnoreCase("p5")) {
                    postaken5 = true;
                    animationfromg3tog5();
                } else if (usernewpos.equalsIgnoreCase("p6")) {
                    postaken6 = true;
                    animationfromg3tog6();
                }
            } else if (selectedGoti.equalsIgnoreCase("p4")) {
                postaken4 = false;
                resetBoxTimer();
                playGoatMoveSound();
                userBeadslist.add(usernewpos);

                if (usernewpos.equalsIgnoreCase("p1")) {
                    postaken1 = true;
                    animationfromg4tog1();
                } else if (usernewpos.equalsIgnoreCase("p5")) {
                    postaken5 = true;
                    animationfromg4tog5();
                } else if (usernewpos.equalsIgnoreCase("p7")) {
                    postaken7 = true;
                    animationfromg4tog7();
                }
            } else if (selectedGoti.equalsIgnoreCase("p5")) {
                postaken5 = false;
                resetBoxTimer();
                playGoatMoveSound();
                userBeadslist.add(usernewpos);

                if (usernewpos.equalsIgnoreCase("p1")) {
                    postaken1 = true;
                    animationfromg5tog1();
                } else if (usernewpos.equalsIgnoreCase("p2")) {
                    postaken2 = true;
                    animationfromg5tog2();
                } else if (usernewpos.equalsIgnoreCase("p3")) {
                    postaken3 = true;
                    animationfromg5tog3();
                } else if (usernewpos.equalsIgnoreCase("p4")) {
                    postaken4 = true;
                    animationfromg5tog4();
                } else if (usernewpos.equalsIgnoreCase("p6")) {
                    postaken6 = true;
                    animationfromg5tog6();
                } else if (usernewpos.equalsIgnoreCase("p7")) {
                    postaken7 = true;
                    animationfromg5tog7();
                } else if (usernewpos.equalsIgnoreCase("p8")) {
                    postaken8 = true;
                    animationfromg5tog8();
                } else if (usernewpos.equalsIgnoreCase("p9")) {
                    postaken9 = true;
                    animationfromg5tog9();
                }
            } else if (selectedGoti.equalsIgnoreCase("p6")) {
                postaken6 = false;
                resetBoxTimer();
                playGoatMoveSound();
                userBeadslist.add(usernewpos);

                if (usernewpos.equalsIgnoreCase("p3")) {
                    postaken3 = true;
                    animationfromg6tog3();
                } else if (usernewpos.equalsIgnoreCase("p5")) {
                    postaken5 = true;
                    animationfromg6tog5();
                } else if (usernewpos.equalsIgnoreCase("p9")) {
                    postaken9 = true;
                    animationfromg6tog9();
                }
            } else if (selectedGoti.equalsIgnoreCase("p7")) {
                postaken7 = false;
                resetBoxTimer();
                playGoatMoveSound();
                userBeadslist.add(usernewpos);

                if (usernewpos.equalsIgnoreCase("p4")) {
                    postaken4 = true;
                    animationfromg7tog4();
                } else if (usernewpos.equalsIgnoreCase("p5")) {
                    postaken5 = true;
                    animationfromg7tog5();
                } else if (usernewpos.equalsIgnoreCase("p8")) {
                    postaken8 = true;
                    animationfromg7tog8();
                }
            } else if (selectedGoti.equalsIgnoreCase("p8")) {
                postaken8 = false;
                resetBoxTimer();
                playGoatMoveSound();
                userBeadslist.add(usernewpos);

                if (usernewpos.equalsIgnoreCase("p7")) {
                    postaken7 = true;
                    animationfromg8tog7();
                } else if (usernewpos.equalsIgnoreCase("p5")) {
                    postaken5 = true;
                    animationfromg8tog5();
                } else if (usernewpos.equalsIgnoreCase("p9")) {
                    postaken9 = true;
                    animationfromg8tog9();
                }
            } else if (selectedGoti.equalsIgnoreCase("p9")) {
                postaken9 = false;
                resetBoxTimer();
                playGoatMoveSound();
                userBeadslist.add(usernewpos);

                if (usernewpos.equalsIgnoreCase("p6")) {
                    postaken6 = true;
                    animationfromg9tog6();
                } else if (usernewpos.equalsIgnoreCase("p5")) {
                    postaken5 = true;
                    animationfromg9tog5();
                } else if (usernewpos.equalsIgnoreCase("p8")) {
                    postaken8 = true;
                    animationfromg9tog8();
                }
            }
            // The new point is added before the old one is removed, so the list always holds the
            // same number of beads. The moved bead ends up last.
            userBeadslist.remove(selectedGoti);

            // Only the goat field whose tracked position matches the bead that moved is written.
            // The local copy is updated even when the bot is playing, so later moves still find
            // the right field.
            if (useroldpos1.equalsIgnoreCase(selectedGoti)) {
                if(!isBotPlaying) {
                    db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid)
                            .update("goat1", usernewpos);
                }
                useroldpos1 = usernewpos;
            } else if (useroldpos2.equalsIgnoreCase(selectedGoti)) {
                if(!isBotPlaying) {
                    db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid)
                            .update("goat2", usernewpos);
                }
                useroldpos2 = usernewpos;
            } else if (useroldpos3.equalsIgnoreCase(selectedGoti)) {
                if(!isBotPlaying) {
                    db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid)
                            .update("goat3", usernewpos);
                }
                useroldpos3 = usernewpos;
            }
        } else {
            // A rejected draw leaves every flag, list and field as it was, apart from usernewpos,
            // so trying again starts from the same board.
            GoatsRandomPlacements();
        }
    }


    /**
     * When this is true, the remote write is skipped. It is set when the opponent's countdown runs
     * out.
     */
    private Boolean isBotPlaying = false;

    @Override
    protected void onStop() {
        super.onStop();
    }


    /**
     * Unlike the other sounds, the move sound is also muted while isNetworkError is set.
     */
    private void playGoatMoveSound() {
        if (issound & !isNetworkError) {
            MyPlayer myPlayer = new MyPlayer();
            myPlayer.PlayMusic(Private_Table.this, "arrange_cards");
        }
    }

    /**
     * Starts the opponent's turn. The bot logic runs at once, and the turn highlight and countdown
     * start one second later.
     */
    private void oppturnSound() {
        isOppositionGoati = true;

        // This is a one-shot request. It turns auto play off, swaps the auto-play layout back to
        // the opponent's name, and clears itself.
        if(removeAutoPlay) {
            isAutoPlay = false;
            removeAutoPlay = false;
            autolayout.setVisibility(View.GONE);
            player2Text.setVisibility(View.VISIBLE);
        }

        if(isBotPlaying) {
            botPlayerLogic();
        }

        timerlayout.setVisibility(View.GONE);

        delayTimer3 = new Timer();
        delayTimer3.schedule(new TimerTask() {
            @Override
            public void run() {
                // The TimerTask runs on a background thread, so all view changes are sent to the
                // UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isNetworkError) {
                            // istimeStampgreater decides which background image belongs to which
                            // side. When it is true, the user's side uses gotibg and the
                            // opponent's side uses goti2bg. Here the opponent's image glows.
                            if (istimeStampgreater) {
                                selfimageBackground.setBackground(getResources().getDrawable(R.mipmap.gotibg));
                                secoundimageBackground.setBackground(getResources().getDrawable(R.mipmap.goti2bgglow));
                            } else {
                                selfimageBackground.setBackground(getResources().getDrawable(R.mipmap.goti2bg));
                                secoundimageBackground.setBackground(getResources().getDrawable(R.mipmap.gotibgglow));
                            }
                            oppTimerFunc();
                            if (issound) {
                                MyPlayer myPlayer = new MyPlayer();
                                myPlayer.PlayMusic(Private_Table.this, "opp_turn");
                            }
                        }
                    }
                });
            }
        }, 1000);
    }

    /**
     * Starts the user's turn. It clears the pending target, stops the opponent's countdown if one
     * exists, highlights the user's side, and then vibrates and plays a sound if those are
     * enabled.
     */
    private void myturnSound() {
        usernewpos = "";
        // oppTimer is null until the first opponent countdown, so the check avoids cancelling a
        // timer that was never created.
        if (oppTimer != null) {
            oppTimer.cancel();
            oppositiontimerbox.setVisibility(View.GONE);
        }

        if (!isNetworkError) {
            if (istimeStampgreater) {
                selfimageBackground.setBackground(getResources().getDrawable(R.mipmap.gotibgglow));
                secoundimageBackground.setBackground(getResources().getDrawable(R.mipmap.goti2bg));
            } else {
                selfimageBackground.setBackground(getResources().getDrawable(R.mipmap.goti2bgglow));
                secoundimageBackground.setBackground(getResources().getDrawable(R.mipmap.gotibg));
            }

            if (isvibrate) {
                Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                // VibrationEffect needs API 26 or later. Older devices use the long-duration call.
                // Both vibrate for 500 ms.
                if (Build.VERSION.SDK_INT >= 26) {
                    if (v != null) {
                        v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                    }
                } else {
                    if (v != null) {
                        v.vibrate(500);
                    }
                }
            }

            if (issound) {
                MyPlayer myPlayer = new MyPlayer();
                myPlayer.PlayMusic(Private_Table.this, "my_turn");
            }

        }
    }

    private void clickSound() {
        if (issound) {
            MyPlayer myPlayer = new MyPlayer();
            myPlayer.PlayMusic(Private_Table.this, "click");
        }
    }

    private void matchFoundSound() {
        if (issound) {
            MyPlayer myPlayer = new MyPlayer();
            myPlayer.PlayMusic(Private_Table.this, "match");
        }
    }

    private void emojiSound() {
        if (issound) {
            MyPlayer myPlayer = new MyPlayer();
            myPlayer.PlayMusic(Private_Table.this, "swoosh");
        }
    }

    /**
     * Starts the opponent's countdown at 40. This replaces the field's starting value of 25. The
     * first tick runs at once, then one tick each second.
     */
    private void oppTimerFunc() {
        oppseconds = 40;
        oppositiontimerbox.setVisibility(View.VISIBLE);

        oppTimer = new Timer();
        oppTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // While isNetworkError is set, nothing is shown or decremented, so the
                        // countdown pauses while the timer keeps ticking.
                        if (!isNetworkError) {
                            // The value is padded to two digits. For example, 40 shows as "00:40"
                            // and 9 shows as "00:09".
                            if (oppseconds > 9) {
                                timertext2.setText("00:" + String.valueOf(oppseconds));
                            } else if (oppseconds > -1) {
                                timertext2.setText("00:0" + String.valueOf(oppseconds));
                            }
                            oppseconds--;

                            // The tick that shows 1 also decrements to 0, so "00:00" replaces it
                            // at once. That happens about 39 seconds after the start.
                            if (oppseconds == 0) {
                                timertext2.setText("00:00");
                                oppTimer.cancel();
                                // isHybrid makes the switch to bot play happen only once per game.
                                // Later timeouts only stop the countdown.
                                if(!isHybrid) {
                                    isBotPlaying = true;
                                    isHybrid = true;
                                    botPlayerLogic();
                                }
                            }
                        }
                    }
                });
            }
        }, 0, 1000);// scheduling the timertask on rapeatin interval of 1 second
    }

    /**
     * Each animationfromgXtogY plays the preset animation on the view at point X. It does not
     * change any board state.
     */
    private void animationfromg1tog2() {
        goti1.startAnimation(animation1);
    }

    private void animationfromg2tog3() {
        goti2.startAnimation(animation2);
    }

    private void animationfromg3tog6() {
        goti3.startAnimation(animation3);
    }

    private void animationfromg6tog9() {
        goti6.startAnimation(animation4);
    }

    private void animationfromg9tog8() {
        goti9.startAnimation(animation5);
    }

    private void animationfromg8tog7() {
        goti8.startAnimation(animation6);
    }

    private void animationfromg7tog4() {
        goti7.startAnimation(animation7);
    }

    private void animationfromg4tog1() {
        goti4.startAnimation(animation8);
    }

    private void animationfromg1tog4() {
        goti1.startAnimation(animation9);
    }

    private void animationfromg4tog7() {
        goti4.startAnimation(animation10);
    }

    private void animationfromg7tog8() {
        goti7.startAnimation(animation11);
    }

    private void animationfromg8tog9() {
        goti8.startAnimation(animation12);
    }

    private void animationfromg9tog6() {
        goti9.startAnimation(animation13);
    }

    private void animationfromg6tog3() {
        goti6.startAnimation(animation14);
    }

    private void animationfromg3tog2() {
        goti3.startAnimation(animation15);
    }

    private void animationfromg2tog1() {
        goti2.startAnimation(animation16);
    }

    private void animationfromg1tog5() {
        goti1.startAnimation(animation17);
    }

    private void animationfromg5tog1() {
        goti5.startAnimation(animation18);
    }

    private void animationfromg2tog5() {
        goti2.startAnimation(animation19);
    }

    private void animationfromg5tog2() {
        goti5.startAnimation(animation20);
    }

    private void animationfromg3tog5() {
        goti3.startAnimation(animation21);
    }

    private void animationfromg5tog3() {
        goti5.startAnimation(animation22);
    }

    private void animationfromg6tog5() {
        goti6.startAnimation(animation23);
    }

    private void animationfromg5tog6() {
        goti5.startAnimation(animation24);
    }

    private void animationfromg9tog5() {
        goti9.startAnimation(animation25);
    }

    private void animationfromg5tog9() {
        goti5.startAnimation(animation26);
    }

    private void animationfromg8tog5() {
        goti8.startAnimation(animation27);
    }

    private void animationfromg5tog8() {
        goti5.startAnimation(animation28);
    }

    private void animationfromg7tog5() {
        goti7.startAnimation(animation29);
    }

    private void animationfromg5tog7() {
        goti5.startAnimation(animation30);
    }

    private void animationfromg4tog5() {
        goti4.startAnimation(animation31);
    }

    private void animationfromg5tog4() {
        goti5.startAnimation(animation32);
    }

}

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

/**
 * Online game screen: drives the local player's goats, the opponent's turn countdown and the bot
 * takeover, and mirrors the player's goat positions to Firestore.
 */
public class PlayOnlineActivity extends LocalizationActivity implements ChatContract.View {

    private String usernewpos;
    private Boolean issound = true, isvibrate = true;

    private MyArrayList userBeadslist, oppositionBeadslist;

    private RelativeLayout timerlayout, autolayout, oppositiontimerbox;
    private TextView timertext2, player2Text;

    private RelativeLayout selfimageBackground, secoundimageBackground;

    private Timer delayTimer3, oppTimer;
    private int oppseconds = 25;

    /**
     * Occupancy flags for board positions p1..p9, kept in step with userBeadslist and
     * oppositionBeadslist whenever a goat moves.
     */
    private Boolean postaken1 = false, postaken4 = false, postaken2 = false, postaken3 = false, postaken5 = false,
            postaken6 = false, postaken7 = false, postaken8 = false, postaken9 = false,
            isAutoPlay = false, isOppositionGoati = false, istimeStampgreater = false, isBotPlaying = false, isHybrid = false,
            isNetworkError = false, removeAutoPlay = false;

    private ImageView goti1, goti2, goti3, goti4, goti5, goti6, goti7, goti8, goti9;

    private Animation animation1, animation2, animation3, animation4, animation5, animation6, animation7, animation8, animation9
            , animation10, animation11, animation12, animation13, animation14, animation15, animation16, animation17,
            animation18, animation19, animation20, animation21, animation22, animation23,
            animation24, animation25, animation26, animation27, animation28, animation29,
            animation30, animation31, animation32;

    private FirebaseFirestore db;

    /**
     * Current positions of goat1, goat2 and goat3 as last written to the session document; used to
     * pick which field a move updates.
     */
    private String useroldpos1 = "", useroldpos2 = "", useroldpos3 = "", userid;


    /**
     * Makes one random legal move for the local player. It picks one of the first three goats and
     * one of p1..p9, and retries with fresh picks until the target is reachable from that goat and
     * free on both sides. It only returns once some goat has a legal move. The positions form a
     * 3x3 grid, row-major: moves go to an orthogonal neighbour or along a diagonal through p5.
     */
    private void GoatsRandomPlacements() {
        String userbead;
        Random rng = new Random();
        // Only indices 0..2 are drawn, so userBeadslist must hold at least three goats.
        int randoGoat = rng.nextInt(3);
        userbead = userBeadslist.get(randoGoat);
        MyArrayList oldpossList = checkifGoatcanMove(userbead);
        int rando = rng.nextInt(9);
        usernewpos = "p" + (rando + 1);
        // The non-short-circuit & evaluates all three checks; they have no side effects, so the
        // result is the same as with &&.
        if (oldpossList.contains(usernewpos) & !userBeadslist.contains(usernewpos) & !oppositionBeadslist.contains(usernewpos)) {
            // Each branch frees the source flag, restarts the turn box timer, plays the move
            // sound, then marks the target and animates the source view. A target outside the
            // branch's neighbours still enters userBeadslist but gets no flag or animation.
            if (userbead.equalsIgnoreCase("p1")) {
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
            } else if (userbead.equalsIgnoreCase("p2")) {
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
            } else if (userbead.equalsIgnoreCase("p3")) {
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
            } else if (userbead.equalsIgnoreCase("p4")) {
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
            } else if (userbead.equalsIgnoreCase("p5")) {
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
            } else if (userbead.equalsIgnoreCase("p6")) {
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
            } else if (userbead.equalsIgnoreCase("p7")) {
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
            } else if (userbead.equalsIgnoreCase("p8")) {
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
            } else if (userbead.equalsIgnoreCase("p9")) {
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

            // The new position is added before the old one is removed, so the list is back to
            // three entries. The earlier contains check keeps the new entry from being a
            // duplicate.
            userBeadslist.remove(userbead);

            // Sync the moved goat's new position unless the bot is playing
            if (useroldpos1.equalsIgnoreCase(userbead)) {
                if (!isBotPlaying)
                    db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid)
                            .update("goat1", usernewpos);
                useroldpos1 = usernewpos;
            } else if (useroldpos2.equalsIgnoreCase(userbead)) {
                if (!isBotPlaying)
                    db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid)
                            .update("goat2", usernewpos);
                useroldpos2 = usernewpos;
            } else if (useroldpos3.equalsIgnoreCase(userbead)) {
                if (!isBotPlaying)
                    db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid)
                            .update("goat3", usernewpos);
                useroldpos3 = usernewpos;
            }


        } else {
            // Invalid random move, try another goat and position
            GoatsRandomPlacements();
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    private void playGoatMoveSound() {
        // Muted while a network error is flagged, even with sound enabled.
        if (issound & !isNetworkError) {
            new MyPlayer().PlayMusic(this, "arrange_cards");
        }
    }

    private void oppturnSound() {
        // A pending removeAutoPlay takes effect only here, at the hand-over to the opponent.
        isOppositionGoati = true;
        if (removeAutoPlay) {
            isAutoPlay = false;
            removeAutoPlay = false;
            autolayout.setVisibility(View.GONE);
            player2Text.setVisibility(View.VISIBLE);
        }

        // The bot moves at once; the highlight swap and countdown below still wait one second.
        if (isBotPlaying)
            botPlayerLogic();

        timerlayout.setVisibility(View.GONE);

        // Timer fires on a background thread, so view changes are posted with runOnUiThread. If a
        // network error is flagged when it fires, the opponent highlight and countdown never
        // start.
        delayTimer3 = new Timer();
        delayTimer3.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isNetworkError) {
                            // istimeStampgreater decides which background art belongs to which
                            // side; the glow marks whose turn it is.
                            if (istimeStampgreater) {
                                selfimageBackground.setBackground(getResources().getDrawable(R.mipmap.gotibg));
                                secoundimageBackground.setBackground(getResources().getDrawable(R.mipmap.goti2bgglow));
                            } else {
                                selfimageBackground.setBackground(getResources().getDrawable(R.mipmap.goti2bg));
                                secoundimageBackground.setBackground(getResources().getDrawable(R.mipmap.gotibgglow));
                            }
                            oppTimerFunc();
                            if (issound) {
                                new MyPlayer().PlayMusic(PlayOnlineActivity.this, "opp_turn");
                            }
                        }
                    }
                });

            }
        }, 1000);
    }

    private void myturnSound() {
        // Cleared so a stale target from the last move is not reused.
        usernewpos = "";
        // Stops the opponent countdown so it cannot hand the turn to the bot after it came back to
        // this player.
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
                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                // API 26+ takes a VibrationEffect; older releases use the long-duration overload.
                // Both vibrate for 500 ms, and a missing vibrator service is skipped.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (vibrator != null)
                        vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    if (vibrator != null)
                        vibrator.vibrate(500);
                }
            }

            if (issound) {
                new MyPlayer().PlayMusic(PlayOnlineActivity.this, "my_turn");
            }
        }
    }

    private void clickSound() {
        if (issound) {
            new MyPlayer().PlayMusic(PlayOnlineActivity.this, "click");
        }
    }

    private void matchFoundSound() {
        if (issound) {
            new MyPlayer().PlayMusic(PlayOnlineActivity.this, "match");
        }
    }

    private void emojiSound() {
        if (issound) {
            new MyPlayer().PlayMusic(PlayOnlineActivity.this, "swoosh");
        }
    }

    private void oppTimerFunc() {
        // Resets to 40, replacing the field's initial 25, on every opponent turn.
        oppseconds = 40;
        oppositiontimerbox.setVisibility(View.VISIBLE);
        oppTimer = new Timer();
        // First tick runs immediately, then one per second. A tick shows the value and then
        // decrements it. So the display reads 00:40 at t=0 and 00:01 at t=39 s. That same tick
        // reaches 0, shows 00:00 and cancels.
        oppTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // During a network error a tick neither shows nor decrements, so the
                        // countdown pauses.
                        if (!isNetworkError) {
                            if (oppseconds > 9) {
                                timertext2.setText("00:" + String.valueOf(oppseconds));
                            } else if ((oppseconds) > -1) {
                                timertext2.setText("00:0" + String.valueOf(oppseconds));
                            }
                            oppseconds = oppseconds - 1;
                            if (oppseconds == 0) {

                                timertext2.setText("00:00");
                                oppTimer.cancel();
                                // Opponent ran out of time, the bot takes over
                                if (!isHybrid) {
                                    isBotPlaying = true;
                                    isHybrid = true;
                                    botPlayerLogic();
                                }
                            }
                        }
                    }
                });

            }
        }, 0, 1000);


    }

    /**
     * Each helper starts a fixed Animation on the view at the source position. The animation
     * numbers do not follow the board order, e.g. p5 to p4 uses animation32.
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

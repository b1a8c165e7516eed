/*
 * Runs a scripted tutorial round of the bead game. Pulsing hand pointers invite the player to tap
 * a marker and then a bead, and each bead tap slides that bead with a TranslateAnimation. Each
 * animation's end listener advances the script, including a timed opponent move, until the last
 * move shows a win message, a star burst and a bouncing play-now image. Step state lives in the
 * views' enabled and visibility flags and in the single handTimer, which each step cancels before
 * starting the next hand. Timers fire off the main thread, so every view change goes through
 * runOnUiThread.
 */
package com.calmeza.teentani.Extras;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.plattysoft.leonids.ParticleSystem;
import com.calmeza.teentani.Globals;
import com.calmeza.teentani.LocalizationActivity;
import com.calmeza.teentani.PlayerModules.PlayOnlineActivity;
import com.calmeza.teentani.R;
import com.calmeza.teentani.Utils.MyBounceInterpolator;
import com.calmeza.teentani.Utils.MyPlayer;

import java.util.Timer;
import java.util.TimerTask;

public class PromoScreen extends LocalizationActivity {

    ImageView firstHand;
    ImageView secondHand;
    ImageView thirdHand;
    ImageView tokenThree;
    ImageView tokenOne;
    ImageView tokenTwo;
    ImageView tokenFour;
    ImageView tokenSix;
    ImageView questionOne;
    ImageView questionTwo;
    ImageView questionThree;
    ImageView playNowImage;
    TextView detailText;
    View middleLine;
    /**
     * Drives the pulsing pointer of the current step. sethandAnimation overwrites this reference
     * on each call, so the old timer must be cancelled first or its hand keeps pulsing.
     */
    Timer handTimer;
    /**
     * Created only when the final move ends, so it stays null until then; onDestroy checks for
     * that.
     */
    Timer playNowTimer;
    Button clickButton;
    private RelativeLayout selfimageBackground;
    private RelativeLayout secoundimageBackground;
    /**
     * Read from the launching intent; it picks where the play-now tap leads.
     */
    private Boolean isBet;

    Animation tokenSixMoveAnimation;
    Animation tokenThreeMoveAnimation;
    Animation tokenFourMoveAnimation;
    Animation playNowBounceAnimation;
    /**
     * Overwritten by the launching intent's extra, whose default is also 500. It is forwarded only
     * on the non-betting path.
     */
    private long betgold=500;
    /**
     * Default move distances for small screens. setMoveDistances may raise them before
     * initializeAnimations builds the animations from them.
     */
    private long xtoDeltaNegative=-220;
    private long ytoDeltaNegative=-220;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for the whole tutorial.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.promo_screen);


        questionThree = findViewById(R.id.question3);
        questionOne = findViewById(R.id.question1);
        questionTwo = findViewById(R.id.question2);
        tokenSix = findViewById(R.id.goti6);
        firstHand = findViewById(R.id.hand1);
        secondHand = findViewById(R.id.hand2);
        tokenThree = findViewById(R.id.goti3);
        tokenOne = findViewById(R.id.goti1);
        tokenTwo = findViewById(R.id.goti2);
        tokenFour = findViewById(R.id.goti4);
        thirdHand = findViewById(R.id.hand3);
        middleLine = findViewById(R.id.middleline);
        selfimageBackground = findViewById(R.id.dummy34);
        secoundimageBackground = findViewById(R.id.dummy33);
        detailText = findViewById(R.id.detailText);
        clickButton = findViewById(R.id.buttonclick);
        playNowImage = findViewById(R.id.playnow);
        Intent intent=getIntent();
        betgold=intent.getLongExtra("betgold",500);
        isBet=intent.getBooleanExtra("isBet",false);


        detailText.setShadowLayer(30, 5, 5, Color.RED);




        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.up_down);
        myAnim.setInterpolator(interpolator);


        // A disabled view ignores taps, so these beads and markers stay inert until their step
        // enables them: tokenSix after questionThree, tokenThree after questionTwo. questionThree
        // is left enabled as the entry point.
        questionOne.setEnabled(false);
        questionTwo.setEnabled(false);
        tokenOne.setEnabled(false);
        tokenTwo.setEnabled(false);
        tokenThree.setEnabled(false);
        tokenFour.setEnabled(false);
        tokenSix.setEnabled(false);


        // Starts the first step: the first hand pulses while the player's frame glows and the turn
        // sound plays.
        sethandAnimation(firstHand);
        myturnSound();

        setMoveDistances();


        questionThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the current hand's timer before sethandAnimation replaces handTimer.
                // clearAnimation also halts the bounce already in progress.
                handTimer.cancel();
                firstHand.clearAnimation();
                firstHand.setVisibility(View.GONE);
                questionThree.setVisibility(View.GONE);
                secondHand.setVisibility(View.VISIBLE);
                sethandAnimation(secondHand);
                // Only now can the bead be tapped; its listener moves it up by ytoDeltaNegative.
                tokenSix.setEnabled(true);
                detailText.setText(getResources().getString(R.string.tapabead));
            }
        });

        tokenSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handTimer.cancel();
                secondHand.clearAnimation();
                secondHand.setVisibility(View.GONE);

                // The script continues in tokenSixMoveAnimation's end listener.
                tokenSix.startAnimation(tokenSixMoveAnimation);
            }
        });

        questionTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Third step, reached after the opponent's move: it switches the pointer back to
                // the first hand and unlocks tokenThree.
                handTimer.cancel();
                thirdHand.clearAnimation();
                thirdHand.setVisibility(View.GONE);
                questionTwo.setVisibility(View.GONE);
                firstHand.setVisibility(View.VISIBLE);
                sethandAnimation(firstHand);
                tokenThree.setEnabled(true);
                detailText.setText(getResources().getString(R.string.tapabead2));
            }
        });
        tokenThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handTimer.cancel();
                firstHand.clearAnimation();
                firstHand.setVisibility(View.GONE);
                // Slides the bead left; its end listener shows the win.
                tokenThree.startAnimation(tokenThreeMoveAnimation);

            }
        });


        // Also fired by performClick at the end of the winning move. It bursts 150 golden stars at
        // once from this button, out of a pool of 250, each living up to 10 seconds.
        clickButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ParticleSystem(PromoScreen.this, 250, R.mipmap.stargolden, 10000)
                        .setSpeedRange(0.2f, 0.5f)
                        .oneShot(findViewById(R.id.buttonclick), 150);
            }
        });
        playNowImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches clear Globals.datachild and finish, so Back does not return to the
                // tutorial. Only the online path forwards betgold.
                if (isBet) {
                    Globals.datachild = "";
                    Intent intent = new Intent(PromoScreen.this, BettingActivity.class);
                    startActivity(intent);
                    finish();
                }
                else {
                    Globals.datachild = "";
                    Intent intent = new Intent(PromoScreen.this, PlayOnlineActivity.class);
                    intent.putExtra("betgold",betgold);
                    startActivity(intent);
                    finish();
                }
            }
        });

        // The listeners above read the animation fields only when a bead is tapped, so building
        // them here is in time. setMoveDistances has already set the distances they capture.
        initializeAnimations();
        // Replayed every 2 seconds by playbtnAnimation, with the same bounce interpolator as the
        // hands.
        playNowBounceAnimation = AnimationUtils.loadAnimation(this, R.anim.boucnceclick);
        playNowBounceAnimation.setInterpolator(interpolator);

    }


    /**
     * Builds the three bead moves, each lasting 1000 ms. Because setFillAfter is false, the moved
     * view snaps back when its animation ends. The end listeners therefore hide the moved bead and
     * show another view, so the move looks lasting.
     */
    private void initializeAnimations() {
        // Moves the opponent's bead vertically by ytoDeltaNegative pixels. For example, it goes
        // 410 px up when the screen's long side exceeds 1900.
        tokenFourMoveAnimation = new TranslateAnimation(0.0F, 0.0F, 0.0F, ytoDeltaNegative);
        tokenFourMoveAnimation.setDuration(1000);
        tokenFourMoveAnimation.setFillAfter(false);
        tokenFourMoveAnimation.setAnimationListener(new Animation.AnimationListener() {


            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The opponent's move is done: tokenFour is replaced by tokenOne showing the goti2
                // image.
                tokenFour.setVisibility(View.GONE);
                tokenOne.setVisibility(View.VISIBLE);
                tokenOne.setImageResource(R.mipmap.goti2);
                // Waits one second, then hands the turn back to the player. This one-shot timer is
                // kept in no field, so onDestroy cannot cancel it; the isDestroyed check stops it
                // from touching views of a finished activity.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                if (isDestroyed())
                                    return;
                                questionTwo.setEnabled(true);
                                thirdHand.setVisibility(View.VISIBLE);
                                // Replaces handTimer, which was already cancelled at the tokenSix
                                // tap, so only this hand pulses.
                                sethandAnimation(thirdHand);
                                detailText.setText(getResources().getString(R.string.againturn));
                                myturnSound();
                            }
                        }); // runOnUiThread
                    }
                }, 1000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        // The winning move is horizontal: it shifts by xtoDeltaNegative, a leftward offset set
        // from the screen's shorter side.
        tokenThreeMoveAnimation = new TranslateAnimation(0.0F, xtoDeltaNegative, 0.0F, 0.0F);
        tokenThreeMoveAnimation.setDuration(1000);
        tokenThreeMoveAnimation.setFillAfter(false);
        tokenThreeMoveAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                tokenThree.setVisibility(View.GONE);
                tokenTwo.setVisibility(View.VISIBLE);
                tokenTwo.setImageResource(R.mipmap.goti);
                middleLine.setVisibility(View.VISIBLE);
                detailText.setText(getResources().getString(R.string.hurrah));
                winsound();
                // performClick runs clickButton's listener, firing the star burst without a real
                // tap.
                clickButton.performClick();
                // Reveals the play-now image and starts it bouncing; this is the last step of the
                // script.
                playbtnAnimation();


            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Uses the same vertical distance as tokenFour's move, so the player's and the opponent's
        // moves match on screen.
        tokenSixMoveAnimation = new TranslateAnimation(0.0F, 0.0F, 0.0F, ytoDeltaNegative);
        tokenSixMoveAnimation.setDuration(1000);
        tokenSixMoveAnimation.setFillAfter(false);
        tokenSixMoveAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                tokenSix.setVisibility(View.GONE);
                tokenThree.setVisibility(View.VISIBLE);
                tokenThree.setImageResource(R.mipmap.goti);
                detailText.setText(getResources().getString(R.string.goodjob));

                // After one second, shows the opponent-turn message and moves the glow to the
                // opponent frame. setOppTurn then adds its own 1.5 second delay before the
                // opponent's bead moves.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                if (isDestroyed())
                                    return;
                                detailText.setText(getResources().getString(R.string.nowturn));
                               oppturnSound();
                                setOppTurn();

                            }
                        }); // runOnUiThread
                    }
                }, 1000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Loads a fresh up_down animation with a bouncing interpolator. It then schedules a timer
     * that, at once and then every 1000 ms, makes the hand visible and restarts that animation.
     * The timer goes into handTimer, overwriting any earlier reference.
     */
    private void sethandAnimation(final ImageView hand) {
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
        final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.up_down);
        myAnim.setInterpolator(interpolator);
        try {
            handTimer = new Timer();
            handTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            hand.setVisibility(View.VISIBLE);
                            hand.startAnimation(myAnim);
                        }
                    }); // runOnUiThread
                }
            }, 0, 1000);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void oppturnSound() {
        // Moves the glow to the opponent's frame and dims the player's. It then plays opp_turn
        // unless the userdata Sound preference is false; the preference defaults to true.
        secoundimageBackground.setBackground(getResources().getDrawable(R.mipmap.goti2bgglow));
        selfimageBackground.setBackground(getResources().getDrawable(R.mipmap.gotibg));
        if (getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("Sound", true))
            new MyPlayer().PlayMusic(this,"opp_turn");
    }
    private void winsound() {

        // Uses the same Sound preference and default as the turn sounds.
        if (getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("Sound", true))
            new MyPlayer().PlayMusic(this,"cheer_2");
    }
    private void myturnSound() {
        // Mirror of oppturnSound: the player's frame glows and my_turn plays under the same Sound
        // preference.
        secoundimageBackground.setBackground(getResources().getDrawable(R.mipmap.goti2bg));
        selfimageBackground.setBackground(getResources().getDrawable(R.mipmap.gotibgglow));
        if (getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("Sound", true))
            new MyPlayer().PlayMusic(this,"my_turn");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the repeating timers so they post no more work to the UI thread. handTimer is
        // always set during onCreate, while playNowTimer may still be null.
        handTimer.cancel();
        if (playNowTimer != null)
            playNowTimer.cancel();
    }

    private void playbtnAnimation() {
        playNowImage.setVisibility(View.VISIBLE);
        // Repeats the bounce every 2000 ms, starting at once; onDestroy cancels it.
        playNowTimer = new Timer();
        playNowTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    public void run() {
                        playNowImage.startAnimation(playNowBounceAnimation);
                    }
                }); // runOnUiThread
            }
        }, 0, 2000);
    }
    private void setOppTurn() {
        // Waits 1.5 seconds, then removes questionOne and moves tokenFour up. The script resumes
        // in tokenFourMoveAnimation's end listener.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    public void run() {
                          questionOne.setVisibility(View.GONE);
                          tokenFour.startAnimation(tokenFourMoveAnimation);

                    }
                }); // runOnUiThread
            }
        }, 1500);
    }
    // Scales the token move distances to the screen size.
    private void setMoveDistances() {
        try {
            Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point size = new Point();
            // From KitKat on, getRealSize reports the full display including system bars. Older
            // versions use getSize, which can leave those areas out.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                display.getRealSize(size);
            } else {
                display.getSize(size);
            }
            long x;
            long y;
            // Makes the result independent of orientation: x holds the longer side and y the
            // shorter one. For example, 1080x2340 gives x = 2340 and y = 1080.
            if (size.y > size.x) {
                x = size.y;
                y = size.x;
            } else {
                x = size.x;
                y = size.y;
            }
            // The longer side sets the vertical distance. 2340 > 1900 gives -410, a side from 1101
            // to 1900 gives -320, and 1100 or less keeps -220.
            if (x > 1900) {
                ytoDeltaNegative = -410;
            } else if (x > 1100) {
                ytoDeltaNegative = -320;
            }

             // The shorter side sets the horizontal distance. 1080 is above 700 but not above
             // 1100, so it gives -320; 720 also gives -320, while 700 or less keeps -220.
             if (y > 1100) {
                xtoDeltaNegative = -410;
            } else if (y > 700) {
                xtoDeltaNegative = -320;
            }


        } catch (Exception e) {
            // On any failure the small-screen defaults stay in place.
            e.printStackTrace();
        }
    }

}

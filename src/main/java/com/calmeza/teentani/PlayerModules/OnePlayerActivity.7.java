package com.calmeza.teentani.PlayerModules;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.google.firebase.firestore.ListenerRegistration;
import com.calmeza.teentani.LocalizationActivity;
import com.calmeza.teentani.R;

public class OnePlayerActivity extends LocalizationActivity implements MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {

    /**
     * These are the nine cells of the board in row order: goti1 to goti3 top, goti4 to goti6
     * middle, goti7 to goti9 bottom. The move deltas show this: goti1 to goti2 is +x, goti1 to
     * goti4 is +y, and goti5 to goti9 is +x and +y.
     */
    private ImageView goti1, goti2, goti3, goti4, goti5, goti6, goti7, goti8, goti9;

    /**
     * These are pixel offsets between neighbouring cells, with right and down positive. By default
     * a step down is 200 px and a step up is 220 px. On wide screens showBannerad sets all four to
     * 410. Only the values in place when initiazlizeAnimations runs are used.
     */
    private long xtoDeltaPositive = 220;
    private long xtoDeltaNegative = -220;
    private long ytoDeltaPositive = 200;
    private long ytoDeltaNegative = -220;
    /**
     * Each move lasts one second, and the win check only runs once it ends.
     */
    private long duration = 1000;

    private Animation animation1, animation2, animation3, animation4, animation5, animation6, animation7, animation8, animation9, animation10,
            animation11, animation12, animation13, animation14, animation15, animation16, animation17, animation18, animation19, animation20,
            animation21, animation22, animation23, animation24, animation25, animation26, animation27, animation28, animation29, animation30, animation31,
            animation32;
    /**
     * This is read in each onAnimationEnd, not when the move starts. True credits the finished
     * move to the opposition: goti2 image and opposition win check. False credits it to the user.
     * Changing it during the 1000 ms of a running move changes who that move is credited to.
     */
    private Boolean isAutoPlay = false;

    /**
     * Builds all 32 move animations, one for each direction of every pair of neighbouring cells.
     * The set covers the 12 straight edges of the 3x3 grid and only the 4 diagonals through goti5,
     * so 24 + 8 = 32, and there is no diagonal such as goti2 to goti4. Each TranslateAnimation
     * copies the delta fields when it is built. Any change made by showBannerad must happen before
     * this runs, or the moves keep the default 220/200 distances.
     */
    private void initiazlizeAnimations() {
        //goti5 to goti4
        animation32 = new TranslateAnimation(0, xtoDeltaNegative, 0, 0);
        animation32.setDuration(duration);
        animation32.setFillAfter(false);
        // Each listener names its own source and target views. Animations with equal offsets, such
        // as animation31 and animation24, therefore cannot stand in for one another.
        animation32.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // With fillAfter false the view jumps back to its own cell when the move ends. The
                // moving view is hidden and the view already laid out at the target cell is shown,
                // so the piece appears to stay where it landed.
                goti5.clearAnimation();
                goti5.setVisibility(View.GONE);
                goti4.setVisibility(View.VISIBLE);
                if (isAutoPlay) {
                    goti4.setImageResource(R.mipmap.goti2);
                    // The win check is called only after the visibility swap and the image change.
                    // Both are done by the time it runs.
                    checkOppositionWinningConditions();
                } else {
                    goti4.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        //goti4 to goti5
        animation31 = new TranslateAnimation(0, xtoDeltaPositive, 0, 0);
        animation31.setDuration(duration);
        animation31.setFillAfter(false);
        animation31.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                goti4.clearAnimation();
                goti4.setVisibility(View.GONE);
                goti5.setVisibility(View.VISIBLE);
                if (isAutoPlay) {
                    goti5.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti5.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        //goti5 to goti7
        animation30 = new TranslateAnimation(0, xtoDeltaNegative, 0, ytoDeltaPositive);
        animation30.setDuration(duration);
        animation30.setFillAfter(false);
        animation30.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                goti5.clearAnimation();
                goti5.setVisibility(View.GONE);
                goti7.setVisibility(View.VISIBLE);
                if (isAutoPlay) {
                    goti7.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti7.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        //goti7 to goti5
        animation29 = new TranslateAnimation(0, xtoDeltaPositive, 0, ytoDeltaNegative);
        animation29.setDuration(duration);
        animation29.setFillAfter(false);
        animation29.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                goti7.clearAnimation();
                goti7.setVisibility(View.GONE);
                goti5.setVisibility(View.VISIBLE);
                if (isAutoPlay) {
                    goti5.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti5.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        //goti5 to goti8
        animation28 = new TranslateAnimation(0, 0, 0, ytoDeltaPositive);
        animation28.setDuration(duration);
        animation28.setFillAfter(false);
        animation28.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                goti5.clearAnimation();
                goti5.setVisibility(View.GONE);
                goti8.setVisibility(View.VISIBLE);
                if (isAutoPlay) {
                    goti8.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti8.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        //goti8 to goti5
        animation27 = new TranslateAnimation(0, 0, 0, ytoDeltaNegative);
        animation27.setDuration(duration);
        animation27.setFillAfter(false);
        animation27.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                goti8.clearAnimation();
                goti8.setVisibility(View.GONE);
                goti5.setVisibility(View.VISIBLE);
                if (isAutoPlay) {
                    goti5.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti5.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        //goti5 to goti9
        animation26 = new TranslateAnimation(0, xtoDeltaPositive, 0, ytoDeltaPositive);
        animation26.setDuration(duration);
        animation26.setFillAfter(false);
        animation26.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                goti5.clearAnimation();
                goti5.setVisibility(View.GONE);
                goti9.setVisibility(View.VISIBLE);
                if (isAutoPlay) {
                    goti9.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti9.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        //goti9 to goti5
        animation25 = new TranslateAnimation(0, xtoDeltaNegative, 0, ytoDeltaNegative);
        animation25.setDuration(duration);
        animation25.setFillAfter(false);
        animation25.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                goti9.clearAnimation();
                goti9.setVisibility(View.GONE);
                goti5.setVisibility(View.VISIBLE);
                if (isAutoPlay) {
                    goti5.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti5.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        //goti5 to goti6
        animation24 = new TranslateAnimation(0, xtoDeltaPositive, 0, 0);
        animation24.setDuration(duration);
        animation24.setFillAfter(false);
        animation24.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                goti5.clearAnimation();
                goti5.setVisibility(View.GONE);
                goti6.setVisibility(View.VISIBLE);
                if (isAutoPlay) {
                    goti6.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti6.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        //goti6 to goti5
        animation23 = new TranslateAnimation(0, xtoDeltaNegative, 0, 0);
        animation23.setDuration(duration);
        animation23.setFillAfter(false);
        animation23.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                goti6.clearAnimation();
                goti6.setVisibility(View.GONE);
                goti5.setVisibility(View.VISIBLE);
                if (isAutoPlay) {
                    goti5.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti5.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        //goti5 to goti3
        animation22 = new TranslateAnimation(0, xtoDeltaPositive, 0, ytoDeltaNegative);
        animation22.setDuration(duration);
        animation22.setFillAfter(false);
        animation22.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                goti5.clearAnimation();
                goti5.setVisibility(View.GONE);
                goti3.setVisibility(View.VISIBLE);
                if (isAutoPlay) {
                    goti3.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti3.setImageResource(R.mipmap.goti);

                    checkUserWinningConditions();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        //goti3 to goti5
        animation21 = new TranslateAnimation(0, xtoDeltaNegative, 0, ytoDeltaPositive);
        animation21.setDuration(duration);
        animation21.setFillAfter(false);
        animation21.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                goti3.clearAnimation();
                goti3.setVisibility(View.GONE);
                goti5.setVisibility(View.VISIBLE);
                if (isAutoPlay) {
                    goti5.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti5.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        //goti5 to goti2
        animation20 = new TranslateAnimation(0, 0, 0, ytoDeltaNegative);
        animation20.setDuration(duration);
        animation20.setFillAfter(false);
        animation20.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                goti5.clearAnimation();
                goti5.setVisibility(View.GONE);
                goti2.setVisibility(View.VISIBLE);
                if (isAutoPlay) {
                    goti2.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti2.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        //goti2 to goti5
        animation19 = new TranslateAnimation(0, 0, 0, ytoDeltaPositive);
        animation19.setDuration(duration);
        animation19.setFillAfter(false);
        animation19.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                goti2.clearAnimation();
                goti2.setVisibility(View.GONE);
                goti5.setVisibility(View.VISIBLE);
                if (isAutoPlay) {
                    goti5.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti5.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        //goti5 to goti1
        animation18 = new TranslateAnimation(0, xtoDeltaNegative, 0, ytoDeltaNegative);
        animation18.setDuration(duration);
        animation18.setFillAfter(false);
        animation18.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                goti5.clearAnimation();
                goti5.setVisibility(View.GONE);
                goti1.setVisibility(View.VISIBLE);
                if (isAutoPlay) {
                    goti1.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti1.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        //goti1 to goti5
        animation17 = new TranslateAnimation(0, xtoDeltaPositive, 0, ytoDeltaPositive);
        animation17.setDuration(duration);
        animation17.setFillAfter(false);
        animation17.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                goti1.clearAnimation();
                goti1.setVisibility(View.GONE);
                goti5.setVisibility(View.VISIBLE);
                if (isAutoPlay) {
                    goti5.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti5.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        //goti2 to goti1
        animation16 = new TranslateAnimation(0, xtoDeltaNegative, 0, 0);
        animation16.setDuration(duration);
        animation16.setFillAfter(false);
        animation16.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                goti2.clearAnimation();
                goti2.setVisibility(View.GONE);
                goti1.setVisibility(View.VISIBLE);
                if (isAutoPlay) {
                    goti1.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti1.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        //goti3 to goti2
        animation15 = new TranslateAnimation(0, xtoDeltaNegative, 0, 0);
        animation15.setDuration(duration);
        animation15.setFillAfter(false);
        animation15.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                goti3.clearAnimation();
                goti3.setVisibility(View.GONE);
                goti2.setVisibility(View.VISIBLE);
                if (isAutoPlay) {
                    goti2.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti2.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        //goti6 to goti3
        animation14 = new TranslateAnimation(0, 0, 0, ytoDeltaNegative);
        animation14.setDuration(duration);
        animation14.setFillAfter(false);
        animation14.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                goti6.clearAnimation();
                goti6.setVisibility(View.GONE);
                goti3.setVisibility(View.VISIBLE);
                if (isAutoPlay) {
                    goti3.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti3.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        //goti9 to goti6
        animation13 = new TranslateAnimation(0, 0, 0, ytoDeltaNegative);
        animation13.setDuration(duration);
        animation13.setFillAfter(false);
        animation13.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                goti9.clearAnimation();
                goti9.setVisibility(View.GONE);
                goti6.setVisibility(View.VISIBLE);
                if (isAutoPlay) {
                    goti6.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti6.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        //goti8 to goti9
        animation12 = new TranslateAnimation(0, xtoDeltaPositive, 0, 0);
        animation12.setDuration(duration);
        animation12.setFillAfter(false);
        animation12.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                goti8.clearAnimation();
                goti8.setVisibility(View.GONE);
                goti9.setVisibility(View.VISIBLE);
                if (isAutoPlay) {
                    goti9.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti9.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        //goti7 to goti8
        animation11 = new TranslateAnimation(0, xtoDeltaPositive, 0, 0);
        animation11.setDuration(duration);
        animation11.setFillAfter(false);
        animation11.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                goti7.clearAnimation();
                goti7.setVisibility(View.GONE);
                goti8.setVisibility(View.VISIBLE);
                if (isAutoPlay) {
                    goti8.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti8.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        //goti1 to goti2
        animation1 = new TranslateAnimation(0, xtoDeltaPositive, 0, 0);
        animation1.setDuration(duration);
        animation1.setFillAfter(false);
        animation1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                goti1.clearAnimation();
                goti1.setVisibility(View.GONE);
                goti2.setVisibility(View.VISIBLE);
                if (isAutoPlay) {
                    goti2.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti2.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        //goti2 to goti3
        animation2 = new TranslateAnimation(0, xtoDeltaPositive, 0, 0);
        animation2.setDuration(duration);
        animation2.setFillAfter(false);
        animation2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                goti2.clearAnimation();
                goti2.setVisibility(View.GONE);
                goti3.setVisibility(View.VISIBLE);
                if (isAutoPlay) {
                    goti3.setImageResource(R.mipmap.goti2);

                    checkOppositionWinningConditions();
                } else {
                    goti3.setImageResource(R.mipmap.goti);

                    checkUserWinningConditions();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        //goti3 to goti6
        animation3 = new TranslateAnimation(0, 0, 0, ytoDeltaPositive);
        animation3.setDuration(duration);
        animation3.setFillAfter(false);
        animation3.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                goti3.clearAnimation();
                goti3.setVisibility(View.GONE);
                goti6.setVisibility(View.VISIBLE);
                if (isAutoPlay) {
                    goti6.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti6.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        //goti6 to goti9
        animation4 = new TranslateAnimation(0, 0, 0, ytoDeltaPositive);
        animation4.setDuration(duration);
        animation4.setFillAfter(false);
        animation4.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                goti6.clearAnimation();
                goti6.setVisibility(View.GONE);
                goti9.setVisibility(View.VISIBLE);
                if (isAutoPlay) {
                    goti9.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti9.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        //goti9 to goti8
        animation5 = new TranslateAnimation(0, xtoDeltaNegative, 0, 0);
        animation5.setDuration(duration);
        animation5.setFillAfter(false);
        animation5.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                goti9.clearAnimation();
                goti9.setVisibility(View.GONE);
                goti8.setVisibility(View.VISIBLE);
                if (isAutoPlay) {
                    goti8.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti8.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        //goti8 to goti7
        animation6 = new TranslateAnimation(0, xtoDeltaNegative, 0, 0);
        animation6.setDuration(duration);
        animation6.setFillAfter(false);
        animation6.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                goti8.clearAnimation();
                goti8.setVisibility(View.GONE);
                goti7.setVisibility(View.VISIBLE);
                if (isAutoPlay) {
                    goti7.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti7.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        //goti7 to goti4
        animation7 = new TranslateAnimation(0, 0, 0, ytoDeltaNegative);
        animation7.setDuration(duration);
        animation7.setFillAfter(false);
        animation7.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                goti7.clearAnimation();
                goti7.setVisibility(View.GONE);
                goti4.setVisibility(View.VISIBLE);
                if (isAutoPlay) {
                    goti4.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti4.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        //goti4 to goti1
        animation8 = new TranslateAnimation(0, 0, 0, ytoDeltaNegative);
        animation8.setDuration(duration);
        animation8.setFillAfter(false);
        animation8.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                goti4.clearAnimation();
                goti4.setVisibility(View.GONE);
                goti1.setVisibility(View.VISIBLE);
                if (isAutoPlay) {
                    goti1.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti1.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        //goti1 to goti4
        animation9 = new TranslateAnimation(0, 0, 0, ytoDeltaPositive);
        animation9.setDuration(duration);
        animation9.setFillAfter(false);
        animation9.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                goti1.clearAnimation();
                goti1.setVisibility(View.GONE);
                goti4.setVisibility(View.VISIBLE);
                if (isAutoPlay) {
                    goti4.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti4.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        //goti4 to goti7
        animation10 = new TranslateAnimation(0, 0, 0, ytoDeltaPositive);
        animation10.setDuration(duration);
        animation10.setFillAfter(false);
        animation10.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                goti4.clearAnimation();
                goti4.setVisibility(View.GONE);
                goti7.setVisibility(View.VISIBLE);
                if (isAutoPlay) {
                    goti7.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti7.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Sets the move distances from the screen size. The longer side is taken as width in any
     * orientation: a 1080x2340 screen gives 2340, a 540x960 screen gives 960. Above 990 all deltas
     * become 410 px each way; otherwise they keep the defaults. Any exception only gets logged and
     * leaves the defaults in place.
     */
    private void showBannerad() {
        try {
            Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
            Point size = new Point();
            // From API 19 the real size is used, which includes the area under the system bars.
            // Below that, getSize gives only the usable area.
            if (Build.VERSION.SDK_INT >= 19) {
                display.getRealSize(size);
            } else {
                display.getSize(size);
            }
            long width;
            int height;
            // Swapping the sides makes the result the same in portrait and landscape.
            if (size.y > size.x) {
                width = size.y;
                height = size.x;
            } else {
                width = size.x;
                height = size.y;
            }

            // Larger screens need longer moves between board positions
            if (width > 990) {
                // The check uses the longer side, so a 720x1280 screen (width 1280) also gets 410
                // px moves.
                xtoDeltaPositive = 410;
                xtoDeltaNegative = -410;
                ytoDeltaPositive = 410;
                ytoDeltaNegative = -410;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the quit confirmation with a custom layout. If inflating or looking up a view throws,
     * the error is logged and no dialog appears, so back then does nothing.
     */
    private void globalDialog(String message) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View v1 = getLayoutInflater().inflate(R.layout.globle_dialog, null);
            RelativeLayout rl_done, rl_cancel;
            rl_done = v1.findViewById(R.id.donelayout);
            rl_cancel = v1.findViewById(R.id.cancel);
            TextView textview = v1.findViewById(R.id.textview);
            textview.setText(message);
            builder.setView(v1);

            final AlertDialog dialog = builder.create();
            // A transparent window background lets the custom layout's own background show instead
            // of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // The done button closes the dialog before calling finish, so the dialog is not still
            // showing while the activity finishes.
            rl_done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickSound();
                    dialog.cancel();
                    finish();
                }
            });
            // Cancel only closes the dialog; the game stays in the state it was in.
            rl_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickSound();
                    dialog.cancel();
                }
            });
            // Back presses and taps outside cannot close the dialog. Only the two buttons can.
            dialog.setCancelable(false);
            dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This replaces the default back behaviour: super is not called, so the activity only closes
     * through the dialog's done button.
     */
    @Override
    public void onBackPressed() {
        globalDialog("Are you sure, you want to quit game?");
    }

    /**
     * Returning false reports the error as unhandled. MediaPlayer then calls its
     * OnCompletionListener, if one is set.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }

    ListenerRegistration a;
}

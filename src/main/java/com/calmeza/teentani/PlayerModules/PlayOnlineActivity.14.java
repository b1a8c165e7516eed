package com.calmeza.teentani.PlayerModules;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import com.calmeza.teentani.ChatUtils.ChatContract;
import com.calmeza.teentani.LocalizationActivity;
import com.calmeza.teentani.R;

/**
 * Screen for online play on a 3x3 board. A piece is drawn by showing a cell's ImageView with one
 * of two images, and a move slides it to a neighbouring cell. Which image marks which side is
 * chosen by istimeStampgreater.
 */
public class PlayOnlineActivity extends LocalizationActivity implements ChatContract.View {
    /**
     * The nine cells of a 3x3 board, numbered row by row from the top left. goti1 to goti3 are the
     * top row, goti4 to goti6 the middle row and goti7 to goti9 the bottom row. This layout
     * follows from the offsets: goti1 to goti2 moves right, and goti1 to goti4 moves down. A move
     * hides the source cell's view and shows the target's.
     */
    private ImageView goti1,goti2,goti3,goti4,goti5,goti6,goti7,goti8,goti9;
    /**
     * One animation per step between two cells, 32 in all. There are 24 steps between orthogonal
     * neighbours, one in each direction, and 8 diagonals into or out of the centre cell goti5. No
     * animation links two edge-middle cells such as goti2 and goti4, and none links two corners.
     */
    private Animation animation1,animation2,animation3,animation4,animation5,animation6,animation7,animation8,animation9,animation10;
    private Animation animation11,animation12,animation13,animation14,animation15,animation16,animation17,animation18,animation19,animation20;
    private Animation animation21,animation22,animation23,animation24,animation25,animation26,animation27,animation28,animation29,animation30;
    private Animation animation31,animation32;
    /**
     * Offsets in pixels, used as absolute deltas by TranslateAnimation. A right step slides 220
     * and a left step -220. They have to match the distance between cell positions in the layout,
     * or the piece visibly jumps when the target cell is shown at the end.
     */
    private long xtoDeltaPositive=220;
    private long xtoDeltaNegative=-220;
    /**
     * Down steps slide 200 pixels and up steps -220. A diagonal uses one x offset and one y offset
     * together. For example, goti1 to goti5 is (220, 200) and goti5 to goti1 is (-220, -220).
     */
    private long ytoDeltaPositive=200;
    private long ytoDeltaNegative=-220;
    /**
     * Length of every move in milliseconds, so each step takes one second. Cell visibility, images
     * and win checks only change after that second has passed.
     */
    private long duration=1000;
    /**
     * These three flags are boxed Booleans that every end listener unboxes in an if. None of them
     * may be set to null, or the end callback throws a NullPointerException. isOppositionGoati
     * marks the next finished move as the opponent's and is reset to false by whichever listener
     * consumes it.
     */
    private Boolean isOppositionGoati = false;
    /**
     * Read at the end of each move to pick the image pairing; see the branches in each listener.
     * It is not reset by the listeners, so one value holds for every move until something else
     * changes it.
     */
    private Boolean istimeStampgreater=false;
    /**
     * When true, finished moves leave both cells' visibility untouched, so the board keeps showing
     * the piece where it started. Images and win checks are still applied.
     */
    private Boolean isNetworkError=false;

    // Builds the piece move animations. When one ends, the piece is shown on its target cell
    // (unless there was a network error), gets the matching image and the win check runs.
    private void initiazlizeAnimations() {
        // goti1 to goti2, one step right of 220 pixels. The reverse step is animation16.
        // Animations 1 to 8 walk the outer ring: goti1, goti2, goti3, goti6, goti9, goti8, goti7,
        // goti4 and back to goti1.
        animation1 = new TranslateAnimation(0, xtoDeltaPositive, 0, 0);
        animation1.setDuration(duration);
        // With fill-after off, the view jumps back to its own layout position when the animation
        // ends. A move only sticks because the end listener then hides this cell and shows the
        // target cell. Every move animation below relies on that swap, so none of them may have
        // fill-after turned on without also changing the listener.
        animation1.setFillAfter(false);
        // Each animation needs its own listener because the source and target cells are written
        // into it. The offsets alone do not tell which cells a move joins.
        animation1.setAnimationListener(new Animation.AnimationListener() {
            // Nothing changes when the slide starts. Both cells keep their visibility and images
            // until the end callback, so during the second only the source view is drawn moving.
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // Clears the finished animation from the cell it was started on. The listener
                // names its source cell directly, so animation1 must only ever be started on
                // goti1. If it is started on another view, the listener still hides goti1 and
                // shows goti2, whatever view actually moved.
                goti1.clearAnimation();
                // While a network error is flagged, neither cell's visibility changes, so the
                // piece springs back to goti1 once the slide is over. The image update on goti2
                // and the win check below still run in that case.
                if(!isNetworkError) {
                    goti1.setVisibility(View.GONE);
                    // The target cell is shown at its own layout position. That is where the
                    // sliding piece ended up, provided the offsets match the grid spacing.
                    goti2.setVisibility(View.VISIBLE);
                }
                // This flag only decides which image stands for which side. When true, the
                // opponent's piece gets goti2 and the user's gets goti; when false, it is the
                // other way round. The same rule is written out in all 32 listeners, so a change
                // to it has to be made in each one.
                if(istimeStampgreater) {
                    if (isOppositionGoati) {
                        goti2.setImageResource(R.mipmap.goti2);
                        // The opponent flag is cleared before the win check runs, so the check and
                        // any later move see false. Each opponent move has to set the flag again
                        // before its animation starts. A user move leaves it as it is.
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        // The user's move. The piece gets the image opposite to the one the
                        // opponent gets in this branch, and the user's win check runs.
                        // isOppositionGoati is already false here and stays false.
                        goti2.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else{
                    // Same choice as above with the images exchanged: here the opponent gets goti
                    // and the user gets goti2.
                    if (isOppositionGoati) {
                        goti2.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti2.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }
            }
            // No repeat count is set, so the animation plays once and this callback stays empty.
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // goti2 to goti3, right 220. The reverse step is animation15.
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
                if(!isNetworkError) {
                    goti2.setVisibility(View.GONE);
                    goti3.setVisibility(View.VISIBLE);
                }
                if(istimeStampgreater) {
                    if (isOppositionGoati) {
                        goti3.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti3.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else{
                    if (isOppositionGoati) {
                        goti3.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti3.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }

                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // goti3 to goti6, down 200. The reverse step is animation14.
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
                if(!isNetworkError) {
                    goti3.setVisibility(View.GONE);
                    goti6.setVisibility(View.VISIBLE);
                }
                if(istimeStampgreater) {
                    if (isOppositionGoati) {
                        goti6.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti6.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else{
                    if (isOppositionGoati) {
                        goti6.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti6.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // goti6 to goti9, down 200. The reverse step is animation13.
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
                if(!isNetworkError) {
                    goti6.setVisibility(View.GONE);
                    goti9.setVisibility(View.VISIBLE);
                }
                if(istimeStampgreater) {
                    if (isOppositionGoati) {
                        goti9.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti9.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else{
                    if (isOppositionGoati) {
                        goti9.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti9.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // goti9 to goti8, left 220. The reverse step is animation12.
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
                if(!isNetworkError) {
                    goti9.setVisibility(View.GONE);
                    goti8.setVisibility(View.VISIBLE);
                }
                if(istimeStampgreater) {
                    if (isOppositionGoati) {
                        goti8.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti8.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else {
                    if (isOppositionGoati) {
                        goti8.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti8.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // goti8 to goti7, left 220. The reverse step is animation11.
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
                if(!isNetworkError) {
                    goti8.setVisibility(View.GONE);
                    goti7.setVisibility(View.VISIBLE);
                }
                if(istimeStampgreater) {
                    if (isOppositionGoati) {
                        goti7.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti7.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else{
                    if (isOppositionGoati) {
                        goti7.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti7.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // goti7 to goti4, up 220. The reverse step is animation10.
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
                if(!isNetworkError) {
                    goti7.setVisibility(View.GONE);
                    goti4.setVisibility(View.VISIBLE);
                }
                if(istimeStampgreater) {
                    if (isOppositionGoati) {
                        goti4.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti4.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else {
                    if (isOppositionGoati) {
                        goti4.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti4.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // goti4 to goti1, up 220. This closes the ring, and the reverse step is animation9.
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
                if(!isNetworkError) {
                    goti4.setVisibility(View.GONE);
                    goti1.setVisibility(View.VISIBLE);
                }
                if(istimeStampgreater) {
                    if (isOppositionGoati) {
                        goti1.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti1.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else {
                    if (isOppositionGoati) {
                        goti1.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti1.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Animations 9 to 16 walk the edge in the direction opposite to 1 to 8: goti1, goti4,
        // goti7, goti8, goti9, goti6, goti3, goti2 and back to goti1. This one takes goti1 to
        // goti4, down 200. It has the same offsets as animation3, but it is a separate object
        // because its listener names different cells.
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
                if(!isNetworkError) {
                    goti1.setVisibility(View.GONE);
                    goti4.setVisibility(View.VISIBLE);
                }
                if(istimeStampgreater) {
                    if (isOppositionGoati) {
                        goti4.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti4.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else{
                    if (isOppositionGoati) {
                        goti4.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti4.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // goti4 to goti7, down 200.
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
                if(!isNetworkError) {
                    goti4.setVisibility(View.GONE);
                    goti7.setVisibility(View.VISIBLE);
                }
                if(istimeStampgreater) {
                    if (isOppositionGoati) {
                        goti7.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti7.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else{
                    if (isOppositionGoati) {
                        goti7.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti7.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // goti7 to goti8, right 220.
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
                if(!isNetworkError) {
                    goti7.setVisibility(View.GONE);
                    goti8.setVisibility(View.VISIBLE);
                }
                if(istimeStampgreater) {
                    if (isOppositionGoati) {
                        goti8.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti8.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else{
                    if (isOppositionGoati) {
                        goti8.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti8.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // goti8 to goti9, right 220.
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
                if(!isNetworkError) {
                    goti8.setVisibility(View.GONE);
                    goti9.setVisibility(View.VISIBLE);
                }
                if(istimeStampgreater) {
                    if (isOppositionGoati) {
                        goti9.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti9.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else{
                    if (isOppositionGoati) {
                        goti9.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti9.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // goti9 to goti6, up 220.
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
                if(!isNetworkError) {
                    goti9.setVisibility(View.GONE);
                    goti6.setVisibility(View.VISIBLE);
                }
                if(istimeStampgreater) {
                    if (isOppositionGoati) {
                        goti6.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti6.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else{
                    if (isOppositionGoati) {
                        goti6.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti6.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // goti6 to goti3, up 220.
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
                if(!isNetworkError) {
                    goti6.setVisibility(View.GONE);
                    goti3.setVisibility(View.VISIBLE);
                }
                if(istimeStampgreater) {
                    if (isOppositionGoati) {
                        goti3.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti3.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else{
                    if (isOppositionGoati) {
                        goti3.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti3.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // goti3 to goti2, left 220.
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
                if(!isNetworkError) {
                    goti3.setVisibility(View.GONE);
                    goti2.setVisibility(View.VISIBLE);
                }
                if(istimeStampgreater) {
                    if (isOppositionGoati) {
                        goti2.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti2.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else {
                    if (isOppositionGoati) {
                        goti2.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti2.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // goti2 to goti1, left 220. This closes the reverse ring.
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
                if(!isNetworkError) {
                    goti2.setVisibility(View.GONE);
                    goti1.setVisibility(View.VISIBLE);
                }
                if(istimeStampgreater) {
                    if (isOppositionGoati) {
                        goti1.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti1.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else{
                    if (isOppositionGoati) {
                        goti1.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti1.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // From here on, every move starts or ends at the centre cell goti5. This one is the
        // diagonal from goti1, down and right by (220, 200). Its reverse is animation18.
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
                if(!isNetworkError) {
                    goti1.setVisibility(View.GONE);
                    goti5.setVisibility(View.VISIBLE);
                }
                if(istimeStampgreater) {
                    if (isOppositionGoati) {
                        goti5.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti5.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else{
                    if (isOppositionGoati) {
                        goti5.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti5.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // goti5 to goti1, diagonal up and left by (-220, -220).
        animation18 = new TranslateAnimation(0, xtoDeltaNegative, 0, ytoDeltaNegative);
        animation18.setDuration(duration);
        animation18.setFillAfter(false);
        animation18.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Every move out of goti5 clears and hides goti5 when it ends. If two moves out of
                // the centre finished together, both would hide goti5 and each would show its own
                // target.
                goti5.clearAnimation();
                if(!isNetworkError) {
                    goti5.setVisibility(View.GONE);
                    goti1.setVisibility(View.VISIBLE);
                }
                if(istimeStampgreater) {
                    if (isOppositionGoati) {
                        goti1.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti1.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else{
                    if (isOppositionGoati) {
                        goti1.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti1.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        // goti2 to goti5, down 200. Its reverse is animation20.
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
                if(!isNetworkError) {
                    goti2.setVisibility(View.GONE);
                    goti5.setVisibility(View.VISIBLE);
                }
                if(istimeStampgreater) {
                    if (isOppositionGoati) {
                        goti5.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti5.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else{
                    if (isOppositionGoati) {
                        goti5.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti5.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // goti5 to goti2, up 220.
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
                if(!isNetworkError) {
                    goti5.setVisibility(View.GONE);
                    goti2.setVisibility(View.VISIBLE);
                }
                if(istimeStampgreater) {
                    if (isOppositionGoati) {
                        goti2.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti2.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else{
                    if (isOppositionGoati) {
                        goti2.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti2.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // goti3 to goti5, diagonal down and left by (-220, 200). Its reverse is animation22.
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
                if(!isNetworkError) {
                    goti3.setVisibility(View.GONE);
                    goti5.setVisibility(View.VISIBLE);
                }
                if(istimeStampgreater) {
                    if (isOppositionGoati) {
                        goti5.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti5.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else{
                    if (isOppositionGoati) {
                        goti5.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti5.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // goti5 to goti3, diagonal up and right by (220, -220).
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
                if(!isNetworkError) {
                    goti5.setVisibility(View.GONE);
                    goti3.setVisibility(View.VISIBLE);
                }
                if(istimeStampgreater) {
                    if (isOppositionGoati) {
                        goti3.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti3.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else{
                    if (isOppositionGoati) {
                        goti3.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti3.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // goti6 to goti5, left 220. Its reverse is animation24.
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
                if(!isNetworkError) {
                    goti6.setVisibility(View.GONE);
                    goti5.setVisibility(View.VISIBLE);
                }
                if(istimeStampgreater) {
                    if (isOppositionGoati) {
                        goti5.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti5.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else{
                    if (isOppositionGoati) {
                        goti5.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti5.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // goti5 to goti6, right 220.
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
                if(!isNetworkError) {
                    goti5.setVisibility(View.GONE);
                    goti6.setVisibility(View.VISIBLE);
                }
                if(istimeStampgreater) {
                    if (isOppositionGoati) {
                        goti6.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti6.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else{
                    if (isOppositionGoati) {
                        goti6.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti6.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // goti9 to goti5, diagonal up and left by (-220, -220). Its reverse is animation26.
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
                if(!isNetworkError) {
                    goti9.setVisibility(View.GONE);
                    goti5.setVisibility(View.VISIBLE);
                }
                if(istimeStampgreater) {
                    if (isOppositionGoati) {
                        goti5.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti5.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else{
                    if (isOppositionGoati) {
                        goti5.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti5.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // goti5 to goti9, diagonal down and right by (220, 200).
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
                if(!isNetworkError) {
                    goti5.setVisibility(View.GONE);
                    goti9.setVisibility(View.VISIBLE);
                }
                if(istimeStampgreater) {
                    if (isOppositionGoati) {
                        goti9.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti9.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else{
                    if (isOppositionGoati) {
                        goti9.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti9.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // goti8 to goti5, up 220. Its reverse is animation28.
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
                if(!isNetworkError) {
                    goti8.setVisibility(View.GONE);
                    goti5.setVisibility(View.VISIBLE);
                }
                if(istimeStampgreater) {
                    if (isOppositionGoati) {
                        goti5.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti5.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else {
                    if (isOppositionGoati) {
                        goti5.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti5.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // goti5 to goti8, down 200.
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
                if(!isNetworkError) {
                    goti5.setVisibility(View.GONE);
                    goti8.setVisibility(View.VISIBLE);
                }
                if(istimeStampgreater) {
                    if (isOppositionGoati) {
                        goti8.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti8.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else {
                    if (isOppositionGoati) {
                        goti8.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti8.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // goti7 to goti5, diagonal up and right by (220, -220). Its reverse is animation30.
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
                if(!isNetworkError) {
                    goti7.setVisibility(View.GONE);
                    goti5.setVisibility(View.VISIBLE);
                }
                if(istimeStampgreater) {
                    if (isOppositionGoati) {
                        goti5.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti5.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else{
                    if (isOppositionGoati) {
                        goti5.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti5.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // goti5 to goti7, diagonal down and left by (-220, 200).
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
                if(!isNetworkError) {
                    goti5.setVisibility(View.GONE);
                    goti7.setVisibility(View.VISIBLE);
                }
                if(istimeStampgreater) {
                    if (isOppositionGoati) {
                        goti7.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti7.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else{
                    if (isOppositionGoati) {
                        goti7.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti7.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // goti4 to goti5, right 220. Its reverse is animation32.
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
                if(!isNetworkError) {
                    goti4.setVisibility(View.GONE);
                    goti5.setVisibility(View.VISIBLE);
                }
                if(istimeStampgreater) {
                    if (isOppositionGoati) {
                        goti5.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti5.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else {
                    if (isOppositionGoati) {
                        goti5.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti5.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // goti5 to goti4, left 220. This is the last of the eight centre pairs.
        animation32 = new TranslateAnimation(0, xtoDeltaNegative, 0, 0);
        animation32.setDuration(duration);
        animation32.setFillAfter(false);
        animation32.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                goti5.clearAnimation();
                if(!isNetworkError) {
                    goti5.setVisibility(View.GONE);
                    goti4.setVisibility(View.VISIBLE);
                }
                if(istimeStampgreater) {
                    if (isOppositionGoati) {
                        goti4.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti4.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else {
                    if (isOppositionGoati) {
                        goti4.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti4.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }

            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }


}

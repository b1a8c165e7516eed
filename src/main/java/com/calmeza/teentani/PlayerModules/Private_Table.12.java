package com.calmeza.teentani.PlayerModules;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import com.calmeza.teentani.ChatUtils.ChatContract;
import com.calmeza.teentani.LocalizationActivity;
import com.calmeza.teentani.R;

/**
 * Game screen for a private table. It holds nine piece views on a 3x3 board and one slide
 * animation for every move between neighbouring cells.
 */
public class Private_Table extends LocalizationActivity implements ChatContract.View
{

    // ------------------------Translate Animations Declarations ------------------------

    private Animation animation1, animation2, animation3, animation4, animation5, animation6, animation7, animation8,
            animation9, animation10, animation11, animation12, animation13, animation14, animation15,
            animation16, animation17, animation18, animation19, animation20, animation21, animation22,
            animation23, animation24, animation25, animation26, animation27, animation28, animation29,
            animation30, animation31, animation32;

    /**
     * The animation deltas place these as a 3x3 board in reading order. goti1, goti2, goti3 are
     * the top row, goti4, goti5, goti6 the middle row, and goti7, goti8, goti9 the bottom row,
     * with goti5 in the centre. A move hides one cell's view and shows another's; no view is
     * carried across.
     */
    private ImageView goti1, goti2, goti3, goti4, goti5, goti6, goti7, goti8, goti9;

    /**
     * Rightward step in pixels from one column to the next. The long is widened to the float that
     * TranslateAnimation takes as an absolute pixel offset. It must match the real spacing of the
     * cells in the layout. Otherwise the piece slides short or past the target and then pops into
     * place when the target is shown.
     */
    private long xtoDeltaPositive = 220;
    /**
     * Leftward step in pixels, used for moves to a lower column. For example, goti6 to goti5
     * slides by -220 on x.
     */
    private long xtoDeltaNegative = -220;
    /**
     * Downward step in pixels. The y axis on screen grows downwards, so moves to a lower row use
     * this value. For example, goti2 to goti5 slides by +200 on y.
     */
    private long ytoDeltaPositive = 200;
    /**
     * Upward step in pixels, used for moves to a higher row. For example, goti8 to goti5 slides by
     * -220 on y. A diagonal move combines one x step and one y step: goti9 to goti5 is (-220,
     * -220).
     */
    private long ytoDeltaNegative = -220;
    /**
     * Length of every slide in milliseconds. The end handlers run after this full second, so any
     * change to the flags during the slide decides the outcome.
     */
    private long duration = 1000;

    /**
     * These flags are shared by all 32 end handlers and read only when a slide ends. They are
     * boxed and unboxed in every if, so none may be set to null.
     */
    private Boolean isOppositionGoati = false, istimeStampgreater = false, isNetworkError = false;

    // ------------------ Animation Function-------------------
    private void initiazlizeAnimations()
    {
        // Builds all 32 slides: one for each direction of every link between neighbouring cells.
        // That is 8 links around the edge plus 8 spokes to the centre, each both ways. animation1
        // to animation8 walk the edge one way: goti1, 2, 3, 6, 9, 8, 7, 4 and back to 1.
        // animation9 to animation16 walk it the other way. From animation17 to animation32, odd
        // numbers move a corner or edge cell into goti5 and even numbers move goti5 back out. This
        // method must run after goti1 to goti9 are assigned and before any slide starts, because
        // the handlers use those fields when a slide ends. This first one moves goti5 to goti4,
        // 220 px left, and is the reverse of animation31.
        animation32 = new TranslateAnimation(0, xtoDeltaNegative, 0, 0);
        animation32.setDuration(duration);
        // Fill-after is off, so the view jumps back to its start when the slide ends. The end
        // handler depends on this. It hides the source cell and shows the target cell, which sits
        // where the slide finished, so the piece seems to land there. With fill-after on, the
        // source view would stay drawn at the offset.
        animation32.setFillAfter(false);
        animation32.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                // The animation is cleared on the source view named here, so each slide must be
                // started on that same view. Started on another view, it would hide and show the
                // wrong cells when it ends.
                goti5.clearAnimation();

                // On a network error the source stays shown and the target keeps its old
                // visibility, so the piece slides out and snaps back to its start. The image
                // change and the win check below still run in that case.
                if(!isNetworkError)
                {
                    goti5.setVisibility(View.GONE);
                    goti4.setVisibility(View.VISIBLE);
                }

                // istimeStampgreater sets the colours. When true, the opponent's piece gets goti2
                // and the user's gets goti. When false the two are swapped. This same rule is
                // copied into all 32 handlers and must stay the same in each. Otherwise a piece
                // would change colour depending on which way it moved.
                if (istimeStampgreater)
                {

                    // This is read when the slide ends, not when it starts. It must be true by
                    // then for the move to count as the opponent's; if false, the move is treated
                    // as the user's.
                    if (isOppositionGoati)
                    {
                        goti4.setImageResource(R.mipmap.goti2);
                        // Cleared here, so the next slide to finish counts as the user's unless
                        // the flag is set again. Only the opponent branch resets it; the user
                        // branch leaves it false.
                        isOppositionGoati = false;
                        // The check is called after the target image is set. Every handler keeps
                        // this order.
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti4.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else
                {
                    if (isOppositionGoati)
                    {
                        goti4.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti4.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });



        // ----------------------------------Animation 31-------------------------------

        animation31 = new TranslateAnimation(0, xtoDeltaPositive, 0, 0);
        // The slide above moves goti4 into the centre goti5 by (+220, 0). It is the reverse of
        // animation32.
        animation31.setDuration(duration);
        animation31.setFillAfter(false);
        animation31.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                goti4.clearAnimation();
                if(!isNetworkError)
                {
                    goti4.setVisibility(View.GONE);
                    goti5.setVisibility(View.VISIBLE);
                }

                if (istimeStampgreater)
                {

                    if (isOppositionGoati)
                    {
                        goti5.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti5.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else
                {
                    if (isOppositionGoati)
                    {
                        goti5.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti5.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });


        // ---------------------------------- Animation 30 -------------------------------

        animation30 = new TranslateAnimation(0, xtoDeltaNegative, 0, ytoDeltaPositive);
        // The slide above moves the centre goti5 to the lower-left corner goti7 by (-220, +200).
        // It is the reverse of animation29.
        animation30.setDuration(duration);
        animation30.setFillAfter(false);
        animation30.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                goti5.clearAnimation();
                if(!isNetworkError)
                {
                    goti5.setVisibility(View.GONE);
                    goti7.setVisibility(View.VISIBLE);
                }

                if (istimeStampgreater)
                {

                    if (isOppositionGoati)
                    {
                        goti7.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti7.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else
                {
                    if (isOppositionGoati)
                    {
                        goti7.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti7.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });

        // ---------------------------- Animation 29 -------------------------------

        animation29 = new TranslateAnimation(0, xtoDeltaPositive, 0, ytoDeltaNegative);
        // The slide above moves goti7 into the centre goti5 by (+220, -220). It is the reverse of
        // animation30.
        animation29.setDuration(duration);
        animation29.setFillAfter(false);
        animation29.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                goti7.clearAnimation();
                if(!isNetworkError)
                {
                    goti7.setVisibility(View.GONE);
                    goti5.setVisibility(View.VISIBLE);
                }

                if (istimeStampgreater)
                {

                    if (isOppositionGoati)
                    {
                        goti5.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti5.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else
                {
                    if (isOppositionGoati)
                    {
                        goti5.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti5.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });

        // Moves the centre goti5 straight down to goti8 by (0, +200). It is the reverse of
        // animation27.
        animation28 = new TranslateAnimation(0, 0, 0, ytoDeltaPositive);
        animation28.setDuration(duration);
        animation28.setFillAfter(false);
        animation28.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                goti5.clearAnimation();
                if(!isNetworkError)
                {
                    goti5.setVisibility(View.GONE);
                    goti8.setVisibility(View.VISIBLE);
                }

                if (istimeStampgreater)
                {

                    if (isOppositionGoati)
                    {
                        goti8.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti8.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else
                {
                    if (isOppositionGoati)
                    {
                        goti8.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti8.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });

        // Moves goti8 straight up into the centre goti5 by (0, -220). It is the reverse of
        // animation28.
        animation27 = new TranslateAnimation(0, 0, 0, ytoDeltaNegative);
        animation27.setDuration(duration);
        animation27.setFillAfter(false);
        animation27.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                goti8.clearAnimation();
                if(!isNetworkError)
                {
                    goti8.setVisibility(View.GONE);
                    goti5.setVisibility(View.VISIBLE);
                }

                if (istimeStampgreater)
                {

                    if (isOppositionGoati)
                    {
                        goti5.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti5.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else
                {
                    if (isOppositionGoati)
                    {
                        goti5.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti5.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });

        // Moves the centre goti5 to the lower-right corner goti9 by (+220, +200). It is the
        // reverse of animation25.
        animation26 = new TranslateAnimation(0, xtoDeltaPositive, 0, ytoDeltaPositive);
        animation26.setDuration(duration);
        animation26.setFillAfter(false);
        animation26.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                goti5.clearAnimation();
                if(!isNetworkError)
                {
                    goti5.setVisibility(View.GONE);
                    goti9.setVisibility(View.VISIBLE);
                }

                if (istimeStampgreater)
                {

                    if (isOppositionGoati)
                    {
                        goti9.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti9.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else
                {
                    if (isOppositionGoati)
                    {
                        goti9.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti9.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });


        // Moves goti9 into the centre goti5 by (-220, -220). It is the reverse of animation26.
        animation25 = new TranslateAnimation(0, xtoDeltaNegative, 0, ytoDeltaNegative);
        animation25.setDuration(duration);
        animation25.setFillAfter(false);
        animation25.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                goti9.clearAnimation();
                if(!isNetworkError)
                {
                    goti9.setVisibility(View.GONE);
                    goti5.setVisibility(View.VISIBLE);
                }

                if (istimeStampgreater)
                {

                    if (isOppositionGoati)
                    {
                        goti5.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti5.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else
                {
                    if (isOppositionGoati)
                    {
                        goti5.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti5.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });


        // Moves the centre goti5 right to goti6 by (+220, 0). It is the reverse of animation23.
        animation24 = new TranslateAnimation(0, xtoDeltaPositive, 0, 0);
        animation24.setDuration(duration);
        animation24.setFillAfter(false);
        animation24.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                goti5.clearAnimation();
                if(!isNetworkError)
                {
                    goti5.setVisibility(View.GONE);
                    goti6.setVisibility(View.VISIBLE);
                }

                if (istimeStampgreater)
                {

                    if (isOppositionGoati)
                    {
                        goti6.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti6.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else
                {
                    if (isOppositionGoati)
                    {
                        goti6.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti6.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });
        // Moves goti6 left into the centre goti5 by (-220, 0). It is the reverse of animation24.
        animation23 = new TranslateAnimation(0, xtoDeltaNegative, 0, 0);
        animation23.setDuration(duration);
        animation23.setFillAfter(false);
        animation23.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                goti6.clearAnimation();
                if(!isNetworkError)
                {
                    goti6.setVisibility(View.GONE);
                    goti5.setVisibility(View.VISIBLE);
                }

                if (istimeStampgreater)
                {

                    if (isOppositionGoati)
                    {
                        goti5.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti5.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else
                {
                    if (isOppositionGoati)
                    {
                        goti5.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti5.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });
        // Moves the centre goti5 to the upper-right corner goti3 by (+220, -220). It is the
        // reverse of animation21.
        animation22 = new TranslateAnimation(0, xtoDeltaPositive, 0, ytoDeltaNegative);
        animation22.setDuration(duration);
        animation22.setFillAfter(false);
        animation22.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                goti5.clearAnimation();
                if(!isNetworkError)
                {
                    goti5.setVisibility(View.GONE);
                    goti3.setVisibility(View.VISIBLE);
                }

                if (istimeStampgreater)
                {

                    if (isOppositionGoati)
                    {
                        goti3.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti3.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else
                {
                    if (isOppositionGoati)
                    {
                        goti3.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti3.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });
        // Moves goti3 into the centre goti5 by (-220, +200). It is the reverse of animation22.
        animation21 = new TranslateAnimation(0, xtoDeltaNegative, 0, ytoDeltaPositive);
        animation21.setDuration(duration);
        animation21.setFillAfter(false);
        animation21.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                goti3.clearAnimation();
                if(!isNetworkError)
                {
                    goti3.setVisibility(View.GONE);
                    goti5.setVisibility(View.VISIBLE);
                }

                if (istimeStampgreater)
                {

                    if (isOppositionGoati)
                    {
                        goti5.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti5.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else
                {
                    if (isOppositionGoati)
                    {
                        goti5.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti5.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });
        // Moves the centre goti5 straight up to goti2 by (0, -220). It is the reverse of
        // animation19.
        animation20 = new TranslateAnimation(0, 0, 0, ytoDeltaNegative);
        animation20.setDuration(duration);
        animation20.setFillAfter(false);
        animation20.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                goti5.clearAnimation();
                if(!isNetworkError)
                {
                    goti5.setVisibility(View.GONE);
                    goti2.setVisibility(View.VISIBLE);
                }

                if (istimeStampgreater)
                {

                    if (isOppositionGoati)
                    {
                        goti2.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti2.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else
                {
                    if (isOppositionGoati)
                    {
                        goti2.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti2.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });
        // Moves goti2 straight down into the centre goti5 by (0, +200). It is the reverse of
        // animation20.
        animation19 = new TranslateAnimation(0, 0, 0, ytoDeltaPositive);
        animation19.setDuration(duration);
        animation19.setFillAfter(false);
        animation19.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                goti2.clearAnimation();
                if(!isNetworkError)
                {
                    goti2.setVisibility(View.GONE);
                    goti5.setVisibility(View.VISIBLE);
                }

                if (istimeStampgreater)
                {

                    if (isOppositionGoati)
                    {
                        goti5.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti5.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else
                {
                    if (isOppositionGoati)
                    {
                        goti5.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti5.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });
        // Moves the centre goti5 to the upper-left corner goti1 by (-220, -220). It is the reverse
        // of animation17.
        animation18 = new TranslateAnimation(0, xtoDeltaNegative, 0, ytoDeltaNegative);
        animation18.setDuration(duration);
        animation18.setFillAfter(false);
        animation18.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                goti5.clearAnimation();
                if(!isNetworkError)
                {
                    goti5.setVisibility(View.GONE);
                    goti1.setVisibility(View.VISIBLE);
                }

                if (istimeStampgreater)
                {

                    if (isOppositionGoati)
                    {
                        goti1.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti1.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else
                {
                    if (isOppositionGoati)
                    {
                        goti1.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti1.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });

        // Moves goti1 into the centre goti5 by (+220, +200). It is the reverse of animation18.
        animation17 = new TranslateAnimation(0, xtoDeltaPositive, 0, ytoDeltaPositive);
        animation17.setDuration(duration);
        animation17.setFillAfter(false);
        animation17.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                goti1.clearAnimation();
                if(!isNetworkError)
                {
                    goti1.setVisibility(View.GONE);
                    goti5.setVisibility(View.VISIBLE);
                }

                if (istimeStampgreater)
                {

                    if (isOppositionGoati)
                    {
                        goti5.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti5.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else
                {
                    if (isOppositionGoati)
                    {
                        goti5.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti5.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });
        // Last step of the second walk around the edge: goti2 to goti1 by (-220, 0). It is the
        // reverse of animation1.
        animation16 = new TranslateAnimation(0, xtoDeltaNegative, 0, 0);
        animation16.setDuration(duration);
        animation16.setFillAfter(false);
        animation16.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                goti2.clearAnimation();
                if(!isNetworkError)
                {
                    goti2.setVisibility(View.GONE);
                    goti1.setVisibility(View.VISIBLE);
                }

                if (istimeStampgreater)
                {

                    if (isOppositionGoati)
                    {
                        goti1.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti1.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else
                {
                    if (isOppositionGoati)
                    {
                        goti1.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti1.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });

        // Moves goti3 to goti2 along the top row by (-220, 0). It is the reverse of animation2.
        animation15 = new TranslateAnimation(0, xtoDeltaNegative, 0, 0);
        animation15.setDuration(duration);
        animation15.setFillAfter(false);
        animation15.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                goti3.clearAnimation();
                if(!isNetworkError)
                {
                    goti3.setVisibility(View.GONE);
                    goti2.setVisibility(View.VISIBLE);
                }

                if (istimeStampgreater)
                {

                    if (isOppositionGoati)
                    {
                        goti2.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti2.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else
                {
                    if (isOppositionGoati)
                    {
                        goti2.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti2.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });
        // Moves goti6 up to goti3 on the right column by (0, -220). It is the reverse of
        // animation3.
        animation14 = new TranslateAnimation(0, 0, 0, ytoDeltaNegative);
        animation14.setDuration(duration);
        animation14.setFillAfter(false);
        animation14.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                goti6.clearAnimation();
                if(!isNetworkError)
                {
                    goti6.setVisibility(View.GONE);
                    goti3.setVisibility(View.VISIBLE);
                }

                if (istimeStampgreater)
                {

                    if (isOppositionGoati)
                    {
                        goti3.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti3.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else
                {
                    if (isOppositionGoati)
                    {
                        goti3.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti3.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });


        // Moves goti9 up to goti6 on the right column by (0, -220). It is the reverse of
        // animation4.
        animation13 = new TranslateAnimation(0, 0, 0, ytoDeltaNegative);
        animation13.setDuration(duration);
        animation13.setFillAfter(false);
        animation13.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                goti9.clearAnimation();
                if(!isNetworkError)
                {
                    goti9.setVisibility(View.GONE);
                    goti6.setVisibility(View.VISIBLE);
                }

                if (istimeStampgreater)
                {

                    if (isOppositionGoati)
                    {
                        goti6.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti6.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else
                {
                    if (isOppositionGoati)
                    {
                        goti6.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti6.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });


        // Moves goti8 to goti9 along the bottom row by (+220, 0). It is the reverse of animation5.
        animation12 = new TranslateAnimation(0, xtoDeltaPositive, 0, 0);
        animation12.setDuration(duration);
        animation12.setFillAfter(false);
        animation12.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                goti8.clearAnimation();
                if(!isNetworkError)
                {
                    goti8.setVisibility(View.GONE);
                    goti9.setVisibility(View.VISIBLE);
                }

                if (istimeStampgreater)
                {

                    if (isOppositionGoati)
                    {
                        goti9.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti9.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else
                {
                    if (isOppositionGoati)
                    {
                        goti9.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti9.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });

        // Moves goti7 to goti8 along the bottom row by (+220, 0). It is the reverse of animation6.
        animation11 = new TranslateAnimation(0, xtoDeltaPositive, 0, 0);
        animation11.setDuration(duration);
        animation11.setFillAfter(false);
        animation11.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation)
            {
            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                goti7.clearAnimation();
                if(!isNetworkError)
                {
                    goti7.setVisibility(View.GONE);
                    goti8.setVisibility(View.VISIBLE);
                }

                if (istimeStampgreater)
                {

                    if (isOppositionGoati)
                    {
                        goti8.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti8.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else
                {
                    if (isOppositionGoati)
                    {
                        goti8.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti8.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });

        // Moves goti1 to goti2 by (+220, 0) and is the reverse of animation16. animation2, 11, 12,
        // 24 and 31 use the same delta, but each needs its own instance because the handler names
        // its own source and target cell.
        animation1 = new TranslateAnimation(0, xtoDeltaPositive, 0, 0);
        animation1.setDuration(duration);
        animation1.setFillAfter(false);
        animation1.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                goti1.clearAnimation();
                if(!isNetworkError)
                {
                    goti1.setVisibility(View.GONE);
                    goti2.setVisibility(View.VISIBLE);
                }

                if (istimeStampgreater)
                {

                    if (isOppositionGoati)
                    {
                        goti2.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti2.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else
                {
                    if (isOppositionGoati)
                    {
                        goti2.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti2.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });

        // Moves goti2 to goti3 along the top row by (+220, 0). It is the reverse of animation15.
        animation2 = new TranslateAnimation(0, xtoDeltaPositive, 0, 0);
        animation2.setDuration(duration);
        animation2.setFillAfter(false);
        animation2.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                goti2.clearAnimation();
                if(!isNetworkError)
                {
                    goti2.setVisibility(View.GONE);
                    goti3.setVisibility(View.VISIBLE);
                }

                if (istimeStampgreater)
                {

                    if (isOppositionGoati)
                    {
                        goti3.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti3.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else
                {
                    if (isOppositionGoati)
                    {
                        goti3.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti3.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });

        // Moves goti3 down to goti6 on the right column by (0, +200). It is the reverse of
        // animation14.
        animation3 = new TranslateAnimation(0, 0, 0, ytoDeltaPositive);
        animation3.setDuration(duration);
        animation3.setFillAfter(false);
        animation3.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                goti3.clearAnimation();
                if(!isNetworkError)
                {
                    goti3.setVisibility(View.GONE);
                    goti6.setVisibility(View.VISIBLE);
                }

                if (istimeStampgreater)
                {

                    if (isOppositionGoati)
                    {
                        goti6.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti6.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else
                {
                    if (isOppositionGoati)
                    {
                        goti6.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti6.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });

        // Moves goti6 down to goti9 on the right column by (0, +200). It is the reverse of
        // animation13.
        animation4 = new TranslateAnimation(0, 0, 0, ytoDeltaPositive);
        animation4.setDuration(duration);
        animation4.setFillAfter(false);
        animation4.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                goti6.clearAnimation();
                if(!isNetworkError)
                {
                    goti6.setVisibility(View.GONE);
                    goti9.setVisibility(View.VISIBLE);
                }

                if (istimeStampgreater)
                {

                    if (isOppositionGoati)
                    {
                        goti9.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti9.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else
                {
                    if (isOppositionGoati)
                    {
                        goti9.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti9.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });

        // Moves goti9 to goti8 along the bottom row by (-220, 0). It is the reverse of
        // animation12.
        animation5 = new TranslateAnimation(0, xtoDeltaNegative, 0, 0);
        animation5.setDuration(duration);
        animation5.setFillAfter(false);
        animation5.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                goti9.clearAnimation();
                if(!isNetworkError)
                {
                    goti9.setVisibility(View.GONE);
                    goti8.setVisibility(View.VISIBLE);
                }

                if (istimeStampgreater)
                {

                    if (isOppositionGoati)
                    {
                        goti8.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti8.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else
                {
                    if (isOppositionGoati)
                    {
                        goti8.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti8.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });

        // Moves goti8 to goti7 along the bottom row by (-220, 0). It is the reverse of
        // animation11.
        animation6 = new TranslateAnimation(0, xtoDeltaNegative, 0, 0);
        animation6.setDuration(duration);
        animation6.setFillAfter(false);
        animation6.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                goti8.clearAnimation();
                if(!isNetworkError)
                {
                    goti8.setVisibility(View.GONE);
                    goti7.setVisibility(View.VISIBLE);
                }

                if (istimeStampgreater)
                {

                    if (isOppositionGoati)
                    {
                        goti7.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti7.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else
                {
                    if (isOppositionGoati)
                    {
                        goti7.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti7.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });

        // Moves goti7 up to goti4 on the left column by (0, -220). It is the reverse of
        // animation10.
        animation7 = new TranslateAnimation(0, 0, 0, ytoDeltaNegative);
        animation7.setDuration(duration);
        animation7.setFillAfter(false);
        animation7.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                goti7.clearAnimation();
                if(!isNetworkError)
                {
                    goti7.setVisibility(View.GONE);
                    goti4.setVisibility(View.VISIBLE);
                }

                if (istimeStampgreater)
                {

                    if (isOppositionGoati)
                    {
                        goti4.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti4.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else
                {
                    if (isOppositionGoati)
                    {
                        goti4.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti4.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });

        // Closes the first walk around the edge: goti4 up to goti1 by (0, -220). It is the reverse
        // of animation9.
        animation8 = new TranslateAnimation(0, 0, 0, ytoDeltaNegative);
        animation8.setDuration(duration);
        animation8.setFillAfter(false);
        animation8.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                goti4.clearAnimation();
                if(!isNetworkError)
                {
                    goti4.setVisibility(View.GONE);
                    goti1.setVisibility(View.VISIBLE);
                }

                if (istimeStampgreater)
                {

                    if (isOppositionGoati)
                    {
                        goti1.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti1.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else
                {
                    if (isOppositionGoati)
                    {
                        goti1.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti1.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });

        // Starts the second walk around the edge: goti1 down to goti4 by (0, +200). It is the
        // reverse of animation8.
        animation9 = new TranslateAnimation(0, 0, 0, ytoDeltaPositive);
        animation9.setDuration(duration);
        animation9.setFillAfter(false);
        animation9.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                goti1.clearAnimation();
                if(!isNetworkError)
                {
                    goti1.setVisibility(View.GONE);
                    goti4.setVisibility(View.VISIBLE);
                }

                if (istimeStampgreater)
                {

                    if (isOppositionGoati)
                    {
                        goti4.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti4.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else
                {
                    if (isOppositionGoati)
                    {
                        goti4.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti4.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });

        // Moves goti4 down to goti7 on the left column by (0, +200). It is the reverse of
        // animation7.
        animation10 = new TranslateAnimation(0, 0, 0, ytoDeltaPositive);
        animation10.setDuration(duration);
        animation10.setFillAfter(false);
        animation10.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                goti4.clearAnimation();
                if(!isNetworkError)
                {
                    goti4.setVisibility(View.GONE);
                    goti7.setVisibility(View.VISIBLE);
                }
                if (istimeStampgreater)
                {

                    if (isOppositionGoati)
                    {
                        goti7.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti7.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else
                {
                    if (isOppositionGoati)
                    {
                        goti7.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti7.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });
    }

}

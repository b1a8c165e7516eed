package com.calmeza.teentani.PlayerModules;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import com.calmeza.teentani.Globals;
import com.calmeza.teentani.LocalizationActivity;
import com.calmeza.teentani.R;
import com.calmeza.teentani.Utils.MyArrayList;
import java.util.Timer;

/**
 * Two-player board of nine positions. A move slides one bead view, then hides it and shows the
 * bead view of the target position.
 */
public class TwoPlayerActivity extends LocalizationActivity {

    /**
     * goti1..goti9 and question1..question9 pair by number. A reset hides every goti and shows
     * every question view.
     */
    private ImageView goti1, goti2, goti3, goti4, goti5, goti6, goti7, goti8, goti9, question1, question2, question3, question4, question5, question6, question7, question8, question9;
    private Animation animation1, animation2, animation3, animation4, animation5, animation6, animation7, animation8, animation9, animation10, animation11, animation12, animation13, animation14, animation15, animation16, animation17, animation18, animation19, animation20, animation21, animation22, animation23, animation24, animation25, animation26, animation27, animation28, animation29, animation30, animation31, animation32;
    private Timer selfTimer, secondTimer;
    private int goticount = 0, goticountOpposition = 0;
    /**
     * The deltas are in pixels and the durations in milliseconds. showBannerad may widen the
     * deltas to plus or minus 410.
     */
    private long xtoDeltaPositive = 210, xtoDeltaNegative = -210, ytoDeltaPositive = 210, ytoDeltaNegative = -210, duration = 1200, animduration = 1000;
    Boolean a = true;
    /**
     * resetGame sets all of these back to false. After that, moves that complete use R.mipmap.goti
     * until isSecondPlayer is set again.
     */
    private Boolean postaken1 = false, postaken4 = false, postaken2 = false, postaken3 = false, postaken5 = false, postaken6 = false, postaken7 = false, postaken8 = false, postaken9 = false, isSecondPlayer = false, isWinningDialog = false;

    private String oppsitionoldpos1 = "", oppsitionoldpos2 = "", oppsitionoldpos3 = "", useroldpos1 = "", useroldpos2 = "", useroldpos3 = "", usernewpos = "", oppositionnewpos = "", whoWin = "";
    private MyArrayList userBeadslist, oppositionBeadslist;
    private RelativeLayout secoundimageBackground, selfimageBackground;


    /**
     * Finishes a move from g6 to g5 by hiding g6 and showing g5, because the translation never
     * moves the view itself. The image and the winning check follow isSecondPlayer as it stands
     * when the callback runs, not when the move started.
     */
    private void animationfromg6tog5() {
        goti6.startAnimation(animation23);
        // animduration (1000 ms) is shorter than duration (1200 ms), so clearAnimation in this
        // callback stops the slide 200 ms before its end and the bead appears at g5 at once.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                goti6.clearAnimation();
                goti6.setVisibility(View.GONE);
                goti5.setVisibility(View.VISIBLE);

                if (isSecondPlayer) {
                    goti5.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti5.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }
        }, animduration);

    }

    /**
     * Same as animationfromg6tog5, in the opposite direction: g5 is hidden and g6 is shown.
     */
    private void animationfromg5tog6() {
        goti5.startAnimation(animation24);
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                goti5.clearAnimation();
                goti5.setVisibility(View.GONE);
                goti6.setVisibility(View.VISIBLE);
                if (isSecondPlayer) {
                    goti6.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti6.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }
        }, animduration);
    }

    /**
     * Diagonal move from g9 to g5, finished by the same visibility swap and winning check.
     */
    private void animationfromg9tog5() {
        goti9.startAnimation(animation25);
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                goti9.clearAnimation();
                goti9.setVisibility(View.GONE);
                goti5.setVisibility(View.VISIBLE);
                if (isSecondPlayer) {
                    goti5.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti5.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }
        }, animduration);
    }

    /**
     * Diagonal move from g5 to g9, down and to the right.
     */
    private void animationfromg5tog9() {
        goti5.startAnimation(animation26);
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                goti5.clearAnimation();
                goti5.setVisibility(View.GONE);
                goti9.setVisibility(View.VISIBLE);
                if (isSecondPlayer) {
                    goti9.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti9.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }
        }, animduration);
    }

    /**
     * Vertical move from g8 up to g5.
     */
    private void animationfromg8tog5() {
        goti8.startAnimation(animation27);
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                goti8.clearAnimation();
                goti8.setVisibility(View.GONE);
                goti5.setVisibility(View.VISIBLE);
                if (isSecondPlayer) {
                    goti5.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti5.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }
        }, animduration);
    }

    /**
     * Vertical move from g5 down to g8.
     */
    private void animationfromg5tog8() {
        goti5.startAnimation(animation28);
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                goti5.clearAnimation();
                goti5.setVisibility(View.GONE);
                goti8.setVisibility(View.VISIBLE);
                if (isSecondPlayer) {
                    goti8.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti8.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }
        }, animduration);
    }

    /**
     * Diagonal move from g7 to g5, up and to the right.
     */
    private void animationfromg7tog5() {
        goti7.startAnimation(animation29);
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                goti7.clearAnimation();
                goti7.setVisibility(View.GONE);
                goti5.setVisibility(View.VISIBLE);
                if (isSecondPlayer) {
                    goti5.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti5.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }
        }, animduration);
    }

    /**
     * Diagonal move from g5 to g7, down and to the left.
     */
    private void animationfromg5tog7() {
        goti5.startAnimation(animation30);
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                goti5.clearAnimation();
                goti5.setVisibility(View.GONE);
                goti7.setVisibility(View.VISIBLE);
                if (isSecondPlayer) {
                    goti7.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti7.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }
        }, animduration);
    }

    /**
     * Horizontal move from g4 right to g5.
     */
    private void animationfromg4tog5() {
        goti4.startAnimation(animation31);
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                goti4.clearAnimation();
                goti4.setVisibility(View.GONE);
                goti5.setVisibility(View.VISIBLE);
                if (isSecondPlayer) {
                    goti5.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti5.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }
        }, animduration);


    }

    /**
     * Horizontal move from g5 left to g4.
     */
    private void animationfromg5tog4() {
        goti5.startAnimation(animation32);
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                goti5.clearAnimation();
                goti5.setVisibility(View.GONE);
                goti4.setVisibility(View.VISIBLE);
                if (isSecondPlayer) {
                    goti4.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti4.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }
        }, animduration);
    }

    /**
     * The deltas are copied into each TranslateAnimation as it is built, so showBannerad must
     * change them before this runs. A later change to the fields has no effect on these objects.
     */
    private void initiazlizeAnimations() {
        // Start from g5 to g4
        animation32 = new TranslateAnimation(0, xtoDeltaNegative, 0, 0);
        animation32.setDuration(duration);
        // With fill-after off, the view snaps back to its layout position when the slide ends. The
        // visibility swap in the move methods is what leaves the bead at its target.
        animation32.setFillAfter(false);

        // start from g4 to g5
        animation31 = new TranslateAnimation(0.0f, xtoDeltaPositive, 0.0f, 0.0f);
        animation31.setDuration(duration);
        animation31.setFillAfter(false);

        // start from g5 to g7
        animation30 = new TranslateAnimation(0, xtoDeltaNegative, 0, ytoDeltaPositive);
        animation30.setDuration(duration);
        animation30.setFillAfter(false);

        // start from g7 to g5
        animation29 = new TranslateAnimation(0.0f, xtoDeltaPositive, 0.0f, ytoDeltaNegative);
        animation29.setDuration(duration);
        animation29.setFillAfter(false);

        // start from g5 to g8
        animation28 = new TranslateAnimation(0, 0, 0, ytoDeltaPositive);
        animation28.setDuration(duration);
        animation28.setFillAfter(false);

        // start from g8 to g5
        animation27 = new TranslateAnimation(0.0f, 0.0f, 0.0f, ytoDeltaNegative);
        animation27.setDuration(duration);
        animation27.setFillAfter(false);
        // start from g5 to g9
        animation26 = new TranslateAnimation(0, xtoDeltaPositive, 0, ytoDeltaPositive);
        animation26.setDuration(duration);
        animation26.setFillAfter(false);

        // start from g9 to g5
        animation25 = new TranslateAnimation(0.0f, xtoDeltaNegative, 0.0f, ytoDeltaNegative);
        animation25.setDuration(duration);
        animation25.setFillAfter(false);

        // start from g5 to g6
        animation24 = new TranslateAnimation(0, xtoDeltaPositive, 0, 0);
        animation24.setDuration(duration);
        animation24.setFillAfter(false);

        // start from g6 to g5
        animation23 = new TranslateAnimation(0.0f, xtoDeltaNegative, 0.0f, 0.0f);
        animation23.setDuration(duration);
        animation23.setFillAfter(false);

        animation22 = new TranslateAnimation(0, xtoDeltaPositive, 0, ytoDeltaNegative);
        animation22.setDuration(duration);
        animation22.setFillAfter(false);

        animation21 = new TranslateAnimation(0.0f, xtoDeltaNegative, 0.0f, ytoDeltaPositive);
        animation21.setDuration(duration);
        animation21.setFillAfter(false);

        animation20 = new TranslateAnimation(0, 0, 0, ytoDeltaNegative);
        animation20.setDuration(duration);
        animation20.setFillAfter(false);

        animation19 = new TranslateAnimation(0.0f, 0.0f, 0.0f, ytoDeltaPositive);
        animation19.setDuration(duration);
        animation19.setFillAfter(false);

        animation18 = new TranslateAnimation(0, xtoDeltaNegative, 0, ytoDeltaNegative);
        animation18.setDuration(duration);
        animation18.setFillAfter(false);

        animation17 = new TranslateAnimation(0.0f, xtoDeltaPositive, 0.0f, ytoDeltaPositive);
        animation17.setDuration(duration);
        animation17.setFillAfter(false);

        animation16 = new TranslateAnimation(0, xtoDeltaNegative, 0, 0);
        animation16.setDuration(duration);
        animation16.setFillAfter(false);

        animation15 = new TranslateAnimation(0, xtoDeltaNegative, 0, 0);
        animation15.setDuration(duration);
        animation15.setFillAfter(false);

        animation14 = new TranslateAnimation(0.0f, 0.0f, 0.0f, ytoDeltaNegative);
        animation14.setDuration(duration);
        animation14.setFillAfter(false);

        animation13 = new TranslateAnimation(0.0f, 0.0f, 0.0f, ytoDeltaNegative);
        animation13.setDuration(duration);
        animation13.setFillAfter(false);

        animation12 = new TranslateAnimation(0.0f, xtoDeltaPositive, 0.0f, 0.0f);
        animation12.setDuration(duration);
        animation12.setFillAfter(false);

        animation11 = new TranslateAnimation(0.0f, xtoDeltaPositive, 0.0f, 0.0f);
        animation11.setDuration(duration);
        animation11.setFillAfter(false);

        animation1 = new TranslateAnimation(0.0f, xtoDeltaPositive, 0.0f, 0.0f);
        animation1.setDuration(duration);
        animation1.setFillAfter(false);

        animation2 = new TranslateAnimation(0.0f, xtoDeltaPositive, 0.0f, 0.0f);
        animation2.setDuration(duration);
        animation2.setFillAfter(false);

        animation3 = new TranslateAnimation(0.0f, 0.0f, 0.0f, ytoDeltaPositive);
        animation3.setDuration(duration);
        animation3.setFillAfter(false);

        animation4 = new TranslateAnimation(0, 0, 0, ytoDeltaPositive);
        animation4.setDuration(duration);
        animation4.setFillAfter(false);

        animation5 = new TranslateAnimation(0, xtoDeltaNegative, 0, 0);
        animation5.setDuration(duration);
        animation5.setFillAfter(false);

        animation6 = new TranslateAnimation(0, xtoDeltaNegative, 0, 0);
        animation6.setDuration(duration);
        animation6.setFillAfter(false);

        animation7 = new TranslateAnimation(0.0f, 0.0f, 0.0f, ytoDeltaNegative);
        animation7.setDuration(duration);
        animation7.setFillAfter(false);

        animation8 = new TranslateAnimation(0, 0, 0, ytoDeltaNegative);
        animation8.setDuration(duration);
        animation8.setFillAfter(false);

        animation9 = new TranslateAnimation(0.0f, 0.0f, 0.0f, ytoDeltaPositive);
        animation9.setDuration(duration);
        animation9.setFillAfter(false);

        animation10 = new TranslateAnimation(0, 0, 0, ytoDeltaPositive);
        animation10.setDuration(duration);
        animation10.setFillAfter(false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The `&` evaluates both sides, unlike `&&`, but the result is the same here. A screen
        // that already showed its winning dialog closes on resume unless a replay was requested. A
        // replay resets the board in place instead.
        if (isWinningDialog & !Globals.isReplay) {
            finish();
        } else if (Globals.isReplay) {
            resetGame();
        }
    }

    private void resetGame() {
        // The flag is cleared first so that a later onResume does not reset the game again.
        Globals.isReplay = false;
        oppositionBeadslist.clear();
        userBeadslist.clear();

        goticount = 0;
        goticountOpposition = 0;
        postaken1 = false;
        postaken4 = false;
        postaken2 = false;
        postaken3 = false;
        postaken5 = false;
        postaken6 = false;
        postaken7 = false;
        postaken8 = false;
        postaken9 = false;
        isSecondPlayer = false;
        isWinningDialog = false;
        oppsitionoldpos1 = "";
        oppsitionoldpos2 = "";
        oppsitionoldpos3 = "";
        useroldpos1 = "";
        useroldpos2 = "";
        useroldpos3 = "";
        usernewpos = "";
        oppositionnewpos = "";
        whoWin = "";

        // The null checks allow a reset before either timer has been created.
        if (secondTimer != null)
            secondTimer.cancel();
        secoundimageBackground.clearAnimation();

        if (selfTimer != null)
            selfTimer.cancel();
        selfimageBackground.clearAnimation();

        // Each animation is cleared before its view is hidden, so no slide is left running on an
        // empty position.
        goti1.clearAnimation();
        goti1.setVisibility(View.GONE);
        goti2.clearAnimation();
        goti2.setVisibility(View.GONE);
        goti3.clearAnimation();
        goti3.setVisibility(View.GONE);
        goti4.clearAnimation();
        goti4.setVisibility(View.GONE);
        goti5.clearAnimation();
        goti5.setVisibility(View.GONE);
        goti6.clearAnimation();
        goti6.setVisibility(View.GONE);
        goti7.clearAnimation();
        goti7.setVisibility(View.GONE);
        goti8.clearAnimation();
        goti8.setVisibility(View.GONE);
        goti9.clearAnimation();
        goti9.setVisibility(View.GONE);

        question1.setVisibility(View.VISIBLE);
        question2.setVisibility(View.VISIBLE);
        question3.setVisibility(View.VISIBLE);
        question4.setVisibility(View.VISIBLE);
        question5.setVisibility(View.VISIBLE);
        question6.setVisibility(View.VISIBLE);
        question7.setVisibility(View.VISIBLE);
        question8.setVisibility(View.VISIBLE);
        question9.setVisibility(View.VISIBLE);

        // The nine timerfunc calls run only after every field and view above has been reset.
        timerfunc1();
        timerfunc2();
        timerfunc3();
        timerfunc4();
        timerfunc5();
        timerfunc6();
        timerfunc7();
        timerfunc8();
        timerfunc9();
    }

    private void showBannerad() {
        try {
            long screenHeight = 0;
            long screenWidth = 0;
            Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
            Point size = new Point();
            // getRealSize includes the system bar area. The older path uses getSize, which leaves
            // it out, so the same device can measure smaller there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                display.getRealSize(size);
            } else {
                display.getSize(size);
            }
            // The larger dimension is always stored as height, so a landscape 1920 x 1080 still
            // gives screenHeight 1920.
            if (size.y > size.x) {
                screenHeight = size.y;
                screenWidth = size.x;
            } else {
                screenHeight = size.x;
                screenWidth = size.y;
            }

            // Larger screens need longer moves between board positions
            if (screenHeight > 990) {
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
     * Shows a confirmation dialog with text s. If building it throws, the error is printed and no
     * dialog appears.
     */
    private void globalDialog(final String s) {
        try {
            final AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
            LayoutInflater inflater = getLayoutInflater();
            View view = inflater.inflate(R.layout.globle_dialog, null);
            final RelativeLayout donelayout = (RelativeLayout) view.findViewById(R.id.donelayout);
            final RelativeLayout cancel = (RelativeLayout) view.findViewById(R.id.cancel);
            TextView textview = (TextView) view.findViewById(R.id.textview);
            textview.setText(s);

            alertBuilder.setView(view);

            final AlertDialog dialog = alertBuilder.create();
            // The transparent window background leaves only the inflated layout's own shape
            // visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            donelayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    clickSound();
                    // Done closes the dialog and then ends the activity. Cancel only closes the
                    // dialog and the game goes on.
                    dialog.cancel();
                    finish();
                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    clickSound();
                    dialog.cancel();
                }
            });

            // Back presses and outside touches cannot dismiss the dialog. Only donelayout or
            // cancel closes it.
            dialog.setCancelable(false);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        globalDialog("Are you sure, you want to quit game?");
    }
}

/*
 * Runs a one-player game on a 3x3 board against a computer side shown as Alpha, with cells p1 to
 * p9 laid out in rows from the top left, as the slide offsets show. Each side first places three
 * beads by tapping pulsing question marks, or by Alpha's rule lists, which all end in a
 * questionClickedN call. After that, each turn moves one bead to a free neighbouring cell, and
 * three in a row, column or diagonal wins. Turns alternate between the user's taps and
 * startAutoPlay's delayed runnable, which sets isAutoPlay so that the shared placement methods and
 * the end callbacks of the move slides know whose bead they handle. The two bead lists and the
 * postaken flags together hold the board and must change together; win checks read the lists and
 * open AiWinningActivity, whose return either closes this screen or resets the board.
 */
package com.calmeza.teentani.PlayerModules;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.firestore.ListenerRegistration;
import com.calmeza.teentani.LocalizationActivity;
import com.calmeza.teentani.R;
import com.calmeza.teentani.Utils.MyArrayList;
import com.calmeza.teentani.Utils.MyBounceInterpolator;
import java.util.Arrays;
import java.util.Random;
import java.util.Timer;
import android.widget.Toast;
import android.content.Intent;
import android.os.Handler;
import com.calmeza.teentani.Extras.AiWinningActivity;
import com.calmeza.teentani.Globals;
import java.util.TimerTask;
import com.calmeza.teentani.Utils.MyPlayer;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Display;
import android.view.animation.TranslateAnimation;
import androidx.appcompat.app.AlertDialog;



public class OnePlayerActivity extends LocalizationActivity implements MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener {

    ListenerRegistration listenerRegistration;
    /**
     * Background behind Alpha's side; it takes the goti2 family of images, the same family as
     * Alpha's beads, and oppturnSound switches it to its glowing version on Alpha's turn.
     */
    private RelativeLayout secoundimageBackground;
    /**
     * Background behind the user's side; myturnSound makes it glow on the user's turn and
     * oppturnSound turns it plain again, so only one side glows at a time.
     */
    private RelativeLayout selfimageBackground;
    /**
     * Question-mark overlays, one per cell: questionN sits on cell pN and is tapped either to
     * place a bead or to choose the target of a move.
     */
    private ImageView question1;
    private ImageView question2;
    private ImageView question3;
    private ImageView question4;
    private ImageView question5;
    private ImageView question6;
    private ImageView question7;
    private ImageView question8;
    private ImageView question9;
    /**
     * Bead views, one per cell: gotiN shows whatever bead is on pN, user or Alpha, told apart only
     * by the image set on it, and it is hidden when the cell is empty.
     */
    private ImageView goti1;
    private ImageView goti2;
    private ImageView goti3;
    private ImageView goti4;
    private ImageView goti5;
    private ImageView goti6;
    private ImageView goti7;
    private ImageView goti8;
    private ImageView goti9;
    /**
     * Side indicators that show each side's bead image: goti for the user and goti2 for Alpha.
     */
    private ImageView goticolor;
    private ImageView goticolorai;
    /**
     * Name labels: player1Text shows Alpha's name and player2Text the user's.
     */
    private TextView player1Text;
    private TextView player2Text;
    /**
     * Turn labels; exactly one is visible, and the two are swapped at each change of turn.
     */
    private TextView alphaTurn;
    private TextView playerturn;
    private ImageView profile2;
    private SharedPreferences sharedPreferences;
    /**
     * Cells held by Alpha, as the strings p1 to p9; together with userBeadslist this is the board
     * that every win check and every Alpha rule reads.
     */
    private MyArrayList oppositionBeadslist;
    /**
     * Cells held by the user, in the same form; moves remove the old cell and add the new one, so
     * the list stays at three entries after placement.
     */
    private MyArrayList userBeadslist;
    /**
     * Whether sounds play; it is read once from preferences in onCreate.
     */
    private Boolean issound = true;
    /**
     * Raised when a move target has been chosen with a question mark and cleared once a bead moves
     * there; goat taps do nothing while it is false.
     */
    private Boolean isgoatEnabled = false;
    /**
     * Number of beads the user has placed, 0 to 3; each placement tap raises it before the bead is
     * drawn, and once it reaches 3, question-mark taps choose move targets instead of placing.
     */
    private int goticount = 0;
    /**
     * Number of beads Alpha has placed, 0 to 3; below 3, Alpha's turn places a bead, and at 3 it
     * moves one.
     */
    private int goticountai = 0;
    /**
     * These are pixel offsets between neighbouring cells, with right and down positive. By default
     * a step down is 200 px and a step up is 220 px. On wide screens setMoveDistances sets all four to
     * 410. Only the values in place when initiazlizeAnimations runs are used.
     */
    private long xtoDeltaPositive = 220;
    private long xtoDeltaNegative = -220;
    private long ytoDeltaPositive = 200;
    private long ytoDeltaNegative = -220;
    /**
     * Length in ms of every move slide; the bead's arrival and the following win check both happen
     * only when the slide ends.
     */
    private long duration = 1000;
    /**
     * Period in ms of the bead pulse timers started by setGotitimerN.
     */
    private long animduration = 1000;
    /**
     * One slide for each directed step between neighbouring cells, all built once in
     * initiazlizeAnimations; for example animation1 is goti1 to goti2 and animation17 is goti1 to
     * goti5.
     */
    private Animation animation1;
    private Animation animation2;
    private Animation animation3;
    private Animation animation4;
    private Animation animation5;
    private Animation animation6;
    private Animation animation7;
    private Animation animation8;
    private Animation animation9;
    private Animation animation10;
    private Animation animation11;
    private Animation animation12;
    private Animation animation13;
    private Animation animation14;
    private Animation animation15;
    private Animation animation16;
    private Animation animation17;
    private Animation animation18;
    private Animation animation19;
    private Animation animation20;
    private Animation animation21;
    private Animation animation22;
    private Animation animation23;
    private Animation animation24;
    private Animation animation25;
    private Animation animation26;
    private Animation animation27;
    private Animation animation28;
    private Animation animation29;
    private Animation animation30;
    private Animation animation31;
    private Animation animation32;
    /**
     * One flag per cell, true when either side has a bead there; placement and both ends of every
     * move keep it in step with the two lists, resetGame clears it, and it decides where question
     * marks may appear.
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
     * Bounce animation loaded in onCreate and shared by every question-mark and bead pulse timer.
     */
    private Animation myAnim2;

    /**
     * Target cell of Alpha's current move, written by moveGoatToNextPositionAuto and
     * GoatsRandomPlacements.
     */
    private String oppositionnewpos;
    private String oppsitionoldpos3 = "";
    /**
     * Cell the user chose with a question mark; a placement uses it at once, while a move waits
     * for a goat tap that checks the chosen bead can reach it.
     */
    private String usernewpos;
    /**
     * Three slots for the user's beads in placement order: questionClickedN fills them from
     * goticount, and the goat tap handlers rewrite the slot whose bead moved; they are null until
     * placed and reset to empty strings by resetGame.
     */
    private String useroldpos1; // position 1 of user_old pos
    private String useroldpos2; // position 2 of user_old pos
    private String useroldpos3; // position 3 of user_old pos

    /**
     * Pulse timers for question marks 1 to 9; each is non-null only while its mark pulses, because
     * disableAllQuestionMarks cancels it and sets it back to null.
     */
    private Timer timer1;
    private Timer timer2;
    private Timer timer3;
    private Timer timer4;
    private Timer timer5;
    private Timer arrowtimer;
    private Timer boxTimer;
    private Timer timer6;
    private Timer timer7;
    private Timer timer8;
    private Timer timer9;
    /**
     * Pulse timers for beads 1 to 9, started by setGotitimerN and cancelled by disableGotiTimer.
     */
    private Timer gotitimer1;
    private Timer gotitimer2;
    private Timer gotitimer3;
    private Timer gotitimer4;
    private Timer gotitimer5;
    private Timer gotitimer6;
    private Timer gotitimer7;
    private Timer gotitimer8;
    private Timer gotitimer9;

    /**
     * True from the moment Alpha's delayed runnable fires until the user's next turn opens;
     * questionClickedN and every slide's end callback read it to decide whose bead they handle,
     * and goat taps are ignored while it is set.
     */
    private Boolean isAutoPlay = false;
    /**
     * Set when the result screen is opened, so that onResume knows the game has ended.
     */
    private Boolean isWinnigActivity = false;
    /**
     * The user's display name, taken from the launching intent's player1 extra.
     */
    private String playerOneName = "";
    /**
     * Display name of the computer side, used in the name label and in the turn label.
     */
    private String alpha = "Alpha";

    android.app.AlertDialog alertDialog;
    android.app.AlertDialog alertDialogSecondary;
    // Holds Alpha's pending move, so that quitting drops it.
    private Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.play_offline);
        goti1 = findViewById(R.id.goti1);
        goti2 = findViewById(R.id.goti2);
        goti3 = findViewById(R.id.goti3);
        goti4 = findViewById(R.id.goti4);
        goti5 = findViewById(R.id.goti5);
        goti6 = findViewById(R.id.goti6);
        goti7 = findViewById(R.id.goti7);
        goti8 = findViewById(R.id.goti8);
        goti9 = findViewById(R.id.goti9);

        question1 = findViewById(R.id.question1);
        question2 = findViewById(R.id.question2);
        question3 = findViewById(R.id.question3);
        question4 = findViewById(R.id.question4);
        question5 = findViewById(R.id.question5);
        question6 = findViewById(R.id.question6);
        question7 = findViewById(R.id.question7);
        question8 = findViewById(R.id.question8);
        question9 = findViewById(R.id.question9);
        profile2 = findViewById(R.id.profile2);
        player1Text = findViewById(R.id.playeronename);
        player2Text = findViewById(R.id.playertwoname);
        alphaTurn = findViewById(R.id.changeplayerName);
        playerturn = findViewById(R.id.changeplayerName2);
        selfimageBackground = findViewById(R.id.dummy34);
        secoundimageBackground = findViewById(R.id.dummy33);
        goticolor = findViewById(R.id.gotipoint);
        goticolorai = findViewById(R.id.gotipoint2);
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);

        // The Sound preference is read only here, so a change made elsewhere while a game runs
        // takes effect only when the activity is created again.
        sharedPreferences = getSharedPreferences("userdata", MODE_PRIVATE);
        issound = sharedPreferences.getBoolean("Sound", true);

        // Both lists start empty; they are cleared again only by resetGame.
        oppositionBeadslist = new MyArrayList();
        userBeadslist = new MyArrayList();
        // The interpolator goes on the single bounce animation that every pulse timer starts, so
        // changing it changes all pulses at once.
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20.0);
        myAnim2 = AnimationUtils.loadAnimation(this, R.anim.bounce);
        myAnim2.setInterpolator(interpolator);
        // If the intent carries no player1 extra, the name is null, and the concatenation for the
        // turn label then shows the text null.
        playerOneName = getIntent().getStringExtra("player1");
        // Alpha takes the first name slot and the user the second.
        player1Text.setText(alpha);
        player2Text.setText(playerOneName);
        alphaTurn.setText(alpha + " turn");
        playerturn.setText(playerOneName + " turn");
        Random random = new Random();
        // nextInt(49) gives 0 to 48, so the index runs from 1 to 49: the 24 even values give the
        // user the first turn and the 25 odd values give it to Alpha; for example 18 starts with
        // the user and 37 with Alpha.
        int turnselectionindex = 1 + random.nextInt(49);
        // Both backgrounds start unlit; myturnSound or oppturnSound then lights whichever side
        // moves first.
        selfimageBackground.setBackground(getResources().getDrawable(R.mipmap.gotibg));
        secoundimageBackground.setBackground(getResources().getDrawable(R.mipmap.goti2bg));
        if (turnselectionindex % 2 == 0) { // Let us deside the turn by selecting a random number if it is even our turn will come. vice versa for AI
            // No postaken flag is set yet, so all nine marks are shown and start pulsing.
            enableAllQuestionMarks();
            alphaTurn.setVisibility(View.GONE);
            playerturn.setVisibility(View.VISIBLE);
        } else {
            // On Alpha's first turn every mark is hidden, so the user cannot place a bead while
            // the computer's delayed move is pending.
            question1.setVisibility(View.GONE);
            question2.setVisibility(View.GONE);
            question3.setVisibility(View.GONE);
            question4.setVisibility(View.GONE);
            question5.setVisibility(View.GONE);
            question6.setVisibility(View.GONE);
            question7.setVisibility(View.GONE);
            question8.setVisibility(View.GONE);
            question9.setVisibility(View.GONE);
            // startAutoPlay only posts the computer's move with a delay of at least 2000 ms, so
            // the move runs after onCreate has finished wiring the listeners and building the
            // slides below.
            startAutoPlay();

        }
        goticolor.setImageResource(R.mipmap.goti);
        goticolorai.setImageResource(R.mipmap.goti2);

        // setMoveDistances must run before initiazlizeAnimations, because each slide takes the
        // delta fields as they are at the moment it is built.
        setMoveDistances();
        // Taps are delivered only after onCreate returns, so installing the listeners after the
        // first turn is chosen loses no input.
        questionsClicks();
        setgoatsclicklisteners();
        initiazlizeAnimations();
    }

    /**
     * Installs one handler per question mark. While the user has placed fewer than three beads, a
     * tap counts the bead and places it at once. After that, a tap only stores the target cell in
     * usernewpos, raises isgoatEnabled and hides all marks, and the move is finished by a tap on
     * one of the user's beads.
     */
    private void questionsClicks() {
        question1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // goticount is raised before questionClicked1 runs, so that method sees 1, 2 or 3
                // and files the cell into useroldpos1, useroldpos2 or useroldpos3 to match.
                if (goticount < 3) {
                    goticount = goticount + 1;
                    usernewpos = "p1";
                    questionClicked1();
                } else {
                    // In the move phase nothing is placed here; p1 waits in usernewpos until a tap
                    // on a user bead on p2, p4 or p5, the only cells that reach p1.
                    isgoatEnabled = true;
                    usernewpos = "p1";
                    disableAllQuestionMarks();
                }
            }
        });
        question2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same two-phase rule for p2; in the move phase only a user bead on p1, p3 or p5
                // can later take it.
                if (goticount < 3) {
                    goticount = goticount + 1;
                    usernewpos = "p2";
                    questionClicked2();
                } else {
                    isgoatEnabled = true;
                    usernewpos = "p2";
                    disableAllQuestionMarks();
                }
            }
        });
        question3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For p3, a move target can be reached only from p2, p6 or p5.
                if (goticount < 3) {
                    goticount = goticount + 1;
                    usernewpos = "p3";
                    questionClicked3();
                } else {
                    isgoatEnabled = true;
                    usernewpos = "p3";
                    disableAllQuestionMarks();
                }
            }
        });
        question4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For p4, a move target can be reached only from p1, p7 or p5.
                if (goticount < 3) {
                    goticount = goticount + 1;
                    usernewpos = "p4";
                    questionClicked4();
                } else {
                    isgoatEnabled = true;
                    usernewpos = "p4";
                    disableAllQuestionMarks();
                }
            }
        });
        question5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For the centre p5, every other cell is a neighbour, so any of the user's beads
                // may be tapped to move here.
                if (goticount < 3) {
                    goticount = goticount + 1;
                    usernewpos = "p5";
                    questionClicked5();
                } else {
                    isgoatEnabled = true;
                    usernewpos = "p5";
                    disableAllQuestionMarks();
                }
            }
        });
        question6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For p6, a move target can be reached only from p3, p9 or p5.
                if (goticount < 3) {
                    goticount = goticount + 1;
                    usernewpos = "p6";
                    questionClicked6();
                } else {
                    isgoatEnabled = true;
                    usernewpos = "p6";
                    disableAllQuestionMarks();
                }
            }
        });
        question7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For p7, a move target can be reached only from p4, p8 or p5.
                if (goticount < 3) {
                    goticount = goticount + 1;
                    usernewpos = "p7";
                    questionClicked7();
                } else {
                    isgoatEnabled = true;
                    usernewpos = "p7";
                    disableAllQuestionMarks();
                }
            }
        });
        question8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For p8, a move target can be reached only from p7, p9 or p5.
                if (goticount < 3) {
                    goticount = goticount + 1;
                    usernewpos = "p8";
                    questionClicked8();
                } else {
                    isgoatEnabled = true;
                    usernewpos = "p8";
                    disableAllQuestionMarks();
                }
            }
        });
        question9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For p9, a move target can be reached only from p6, p8 or p5.
                if (goticount < 3) {
                    goticount = goticount + 1;
                    usernewpos = "p9";
                    questionClicked9();
                } else {
                    isgoatEnabled = true;
                    usernewpos = "p9";
                    disableAllQuestionMarks();
                }
            }
        });
    }

    /**
     * Returns the cells that a bead on oldpos may step to: its neighbours along a row or column,
     * plus p5, and from p5 all eight other cells. Edge cells have no diagonal step, so p2 yields
     * p1, p3 and p5 but never p4 or p6. The result ignores occupancy, so callers must check that
     * the target is free. An unknown name yields an empty list, and every contains test on that
     * list then fails.
     */
    private MyArrayList checkifGoatcanMove(String oldpos) {
        MyArrayList myArrayList = new MyArrayList();
        if (oldpos.equalsIgnoreCase("p1")) {
            myArrayList.add("p2");
            myArrayList.add("p4");
            myArrayList.add("p5");
        } else if (oldpos.equalsIgnoreCase("p2")) {
            myArrayList.add("p1");
            myArrayList.add("p3");
            myArrayList.add("p5");
        } else if (oldpos.equalsIgnoreCase("p3")) {
            myArrayList.add("p2");
            myArrayList.add("p6");
            myArrayList.add("p5");
        } else if (oldpos.equalsIgnoreCase("p4")) {
            myArrayList.add("p1");
            myArrayList.add("p7");
            myArrayList.add("p5");
        } else if (oldpos.equalsIgnoreCase("p5")) {
            // p5 is the only cell with diagonal links, so the only diagonal steps on the board are
            // those into or out of the centre.
            myArrayList.add("p1");
            myArrayList.add("p2");
            myArrayList.add("p3");
            myArrayList.add("p4");
            myArrayList.add("p6");
            myArrayList.add("p7");
            myArrayList.add("p8");
            myArrayList.add("p9");
        } else if (oldpos.equalsIgnoreCase("p6")) {
            myArrayList.add("p3");
            myArrayList.add("p9");
            myArrayList.add("p5");
        } else if (oldpos.equalsIgnoreCase("p7")) {
            myArrayList.add("p4");
            myArrayList.add("p8");
            myArrayList.add("p5");
        } else if (oldpos.equalsIgnoreCase("p8")) {
            myArrayList.add("p7");
            myArrayList.add("p9");
            myArrayList.add("p5");
        } else if (oldpos.equalsIgnoreCase("p9")) {
            myArrayList.add("p6");
            myArrayList.add("p8");
            myArrayList.add("p5");
        }

        return myArrayList;
    }

    /**
     * Builds the union of the neighbour cells of useroldpos1 to useroldpos3, using the same table
     * as checkifGoatcanMove written out inline. Separate ifs let each of the three beads
     * contribute, and a cell can appear more than once, since callers use only contains. All three
     * slots must be non-null; the caller, getQuestionEnablingpoints, runs only when userBeadslist
     * holds more than two beads. Example: beads on p1, p5 and p9 add p2, p4, p5, then all eight
     * cells, then p6, p8, p5.
     */
    private MyArrayList getAllgoatsMovementPositions() {
        MyArrayList myArrayList = new MyArrayList();
        if (useroldpos1.equalsIgnoreCase("p1") || useroldpos2.equalsIgnoreCase("p1") || useroldpos3.equalsIgnoreCase("p1")) {
            myArrayList.add("p2");
            myArrayList.add("p4");
            myArrayList.add("p5");
        }
        if (useroldpos1.equalsIgnoreCase("p2") || useroldpos2.equalsIgnoreCase("p2") || useroldpos3.equalsIgnoreCase("p2")) {
            myArrayList.add("p1");
            myArrayList.add("p3");
            myArrayList.add("p5");
        }
        if (useroldpos1.equalsIgnoreCase("p3") || useroldpos2.equalsIgnoreCase("p3") || useroldpos3.equalsIgnoreCase("p3")) {
            myArrayList.add("p2");
            myArrayList.add("p6");
            myArrayList.add("p5");
        }
        if (useroldpos1.equalsIgnoreCase("p4") || useroldpos2.equalsIgnoreCase("p4") || useroldpos3.equalsIgnoreCase("p4")) {
            myArrayList.add("p1");
            myArrayList.add("p7");
            myArrayList.add("p5");
        }
        if (useroldpos1.equalsIgnoreCase("p5") || useroldpos2.equalsIgnoreCase("p5") || useroldpos3.equalsIgnoreCase("p5")) {
            myArrayList.add("p1");
            myArrayList.add("p2");
            myArrayList.add("p3");
            myArrayList.add("p4");
            myArrayList.add("p6");
            myArrayList.add("p7");
            myArrayList.add("p8");
            myArrayList.add("p9");
        }
        if (useroldpos1.equalsIgnoreCase("p6") || useroldpos2.equalsIgnoreCase("p6") || useroldpos3.equalsIgnoreCase("p6")) {
            myArrayList.add("p3");
            myArrayList.add("p9");
            myArrayList.add("p5");
        }
        if (useroldpos1.equalsIgnoreCase("p7") || useroldpos2.equalsIgnoreCase("p7") || useroldpos3.equalsIgnoreCase("p7")) {
            myArrayList.add("p4");
            myArrayList.add("p8");
            myArrayList.add("p5");
        }
        if (useroldpos1.equalsIgnoreCase("p8") || useroldpos2.equalsIgnoreCase("p8") || useroldpos3.equalsIgnoreCase("p8")) {
            myArrayList.add("p7");
            myArrayList.add("p9");
            myArrayList.add("p5");
        }
        if (useroldpos1.equalsIgnoreCase("p9") || useroldpos2.equalsIgnoreCase("p9") || useroldpos3.equalsIgnoreCase("p9")) {
            myArrayList.add("p6");
            myArrayList.add("p8");
            myArrayList.add("p5");
        }
        return myArrayList;
    }


    // Wires each goat's tap handler: once all goats are placed, a tapped goat moves to the
    // selected free position if that move is allowed, and the matching animation is played.
    private void setgoatsclicklisteners(){
        // Bead views stay clickable in every phase, and the same view may show an Alpha bead, so
        // the guard below acts only on the user's turn, after a target was chosen and all three
        // beads are placed, and only if p1 holds a user bead.
        goti1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // & binds tighter than &&, so this reads as (not Alpha's turn and target chosen)
                // and (three placed and p1 is the user's); all four must hold.
                if (isAutoPlay == false & isgoatEnabled && goticount > 2 & userBeadslist.contains("p1")) {


                    // From p1 the legal targets are p2, p4 and p5.
                    MyArrayList temparray = checkifGoatcanMove("p1");

                    // usernewpos came from a visible question mark, and marks appear only on free
                    // cells, so a listed neighbour here is a legal move.
                    if (temparray.contains(usernewpos)){

                        // Clearing isgoatEnabled first means a second tap before the slide ends
                        // cannot move another bead to the same target.
                        isgoatEnabled = false;
                        // The lists and flags change now; only the picture waits for the slide,
                        // whose end callback draws the bead at the target and runs
                        // checkUserWinningConditions.
                        postaken1 = false;
                        userBeadslist.remove("p1");
                        playGoatMoveSound();
                        userBeadslist.add(usernewpos);
                        if (usernewpos.equalsIgnoreCase("p2")){
                            postaken2 = true;
                            // The slide moves goti1 by the x step; its end hides goti1 and shows
                            // goti2 with the user's image.
                            animationfromg1tog2();
                        } else if(usernewpos.equalsIgnoreCase("p5")){
                            postaken5 = true;
                            animationfromg1tog5();
                        }
                        else if(usernewpos.equalsIgnoreCase("p4")){
                            postaken4 = true;
                            animationfromg1tog4();
                        }

                        // The slot that held p1 takes the new cell, so
                        // getAllgoatsMovementPositions stays in step with userBeadslist; only the
                        // first matching slot changes, which is enough because two user beads
                        // never share a cell.
                        if (useroldpos1.equalsIgnoreCase("p1")){
                            useroldpos1 = usernewpos;
                        } else if(useroldpos2.equalsIgnoreCase("p1")){
                            useroldpos2 = usernewpos;
                        } else if(useroldpos3.equalsIgnoreCase("p1")){
                            useroldpos3 = usernewpos;
                        }

                    } else {
                        // The move is refused with a toast, and isgoatEnabled stays set, so
                        // tapping a different bead that does neighbour the chosen cell still
                        // completes the move.
                        Toast.makeText(OnePlayerActivity.this, "Wrong Move!", Toast.LENGTH_LONG).show();
                    }

                }
            }
        });

        // Same flow for a bead on p2, which reaches only p1, p3 or p5; p4 and p6 are refused
        // because edge cells have no diagonal link.
        goti2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAutoPlay == false & isgoatEnabled && goticount > 2 & userBeadslist.contains("p2")) {

                    MyArrayList temparray = checkifGoatcanMove("p2");

                    if (temparray.contains(usernewpos)){

                        isgoatEnabled = false;
                        postaken2 = false;
                        userBeadslist.remove("p2");
                        playGoatMoveSound();
                        userBeadslist.add(usernewpos);
                        if (usernewpos.equalsIgnoreCase("p3")){
                            postaken3 = true;
                            animationfromg2tog3();
                        } else if(usernewpos.equalsIgnoreCase("p5")){
                            postaken5 = true;
                            animationfromg2tog5();
                        }else if(usernewpos.equalsIgnoreCase("p1")){
                            postaken1 = true;
                            animationfromg2tog1();
                        }

                        // Example: if useroldpos2 held p2 and the bead moves to p3, useroldpos2
                        // becomes p3.
                        if (useroldpos1.equalsIgnoreCase("p2")){
                            useroldpos1 = usernewpos;
                        } else if(useroldpos2.equalsIgnoreCase("p2")){
                            useroldpos2 = usernewpos;
                        } else if(useroldpos3.equalsIgnoreCase("p2")){
                            useroldpos3 = usernewpos;
                        }


                    } else {

                        Toast.makeText(OnePlayerActivity.this, "Wrong Move!", Toast.LENGTH_LONG).show();

                    }

                }
            }
        });

        // Same flow for a bead on p3, whose targets are p2, p6 and p5.
        goti3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAutoPlay == false & isgoatEnabled && goticount > 2 & userBeadslist.contains("p3")) {

                    MyArrayList temparray = checkifGoatcanMove("p3");

                    if (temparray.contains(usernewpos)){

                        isgoatEnabled = false;
                        postaken3 = false;
                        userBeadslist.remove("p3");
                        playGoatMoveSound();
                        userBeadslist.add(usernewpos);
                        if (usernewpos.equalsIgnoreCase("p2")){
                            postaken2 = true;
                            animationfromg3tog2();
                        } else if(usernewpos.equalsIgnoreCase("p5")){
                            postaken5 = true;
                            animationfromg3tog5();
                        }
                        else if(usernewpos.equalsIgnoreCase("p6")){
                            postaken6 = true;
                            animationfromg3tog6();
                        }


                        // The slot search runs in slot order and stops at the first slot equal to
                        // p3.
                        if (useroldpos1.equalsIgnoreCase("p3")){
                            useroldpos1 = usernewpos;
                        } else if(useroldpos2.equalsIgnoreCase("p3")){
                            useroldpos2 = usernewpos;
                        } else if(useroldpos3.equalsIgnoreCase("p3")){
                            useroldpos3 = usernewpos;
                        }

                    } else {
                        Toast.makeText(OnePlayerActivity.this, "Wrong Move!", Toast.LENGTH_LONG).show();
                    }

                }
            }
        });

        // Same flow for a bead on p4, whose targets are p1, p5 and p7.
        goti4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAutoPlay == false & isgoatEnabled && goticount > 2 & userBeadslist.contains("p4")) {


                    MyArrayList temparray = checkifGoatcanMove("p4");

                    if (temparray.contains(usernewpos)){

                        isgoatEnabled = false;
                        postaken4 = false;
                        userBeadslist.remove("p4");
                        playGoatMoveSound();
                        userBeadslist.add(usernewpos);
                        if (usernewpos.equalsIgnoreCase("p1")){
                            postaken1 = true;
                            animationfromg4tog1();
                        } else if(usernewpos.equalsIgnoreCase("p5")){
                            postaken5 = true;
                            animationfromg4tog5();
                        }
                        else if(usernewpos.equalsIgnoreCase("p7")){
                            postaken7 = true;
                            animationfromg4tog7();
                        }


                        if (useroldpos1.equalsIgnoreCase("p4")){
                            useroldpos1 = usernewpos;
                        } else if(useroldpos2.equalsIgnoreCase("p4")){
                            useroldpos2 = usernewpos;
                        } else if(useroldpos3.equalsIgnoreCase("p4")){
                            useroldpos3 = usernewpos;
                        }

                    } else {
                        Toast.makeText(OnePlayerActivity.this, "Wrong Move!", Toast.LENGTH_LONG).show();
                    }

                }
            }
        });

        // Same flow for a bead on p5; it is the only bead with eight possible slides, one per
        // other cell.
        goti5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAutoPlay == false & isgoatEnabled && goticount > 2 & userBeadslist.contains("p5")) {

                    MyArrayList temparray = checkifGoatcanMove("p5");

                    if (temparray.contains(usernewpos)){

                        isgoatEnabled = false;
                        postaken5 = false;
                        userBeadslist.remove("p5");
                        playGoatMoveSound();
                        userBeadslist.add(usernewpos);
                        if (usernewpos.equalsIgnoreCase("p1")){
                            postaken1 = true;
                            animationfromg5tog1();
                        } else if(usernewpos.equalsIgnoreCase("p2")){
                            postaken2 = true;
                            animationfromg5tog2();
                        }
                        else if(usernewpos.equalsIgnoreCase("p3")){
                            postaken3 = true;
                            animationfromg5tog3();
                        } else if(usernewpos.equalsIgnoreCase("p4")){
                            postaken4 = true;
                            animationfromg5tog4();
                        } else if(usernewpos.equalsIgnoreCase("p6")){
                            postaken6 = true;
                            animationfromg5tog6();
                        } else if(usernewpos.equalsIgnoreCase("p7")){
                            postaken7 = true;
                            animationfromg5tog7();
                        } else if(usernewpos.equalsIgnoreCase("p8")){
                            postaken8 = true;
                            animationfromg5tog8();
                        } else if(usernewpos.equalsIgnoreCase("p9")){
                            postaken9 = true;
                            animationfromg5tog9();
                        }


                        // Example: beads placed in the order p5, p1, p9 sit in slots 1, 2 and 3;
                        // moving p5 to p2 rewrites useroldpos1 to p2.
                        if (useroldpos1.equalsIgnoreCase("p5")){
                            useroldpos1 = usernewpos;
                        } else if(useroldpos2.equalsIgnoreCase("p5")){
                            useroldpos2 = usernewpos;
                        } else if(useroldpos3.equalsIgnoreCase("p5")){
                            useroldpos3 = usernewpos;
                        }

                    } else {
                        Toast.makeText(OnePlayerActivity.this, "Wrong Move!", Toast.LENGTH_LONG).show();
                    }

                }
            }
        });

        // Same flow for a bead on p6, whose targets are p3, p5 and p9.
        goti6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAutoPlay == false & isgoatEnabled && goticount > 2 & userBeadslist.contains("p6")) {

                    MyArrayList temparray = checkifGoatcanMove("p6");

                    if (temparray.contains(usernewpos)){
                        isgoatEnabled = false;
                        postaken6 = false;
                        userBeadslist.remove("p6");
                        playGoatMoveSound();
                        userBeadslist.add(usernewpos);
                        if (usernewpos.equalsIgnoreCase("p3")){
                            postaken3 = true;
                            animationfromg6tog3();
                        } else if(usernewpos.equalsIgnoreCase("p5")){
                            postaken5 = true;
                            animationfromg6tog5();
                        }
                        else if(usernewpos.equalsIgnoreCase("p9")){
                            postaken9 = true;
                            animationfromg6tog9();
                        }


                        if (useroldpos1.equalsIgnoreCase("p6")){
                            useroldpos1 = usernewpos;
                        } else if(useroldpos2.equalsIgnoreCase("p6")){
                            useroldpos2 = usernewpos;
                        } else if(useroldpos3.equalsIgnoreCase("p6")){
                            useroldpos3 = usernewpos;
                        }

                    } else {
                        Toast.makeText(OnePlayerActivity.this, "Wrong Move!", Toast.LENGTH_LONG).show();
                    }

                }
            }
        });

        // Same flow for a bead on p7, whose targets are p4, p5 and p8.
        goti7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAutoPlay == false & isgoatEnabled && goticount > 2 & userBeadslist.contains("p7")) {

                    MyArrayList temparray = checkifGoatcanMove("p7");

                    if (temparray.contains(usernewpos)){
                        isgoatEnabled = false;
                        postaken7 = false;
                        userBeadslist.remove("p7");
                        playGoatMoveSound();
                        userBeadslist.add(usernewpos);
                        if (usernewpos.equalsIgnoreCase("p4")){
                            postaken4 = true;
                            animationfromg7tog4();
                        } else if(usernewpos.equalsIgnoreCase("p5")){
                            postaken5 = true;
                            animationfromg7tog5();
                        }
                        else if(usernewpos.equalsIgnoreCase("p8")){
                            postaken8 = true;
                            animationfromg7tog8();
                        }

                        if (useroldpos1.equalsIgnoreCase("p7")){
                            useroldpos1 = usernewpos;
                        } else if(useroldpos2.equalsIgnoreCase("p7")){
                            useroldpos2 = usernewpos;
                        } else if(useroldpos3.equalsIgnoreCase("p7")){
                            useroldpos3 = usernewpos;
                        }

                    } else {
                        Toast.makeText(OnePlayerActivity.this, "Wrong Move!", Toast.LENGTH_LONG).show();
                    }

                }
            }
        });

        // Same flow for a bead on p8, whose targets are p7, p5 and p9.
        goti8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAutoPlay == false & isgoatEnabled && goticount > 2 & userBeadslist.contains("p8")) {

                    MyArrayList temparray = checkifGoatcanMove("p8");

                    if (temparray.contains(usernewpos)){
                        isgoatEnabled = false;
                        postaken8 = false;
                        userBeadslist.remove("p8");
                        playGoatMoveSound();
                        userBeadslist.add(usernewpos);
                        if (usernewpos.equalsIgnoreCase("p7")){
                            postaken7 = true;
                            animationfromg8tog7();
                        } else if(usernewpos.equalsIgnoreCase("p5")){
                            postaken5 = true;
                            animationfromg8tog5();
                        }
                        else if(usernewpos.equalsIgnoreCase("p9")){
                            postaken9 = true;
                            animationfromg8tog9();
                        }

                        if (useroldpos1.equalsIgnoreCase("p8")){
                            useroldpos1 = usernewpos;
                        } else if(useroldpos2.equalsIgnoreCase("p8")){
                            useroldpos2 = usernewpos;
                        } else if(useroldpos3.equalsIgnoreCase("p8")){
                            useroldpos3 = usernewpos;
                        }

                    } else {
                        Toast.makeText(OnePlayerActivity.this, "Wrong Move!", Toast.LENGTH_LONG).show();
                    }

                }
            }
        });

        // Same flow for a bead on p9, whose targets are p6, p5 and p8.
        goti9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAutoPlay == false & isgoatEnabled && goticount > 2 & userBeadslist.contains("p9")) {

                    MyArrayList temparray = checkifGoatcanMove("p9");

                    if (temparray.contains(usernewpos)){
                        isgoatEnabled = false;
                        postaken9 = false;
                        userBeadslist.remove("p9");
                        playGoatMoveSound();
                        userBeadslist.add(usernewpos);
                        if (usernewpos.equalsIgnoreCase("p6")){
                            postaken6 = true;
                            animationfromg9tog6();
                        } else if(usernewpos.equalsIgnoreCase("p5")){
                            postaken5 = true;
                            animationfromg9tog5();
                        }
                        else if(usernewpos.equalsIgnoreCase("p8")){
                            postaken8 = true;
                            animationfromg9tog8();
                        }

                        if (useroldpos1.equalsIgnoreCase("p9")){
                            useroldpos1 = usernewpos;
                        } else if(useroldpos2.equalsIgnoreCase("p9")){
                            useroldpos2 = usernewpos;
                        } else if(useroldpos3.equalsIgnoreCase("p9")){
                            useroldpos3 = usernewpos;
                        }

                    } else {
                        Toast.makeText(OnePlayerActivity.this, "Wrong Move!", Toast.LENGTH_LONG).show();
                    }

                }
            }
        });
    }

    /**
     * Opens the user's turn in the placement phase. It clears isAutoPlay so that the next
     * questionClicked call counts as the user's, lights the user's background, and shows and
     * pulses a mark on every cell whose postaken flag is false; for example, with two beads per
     * side placed, five marks appear.
     */
    private void enableAllQuestionMarks(){
        isAutoPlay = false;
        myturnSound();
        alphaTurn.setVisibility(View.GONE);
        playerturn.setVisibility(View.VISIBLE);
        // Each free cell gets its own timer; timerfunc1 creates one only while timer1 is null, so
        // calling this method again while marks pulse does not stack timers.
        if(!postaken1) {
            question1.setVisibility(View.VISIBLE);
            timerfunc1();
        }
        if(!postaken2) {
            question2.setVisibility(View.VISIBLE);
            timerfunc2();
        }
        if(!postaken3) {
            question3.setVisibility(View.VISIBLE);
            timerfunc3();
        }
        if(!postaken4) {
            question4.setVisibility(View.VISIBLE);
            timerfunc4();
        }
        if(!postaken5) {
            question5.setVisibility(View.VISIBLE);
            timerfunc5();
        }
        if(!postaken6) {
            question6.setVisibility(View.VISIBLE);
            timerfunc6();
        }
        if(!postaken7) {
            question7.setVisibility(View.VISIBLE);
            timerfunc7();
        }
        if(!postaken8) {
            question8.setVisibility(View.VISIBLE);
            timerfunc8();
        }
        if(!postaken9) {
            question9.setVisibility(View.VISIBLE);
            timerfunc9();
        }
    }

    /**
     * Hides all nine marks and stops their pulses. Each timer is cancelled and then set to null,
     * because a cancelled Timer cannot take new tasks and timerfuncN makes a fresh one only when
     * the field is null. clearAnimation stops a bounce that is still running on the mark. It runs
     * after every user placement, when a move target is chosen, on reset and from onDestroy.
     */
    private void disableAllQuestionMarks(){
        if(timer1!=null){
            timer1.cancel();
            timer1 = null;
        }
        question1.clearAnimation();
        question1.setVisibility(View.GONE);

        if(timer2!=null){
            timer2.cancel();
            timer2 = null;
        }
        question2.clearAnimation();
        question2.setVisibility(View.GONE);

        if(timer3!=null){
            timer3.cancel();
            timer3 = null;
        }
        question3.clearAnimation();
        question3.setVisibility(View.GONE);

        if(timer4!=null){
            timer4.cancel();
            timer4 = null;
        }
        question4.clearAnimation();
        question4.setVisibility(View.GONE);

        if(timer5!=null){
            timer5.cancel();
            timer5 = null;
        }

        question5.clearAnimation();
        question5.setVisibility(View.GONE);

        if(timer6!=null){
            timer6.cancel();
            timer6 = null;
        }

        question6.clearAnimation();
        question6.setVisibility(View.GONE);

        if(timer7!=null){
            timer7.cancel();
            timer7 = null;
        }

        question7.clearAnimation();
        question7.setVisibility(View.GONE);

        if(timer8!=null){
            timer8.cancel();
            timer8 = null;
        }

        question8.clearAnimation();
        question8.setVisibility(View.GONE);

        if(timer9!=null){
            timer9.cancel();
            timer9 = null;
        }

        question9.clearAnimation();
        question9.setVisibility(View.GONE);
    }

    /**
     * For the cell in usernewpos, starts a pulse timer on each user bead that sits on a neighbour
     * of that cell, using the same neighbour table as checkifGoatcanMove; for example, with
     * usernewpos p1 and user beads on p2 and p9, only goti2 pulses.
     */
    private void enablegotiAnimation(){

        if(usernewpos.equalsIgnoreCase("p1")){
            if(userBeadslist.contains("p2")){
                setGotitimer2();
            }
            if(userBeadslist.contains("p4")){
                setGotitimer4();
            }
            if(userBeadslist.contains("p5")){
                setGotitimer5();
            }
        }

        if(usernewpos.equalsIgnoreCase("p2")){
            if(userBeadslist.contains("p1")){

                setGotitimer1();
            }
            if(userBeadslist.contains("p3")){

                setGotitimer3();
            }
            if(userBeadslist.contains("p5")){
                setGotitimer5();
            }
        }

        if(usernewpos.equalsIgnoreCase("p3")){
            if(userBeadslist.contains("p2")){
                setGotitimer2();
            }
            if(userBeadslist.contains("p6")){
                setGotitimer6();
            }
            if(userBeadslist.contains("p5")){
                setGotitimer5();
            }
        }
        if(usernewpos.equalsIgnoreCase("p4")){
            if(userBeadslist.contains("p1")){
                setGotitimer1();
            }
            if(userBeadslist.contains("p7")){
                setGotitimer7();
            }
            if(userBeadslist.contains("p5")){
                setGotitimer5();
            }
        }

        // Every other cell neighbours p5, so here every user bead pulses.
        if(usernewpos.equalsIgnoreCase("p5")){
            if(userBeadslist.contains("p1")){
                setGotitimer1();
            }
            if(userBeadslist.contains("p2")){
                setGotitimer2();
            }
            if(userBeadslist.contains("p3")){
                setGotitimer3();
            }
            if(userBeadslist.contains("p4")){
                setGotitimer4();
            }
            if(userBeadslist.contains("p6")){
                setGotitimer6();
            }
            if(userBeadslist.contains("p7")){
                setGotitimer7();
            }
            if(userBeadslist.contains("p8")){
                setGotitimer8();
            }
            if(userBeadslist.contains("p9")){
                setGotitimer9();
            }
        }

        if(usernewpos.equalsIgnoreCase("p6")){
            if(userBeadslist.contains("p3")){
                setGotitimer3();
            }
            if(userBeadslist.contains("p9")){
                setGotitimer9();
            }
            if(userBeadslist.contains("p5")){
                setGotitimer5();
            }
        }

        if(usernewpos.equalsIgnoreCase("p7")){

            if(userBeadslist.contains("p8")){
                setGotitimer8();
            }
            if(userBeadslist.contains("p4")){
                setGotitimer4();
            }
            if(userBeadslist.contains("p5")){
                setGotitimer5();
            }
        }
        if(usernewpos.equalsIgnoreCase("p8")){
            if(userBeadslist.contains("p7")){
                setGotitimer7();
            }
            if(userBeadslist.contains("p9")){
                setGotitimer9();
            }
            if(userBeadslist.contains("p5")){
                setGotitimer5();
            }
        }
        if(usernewpos.equalsIgnoreCase("p9")){
            if(userBeadslist.contains("p8")){
                setGotitimer8();
            }
            if(userBeadslist.contains("p6")){
                setGotitimer6();
            }
            if(userBeadslist.contains("p5")){
                setGotitimer5();
            }
        }
    }

    /**
     * Cancels each bead pulse timer that is set; the fields keep the cancelled timers, and
     * setGotitimerN replaces a field with a new Timer on its next call.
     */
    private void disableGotiTimer(){
        if(gotitimer1!=null){
            gotitimer1.cancel();
        }
        if(gotitimer2!=null){
            gotitimer2.cancel();
        }
        if(gotitimer3!=null){
            gotitimer3.cancel();
        }
        if(gotitimer4!=null){
            gotitimer4.cancel();
        }
        if(gotitimer5!=null){
            gotitimer5.cancel();
        }
        if(gotitimer6!=null){
            gotitimer6.cancel();
        }
        if(gotitimer7!=null){
            gotitimer7.cancel();
        }
        if(gotitimer8!=null){
            gotitimer8.cancel();
        }
        if(gotitimer9!=null){
            gotitimer9.cancel();
        }
    }

    /**
     * Opens the user's turn in the move phase. Only free cells next to at least one user bead get
     * a mark, so every target offered can be reached by some bead. Example: user on p1, p2, p6 and
     * Alpha on p3, p4, p5: the neighbours are p1 to p5 and p9, and of those only p9 is free, so it
     * is the only mark shown.
     */
    private void getQuestionEnablingpoints(){
        // calling to get question enabling point
        isAutoPlay = false;
        myturnSound();
        alphaTurn.setVisibility(View.GONE);
        playerturn.setVisibility(View.VISIBLE);
        MyArrayList gotimovements = getAllgoatsMovementPositions();
                  // Each test needs both a neighbour of some user bead and a false postaken flag;
                  // a free cell such as p7 that no user bead touches stays hidden.
                  if (gotimovements.contains("p1") && !postaken1) {
                      question1.setVisibility(View.VISIBLE);
                      timerfunc1();
                  }
                  if (gotimovements.contains("p2") && !postaken2) {
                      question2.setVisibility(View.VISIBLE);
                      timerfunc2();
                  }
                  if (gotimovements.contains("p3") && !postaken3) {
                      question3.setVisibility(View.VISIBLE);
                      timerfunc3();
                  }
                  if (gotimovements.contains("p4") && !postaken4) {
                      question4.setVisibility(View.VISIBLE);
                      timerfunc4();
                  }
                  if (gotimovements.contains("p5") && !postaken5) {
                      question5.setVisibility(View.VISIBLE);
                      timerfunc5();
                  }
                  if (gotimovements.contains("p6") && !postaken6) {
                      question6.setVisibility(View.VISIBLE);
                      timerfunc6();
                  }
                  if (gotimovements.contains("p7") && !postaken7) {
                      question7.setVisibility(View.VISIBLE);
                      timerfunc7();
                  }
                  if (gotimovements.contains("p8") && !postaken8) {
                      question8.setVisibility(View.VISIBLE);
                      timerfunc8();
                  }
                  if (gotimovements.contains("p9") && !postaken9) {
                      question9.setVisibility(View.VISIBLE);
                      timerfunc9();
                  }
    }

    /**
     * Tests all eight lines of the board (three rows, three columns, two diagonals) against
     * userBeadslist. A full line opens the result screen; otherwise the turn passes to Alpha
     * through startAutoPlay. It runs after each user placement from the third on and at the end of
     * every user move slide; for example, user beads on p3, p5 and p7 match the anti-diagonal.
     */
    private void checkUserWinningConditions(){

        if (userBeadslist.contains("p1") & userBeadslist.contains("p2") & userBeadslist.contains("p3")) {
            winningDialog();
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p4") & userBeadslist.contains("p7")) {
            winningDialog();
        } else if (userBeadslist.contains("p7") & userBeadslist.contains("p8") & userBeadslist.contains("p9")) {
            winningDialog();
        } else if (userBeadslist.contains("p3") & userBeadslist.contains("p6") & userBeadslist.contains("p9")) {
            winningDialog();
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p5") & userBeadslist.contains("p9")) {
            winningDialog();
        } else if (userBeadslist.contains("p2") & userBeadslist.contains("p5") & userBeadslist.contains("p8")) {
            winningDialog();
        } else if (userBeadslist.contains("p3") & userBeadslist.contains("p5") & userBeadslist.contains("p7")) {
            winningDialog();
        } else if (userBeadslist.contains("p4") & userBeadslist.contains("p5") & userBeadslist.contains("p6")) {
            winningDialog();
        }else{
            startAutoPlay();
        }
    }

    /**
     * Same eight-line test for Alpha. Without a win, the user's next turn depends on how many
     * beads the user has: more than two starts the move phase through getQuestionEnablingpoints,
     * and two or fewer gives another placement through enableAllQuestionMarks. It runs after
     * Alpha's third and later placements and at the end of every Alpha move slide.
     */
    private void checkOppositionWinningConditions(){

        if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p3")) {
            losingDialog();
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p7")) {
            losingDialog();
        } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p9")) {
            losingDialog();
        } else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p9")) {
            losingDialog();
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9")) {
            losingDialog();
        } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p8")) {
            losingDialog();
        } else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p7")) {
            losingDialog();
        } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p6")) {
            losingDialog();
        }else if(userBeadslist.size()>2){
            getQuestionEnablingpoints();
        }else{
            enableAllQuestionMarks();
            isAutoPlay = false;
        }
    }

    /**
     * Marks the result screen as open, so that onResume closes or resets this game when it
     * returns, and opens AiWinningActivity with iswinner set to true.
     */
    private void winningDialog(){
        isWinnigActivity = true;
        Intent intent = new Intent(OnePlayerActivity.this, AiWinningActivity.class);
        intent.putExtra("iswinner",true);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from the result screen without a replay request closes this screen. The replay
        // branch does not look at isWinnigActivity, so a set Globals.isReplay resets the board on
        // any resume.
        if(isWinnigActivity & !Globals.isReplay){
              finish();
        }else  if (Globals.isReplay) {
            resetGame();
        }
    }

    /**
     * Same as winningDialog but with iswinner set to false, for a line completed by Alpha.
     */
    private void losingDialog(){
        isWinnigActivity = true;
        Intent intent = new Intent(OnePlayerActivity.this, AiWinningActivity.class);
        intent.putExtra("iswinner",false);
        startActivity(intent);
    }

    /**
     * Returns the activity to a fresh game without recreating it: it clears both lists, both
     * counters, every postaken flag and all position strings, hides all beads and draws a new
     * first turn. Globals.isReplay is cleared first, so the next onResume does not reset again.
     */
    private void resetGame() {
        Globals.isReplay = false;
        oppositionBeadslist.clear();
        userBeadslist.clear();
        goticount = 0;
        goticountai = 0;
        postaken1 = false;
        postaken4 = false;
        postaken2 = false;
        postaken3 = false;
        postaken5 = false;
        postaken6 = false;
        postaken7 = false;
        postaken8 = false;
        postaken9 = false;
        isAutoPlay = false;
        isWinnigActivity = false;
        oppsitionoldpos3 = "";
        useroldpos1 = "";
        useroldpos2 = "";
        useroldpos3 = "";
        usernewpos = "";
        oppositionnewpos = "";

            // Any bounce or slide still running is stopped on each view before the bead is hidden.
            secoundimageBackground.clearAnimation();
            selfimageBackground.clearAnimation();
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

        boolean isUserStart = false;
        Random randomno = new Random();
        // nextInt(50-1) is nextInt(49), so id runs from 1 to 49, the same as the draw in onCreate,
        // and an even id gives the user the first turn.
        int id = randomno.nextInt(50-1)+1;
        if (id%2==0){
            isUserStart =true;
        }

            selfimageBackground.setBackground(getResources().getDrawable(R.mipmap.gotibg));
            secoundimageBackground.setBackground(getResources().getDrawable(R.mipmap.goti2bg));
        // All postaken flags were just cleared, so the user's branch shows all nine marks.
        if (isUserStart) {
            enableAllQuestionMarks();
            alphaTurn.setVisibility(View.GONE);
            playerturn.setVisibility(View.VISIBLE);
        }else{
            // Alpha's branch hides any marks still pulsing from the last game before the delayed
            // computer move.
            disableAllQuestionMarks();
            startAutoPlay();
        }


            // Restores the default bead images for both sides.
            goticolor.setImageResource(R.mipmap.goti);
            goticolorai.setImageResource(R.mipmap.goti2);
    }

    /**
     * Pulses question1 by starting the shared bounce at once and then every 2000 ms. TimerTask
     * runs on the Timer's own background thread, so the start is handed to runOnUiThread, since
     * views may only be touched on the UI thread. The null check keeps at most one timer per mark.
     */
    private void timerfunc1(){
        try{
                if(timer1==null){
                    timer1=new Timer();
                    timer1.scheduleAtFixedRate(new TimerTask() {
                          @Override
                          public void run() {
                              runOnUiThread(new Runnable() {
                                  @Override
                                  public void run() {
                                      question1.startAnimation(myAnim2);
                                  }
                              });
                          } }, 0,2000);
                }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same pattern for question2; fixed-rate scheduling makes runs after a late one come sooner to
     * catch up, so the 2000 ms rhythm does not drift.
     */
    private void timerfunc2(){
        try{
                if(timer2==null){
                    timer2=new Timer();
                    timer2.scheduleAtFixedRate(new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        question2.startAnimation(myAnim2);
                                    }
                                });
                            } }, 0,2000);
                }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same pattern for question3; it is called from enableAllQuestionMarks or
     * getQuestionEnablingpoints only when p3 is free.
     */
    private void timerfunc3(){
        try{
                if(timer3==null){
                    timer3=new Timer();
                    timer3.scheduleAtFixedRate(new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        question3.startAnimation(myAnim2);
                                    }
                                });
                            } }, 0,2000);
                }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same pattern for question4; the handler only prints the stack trace, so a failed schedule
     * leaves the mark visible but still.
     */
    private void timerfunc4(){
        try{
                if(timer4==null){
                    timer4=new Timer();
                    timer4.scheduleAtFixedRate(new TimerTask() {
                              @Override
                              public void run() {
                                  runOnUiThread(new Runnable() {
                                      @Override
                                      public void run() {
                                          question4.startAnimation(myAnim2);
                                      }
                                  });
                              } }, 0,2000);
                }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same pattern for question5, the centre, which the placement phase shows whenever p5 is free.
     */
    private void timerfunc5(){
        try{
                if(timer5==null){
                    timer5=new Timer();
                    timer5.scheduleAtFixedRate(new TimerTask() {
                              @Override
                              public void run() {
                                  runOnUiThread(new Runnable() {
                                      @Override
                                      public void run() {
                                          question5.startAnimation(myAnim2);
                                      }
                                  });
                              } }, 0,2000);
                }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same pattern for question6; disableAllQuestionMarks is the only place that clears timer6 so
     * that this method can build a new timer.
     */
    private void timerfunc6(){
        try{
                if(timer6==null){
                    timer6=new Timer();
                    timer6.scheduleAtFixedRate(new TimerTask() {
                             @Override
                             public void run() {
                                 runOnUiThread(new Runnable() {
                                     @Override
                                     public void run() {
                                         question6.startAnimation(myAnim2);
                                     }
                                 });
                             } }, 0,2000);
                }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same pattern for question7, with the first bounce at delay 0, so the mark moves as soon as
     * it is shown.
     */
    private void timerfunc7(){
        try{
                if(timer7==null){
                    timer7=new Timer();
                    timer7.scheduleAtFixedRate(new TimerTask() {
                           @Override
                           public void run() {
                               runOnUiThread(new Runnable() {
                                   @Override
                                   public void run() {
                                       question7.startAnimation(myAnim2);
                                   }
                               });
                           } }, 0,2000);
                }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same pattern for question8.
     */
    private void timerfunc8(){
        try{
                if(timer8==null){
                    timer8=new Timer();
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
                         }, 0,2000);
                }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same pattern for question9.
     */
    private void timerfunc9(){
        try{
                if(timer9==null){
                    timer9=new Timer();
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
                         }, 0,2000);
                }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Hands the turn to Alpha: it lights Alpha's background, swaps the turn labels, and after a
     * random pause posts the computer's action on handler, which runs it on the thread that
     * created the activity. The runnable sets isAutoPlay before acting, which makes
     * questionClicked and the slide callbacks treat the change as Alpha's. Fewer than three placed
     * Alpha beads means a placement; otherwise Alpha moves.
     */
    private void startAutoPlay(){
        // setting turn to system and playing sound
        oppturnSound();

        //generating random number to control delay between user's turn and system's turn
        Random r = new Random();
        // nextInt(3000) gives 0 to 2999, so the pause is 2000 to 4999 ms; a draw of 1500 waits
        // 3500 ms.
        int i1 = r.nextInt(3000) + 2000;

        // Changing text indicators
        alphaTurn.setVisibility(View.VISIBLE);
        playerturn.setVisibility(View.GONE);

        //delaying ai letting user to enjoy the game
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // isAutoPlay is set only when the pause ends, not when startAutoPlay is called.
                isAutoPlay = true;
                if(goticountai<3){
                    AutoGoatonQuestion();
                }else{
                    AutoGoatMove();
                }
            }
        }, i1);
    }

    /**
     * Alpha's move once all beads are placed: a bead steps into the free cell of a line where Alpha
     * holds the other two (a win), else into the free cell of a line where the user holds two (a
     * block), else a random legal move. The animation's end runs the win check as for the user.
     */
    private void AutoGoatMove() {
        // All eight winning lines: three rows, three columns, two diagonals.
        String[][] lines = {{"p1", "p2", "p3"}, {"p4", "p5", "p6"}, {"p7", "p8", "p9"}, {"p1", "p4", "p7"},
                {"p2", "p5", "p8"}, {"p3", "p6", "p9"}, {"p1", "p5", "p9"}, {"p3", "p5", "p7"}};
        // Alpha's own list is scanned first, so a winning step is always preferred to a block.
        MyArrayList[] sides = {oppositionBeadslist, userBeadslist};
        for (MyArrayList side : sides) {
            for (String[] line : lines) {
                // held counts this side's beads in the line, and free keeps a cell that neither
                // side holds; a line with held 2 and free set is one move from completion.
                int held = 0;
                String free = null;
                for (String cell : line) {
                    if (side.contains(cell)) {
                        held++;
                    } else if (!oppositionBeadslist.contains(cell) && !userBeadslist.contains(cell)) {
                        free = cell;
                    }
                }
                // Example: Alpha on p1, p2, p6 and the user on p4, p5, p9: row p1 p2 p3 has held 2
                // and free p3, and p6 lies outside the row and neighbours p3, so p6 moves to p3
                // and completes the row.
                if (held == 2 && free != null) {
                    for (String bead : oppositionBeadslist) {
                        // A bead of the line itself would leave it open again.
                        if (!Arrays.asList(line).contains(bead) && checkifGoatcanMove(bead).contains(free)) {
                            // The board changes at once and the slide's end runs the win check;
                            // returning here keeps Alpha to a single move per turn.
                            moveGoatToNextPositionAuto(bead, free);
                            return;
                        }
                    }
                }
            }
        }
        // Neither a win nor a block can be reached in one step, so a random legal step is played.
        GoatsRandomPlacements();
    }

    // Picks the computer's next placement, depending on how many it has placed so far
    // and how many beads the user has on the board.
    private void AutoGoatonQuestion() {
        // Chooses Alpha's placement from its own count (0, 1 or 2 placed) and the user's bead
        // count; every branch ends in one questionClicked call and then counts the bead. The first
        // bead takes the centre p5 unless the user holds it, in which case it goes to a random
        // free cell.
        if (goticountai < 1 & userBeadslist.isEmpty()) {
            questionClicked5();
            goticountai++;
        } else if (goticountai < 1 & !userBeadslist.contains("p5")) {
            questionClicked5();
            goticountai++;
        } else  if (goticountai < 1 & userBeadslist.contains("p5")) {
            placeRandomGoat();
            goticountai++;
        } else if (goticountai < 2 & userBeadslist.size() < 2 ) {
            placenextToOppositionGoat();
            goticountai++;
        } else if (goticountai < 2 & userBeadslist.size() < 3 ) {
            checkTwoGoatsofOppositionConditions();
            goticountai++;
        } else if (goticountai < 3 & userBeadslist.size() < 3 ) {
            checkTwoGoatsofUSerConditions();
            goticountai++;
        } else {
            // Everything else, such as Alpha's third bead placed after the user's third, goes to
            // the longest rule list.
            placeGoat3ofUser();
            goticountai++;
        }
    }
    /**
     * Rules for Alpha's third bead, tried top to bottom, where the first match places the bead:
     * complete an Alpha pair when the user lacks the third cell; then, for a user bead on p5 with
     * two corners, block the outer line those corners share; then block a user pair; then a few
     * fixed five-bead patterns; else a random free cell. Example: Alpha on p5 and p1 with p9 not
     * the user's places on p9.
     */
    private void placeGoat3ofUser() {
        if(oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p1") & !userBeadslist.contains("p9")) {
            questionClicked9();
        }
        else if(oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p2") & !userBeadslist.contains("p8")) {
            questionClicked8();
        }
        else if(oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p7")) {
            questionClicked7();
        }
        else if(oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p4") & !userBeadslist.contains("p6")) {
            questionClicked6();
        }
        else if(oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p6") & !userBeadslist.contains("p4")) {
            questionClicked4();
        }
        else if(oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p3")) {
            questionClicked3();
        }
        else if(oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p8") & !userBeadslist.contains("p2")) {
            questionClicked2();
        }
        else if(oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p1")) {
            questionClicked1();
        }
        else if(oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p2") & !userBeadslist.contains("p3")) {
            questionClicked3();
        }
        else if(oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p1")) {
            questionClicked1();
        }
        else if(oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p6") & !userBeadslist.contains("p9")) {
            questionClicked9();
        }
        else if(oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p3")) {
            questionClicked3();
        }
        else if(oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p8") & !userBeadslist.contains("p7")) {
            questionClicked7();
        }
        else if(oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p9")) {
            questionClicked9();
        }
        else if(oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p4") & !userBeadslist.contains("p1")) {
            questionClicked1();
        }
        else if(oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p1") & !userBeadslist.contains("p7")) {
            questionClicked7();
        }
        else if(oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p2")) {
            questionClicked2();
        }
        else if(oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p6")) {
            questionClicked6();
        }
        else if(oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p8")) {
            questionClicked8();
        }
        else if(oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p1") & !userBeadslist.contains("p4")) {
            questionClicked4();
        }
        else if(userBeadslist.contains("p7") & userBeadslist.contains("p5") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p8")) {
            // User on p5 and corners p7 and p9: in the move phase the p5 bead could step into p8
            // and finish the bottom row, so Alpha takes p8.
            questionClicked8();
        }
        else if(userBeadslist.contains("p1") & userBeadslist.contains("p5") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p4")) {
            questionClicked4();
        }
        else if(userBeadslist.contains("p1") & userBeadslist.contains("p5") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p2")) {
            questionClicked2();
        }
        else if(userBeadslist.contains("p3") & userBeadslist.contains("p5") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p6")) {
            questionClicked6();
        }
        else if(userBeadslist.contains("p5") & userBeadslist.contains("p1") & !oppositionBeadslist.contains("p9")) {
            // Blocking rules: a user pair that includes p5 points to the opposite cell across the
            // centre, and a pair on the border points to the remaining cell of its side.
            questionClicked9();
        }
        else if(userBeadslist.contains("p5") & userBeadslist.contains("p2") & !oppositionBeadslist.contains("p8")) {
            questionClicked8();
        }
        else if(userBeadslist.contains("p5") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p7")) {
            questionClicked7();
        }
        else if(userBeadslist.contains("p5") & userBeadslist.contains("p4") & !oppositionBeadslist.contains("p6")) {
            questionClicked6();
        }
        else if(userBeadslist.contains("p5") & userBeadslist.contains("p6") & !oppositionBeadslist.contains("p4")) {
            questionClicked4();
        }
        else if(userBeadslist.contains("p5") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p3")) {
            questionClicked3();
        }
        else if(userBeadslist.contains("p5") & userBeadslist.contains("p8") & !oppositionBeadslist.contains("p2")) {
            questionClicked2();
        }
        else if(userBeadslist.contains("p5") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p1")) {
            questionClicked1();
        }
        else if(userBeadslist.contains("p1") & userBeadslist.contains("p2") & !oppositionBeadslist.contains("p3")) {
            questionClicked3();
        }
        else if(userBeadslist.contains("p2") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p1")) {
            questionClicked1();
        }
        else if(userBeadslist.contains("p3") & userBeadslist.contains("p6") & !oppositionBeadslist.contains("p9")) {
            questionClicked9();
        }
        else if(userBeadslist.contains("p6") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p3")) {
            questionClicked3();
        }
        else if(userBeadslist.contains("p9") & userBeadslist.contains("p8") & !oppositionBeadslist.contains("p7")) {
            questionClicked7();
        }
        else if(userBeadslist.contains("p8") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p9")) {
            questionClicked9();
        }
        else if(userBeadslist.contains("p7") & userBeadslist.contains("p4") & !oppositionBeadslist.contains("p1")) {
            questionClicked1();
        }
        else if(userBeadslist.contains("p4") & userBeadslist.contains("p1") & !oppositionBeadslist.contains("p7")) {
            questionClicked7();
        }
        else if(userBeadslist.contains("p1") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p2")) {
            questionClicked2();
        }
        else if(userBeadslist.contains("p3") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p6")) {
            questionClicked6();
        }
        else if(userBeadslist.contains("p9") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p8")) {
            questionClicked8();
        }
        else if(userBeadslist.contains("p7") & userBeadslist.contains("p1") & !oppositionBeadslist.contains("p4")) {
            questionClicked4();
        }

        else if(oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p3") &
                userBeadslist.contains("p7") & userBeadslist.contains("p8") &
                userBeadslist.contains("p3")) {
            // Fixed five-bead patterns, reached only when no pair rule above matched.
            questionClicked9();
        }
        else if(oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9") &
                userBeadslist.contains("p1") & userBeadslist.contains("p4") &
                userBeadslist.contains("p2")) {
            questionClicked7();
        }
        else if(oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p7") &
                userBeadslist.contains("p2") & userBeadslist.contains("p3") &
                userBeadslist.contains("p6")) {
            questionClicked9();
        }
        else if(oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p1") &
                userBeadslist.contains("p9") & userBeadslist.contains("p8") &
                userBeadslist.contains("p6")) {
            questionClicked3();
        }
        else if(oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p3") &
                userBeadslist.contains("p9") & userBeadslist.contains("p7") &
                userBeadslist.contains("p6")) {
            questionClicked1();
        }
        else if(oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p1") &
                userBeadslist.contains("p9") & userBeadslist.contains("p7") &
                userBeadslist.contains("p4")) {
            questionClicked3();
        }
        else if(oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p3") &
                userBeadslist.contains("p1") & userBeadslist.contains("p2") &
                userBeadslist.contains("p7")) {
            questionClicked9();
        }
        else if(oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9") &
                userBeadslist.contains("p1") & userBeadslist.contains("p3") &
                userBeadslist.contains("p6")) {
            questionClicked7();
        }
        else if(oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9") &
                userBeadslist.contains("p1") & userBeadslist.contains("p7") &
                userBeadslist.contains("p6")) {
            questionClicked6();
        }
        else if(oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9") &
                userBeadslist.contains("p1") & userBeadslist.contains("p7") &
                userBeadslist.contains("p6")) {
            questionClicked6();
        }
        else if(oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9") &
                userBeadslist.contains("p1") & userBeadslist.contains("p7") &
                userBeadslist.contains("p3")) {
            questionClicked6();
        }
        else {
            // No rule matched, so a random free cell is taken.
            placeRandomGoat();
        }
    }
    /**
     * Tries to complete a line for Alpha: each rule names two Alpha cells and places on the third
     * cell of their line when the user does not hold it. Pairs that include p5 aim across the
     * centre, as p5 and p3 give p7; border pairs give the remaining cell, as p1 and p3 give p2.
     * With no match it falls through to the blocking rules.
     */
    private void checkTwoGoatsofUSerConditions() {
        if(oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p1") & !userBeadslist.contains("p9")) {
            questionClicked9();
        }
        else if(oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p2") & !userBeadslist.contains("p8")) {
            questionClicked8();
        }
        else if(oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p7")) {
            questionClicked7();
        }
        else if(oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p4") & !userBeadslist.contains("p6")) {
            questionClicked6();
        }
        else if(oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p6") & !userBeadslist.contains("p4")) {
            questionClicked4();
        }
        else if(oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p3")) {
            questionClicked3();
        }
        else if(oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p8") & !userBeadslist.contains("p2")) {
            questionClicked2();
        }
        else if(oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p1")) {
            questionClicked1();
        }
        else if(oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p2") & !userBeadslist.contains("p3")) {
            questionClicked3();
        }
        else if(oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p1")) {
            questionClicked1();
        }
        else if(oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p6") & !userBeadslist.contains("p9")) {
            questionClicked9();
        }
        else if(oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p3")) {
            questionClicked3();
        }
        else if(oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p8") & !userBeadslist.contains("p7")) {
            questionClicked7();
        }
        else if(oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p9")) {
            questionClicked9();
        }
        else if(oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p4") & !userBeadslist.contains("p1")) {
            questionClicked1();
        }
        else if(oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p1") & !userBeadslist.contains("p7")) {
            questionClicked7();
        }
        else if(oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p2")) {
            questionClicked2();
        }
        else if(oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p6")) {
            questionClicked6();
        }
        else if(oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p8")) {
            questionClicked8();
        }
        else if(oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p1") & !userBeadslist.contains("p4")) {
            questionClicked4();
        }
        else {
            checkTwoGoatsofOppositionConditions();
        }
    }
    /**
     * Blocking rules: the same pairs tested on the user's beads, placing Alpha on the third cell
     * unless Alpha already holds it; for example, a user pair p5 and p4 makes Alpha take p6. With
     * no match, a random free cell is taken.
     */
    private void checkTwoGoatsofOppositionConditions() {
        if(userBeadslist.contains("p5") & userBeadslist.contains("p1") & !oppositionBeadslist.contains("p9")) {
            questionClicked9();
        }
        else if(userBeadslist.contains("p5") & userBeadslist.contains("p2") & !oppositionBeadslist.contains("p8")) {
            questionClicked8();
        }
        else if(userBeadslist.contains("p5") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p7")) {
            questionClicked7();
        }
        else if(userBeadslist.contains("p5") & userBeadslist.contains("p4") & !oppositionBeadslist.contains("p6")) {
            questionClicked6();
        }
        else if(userBeadslist.contains("p5") & userBeadslist.contains("p6") & !oppositionBeadslist.contains("p4")) {
            questionClicked4();
        }
        else if(userBeadslist.contains("p5") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p3")) {
            questionClicked3();
        }
        else if(userBeadslist.contains("p5") & userBeadslist.contains("p8") & !oppositionBeadslist.contains("p2")) {
            questionClicked2();
        }
        else if(userBeadslist.contains("p5") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p1")) {
            questionClicked1();
        }
        else if(userBeadslist.contains("p1") & userBeadslist.contains("p2") & !oppositionBeadslist.contains("p3")) {
            questionClicked3();
        }
        else if(userBeadslist.contains("p2") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p1")) {
            questionClicked1();
        }
        else if(userBeadslist.contains("p3") & userBeadslist.contains("p6") & !oppositionBeadslist.contains("p9")) {
            questionClicked9();
        }
        else if(userBeadslist.contains("p6") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p3")) {
            questionClicked3();
        }
        else if(userBeadslist.contains("p9") & userBeadslist.contains("p8") & !oppositionBeadslist.contains("p7")) {
            questionClicked7();
        }
        else if(userBeadslist.contains("p8") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p9")) {
            questionClicked9();
        }
        else if(userBeadslist.contains("p7") & userBeadslist.contains("p4") & !oppositionBeadslist.contains("p1")) {
            questionClicked1();
        }
        else if(userBeadslist.contains("p4") & userBeadslist.contains("p1") & !oppositionBeadslist.contains("p7")) {
            questionClicked7();
        }
        else if(userBeadslist.contains("p1") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p2")) {
            questionClicked2();
        }
        else if(userBeadslist.contains("p3") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p6")) {
            questionClicked6();
        }
        else if(userBeadslist.contains("p9") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p8")) {
            questionClicked8();
        }
        else if(userBeadslist.contains("p7") & userBeadslist.contains("p1") & !oppositionBeadslist.contains("p4")) {
            questionClicked4();
        }
        else {
            placeRandomGoat();
        }
    }
    /**
     * Second Alpha bead while the user has one. The checks run in order and the first match
     * places: a user bead on p1 or p3 sends Alpha to p2, one on p7 or p9 sends it to p8; otherwise
     * Alpha takes p2 if the user lacks it, then p6, else a random free cell.
     */
    private void placenextToOppositionGoat() {
        if(userBeadslist.contains("p1") || userBeadslist.contains("p3")) {
            questionClicked2();
        }
        else if(userBeadslist.contains("p7") || userBeadslist.contains("p9")) {
            questionClicked8();
        }
        else if(userBeadslist.contains("p3") || userBeadslist.contains("p9")) {
            questionClicked6();
        }
        else if(userBeadslist.contains("p1") || userBeadslist.contains("p7")) {
            questionClicked4();
        }
        else if(!userBeadslist.contains("p2")) {
            questionClicked2();
        }
        else if(!userBeadslist.contains("p6")) {
            questionClicked6();
        }
        else {
            placeRandomGoat();
        }
    }
    /**
     * Draws a cell from p1 to p9 (nextInt(9) + 1 gives 1 to 9), places there if neither side holds
     * it, and otherwise draws again by recursion. It is called only while placing, when at most
     * five of the nine cells are taken, so at least four are free and each draw succeeds with a
     * chance of at least 4/9.
     */
    private void placeRandomGoat(){
        Random random = new Random();
        int randomnumber = random.nextInt(9) + 1;
        String beadName = "p" + randomnumber;
        if(!(oppositionBeadslist.contains(beadName) || userBeadslist.contains(beadName))) {
            if(beadName.equalsIgnoreCase("p1")) {
                questionClicked1();
            }
            else if(beadName.equalsIgnoreCase("p2")) {
                questionClicked2();
            }
            else if(beadName.equalsIgnoreCase("p3")) {
                questionClicked3();
            }
            else if(beadName.equalsIgnoreCase("p4")) {
                questionClicked4();
            }
            else if(beadName.equalsIgnoreCase("p5")) {
                questionClicked5();
            }
            else if(beadName.equalsIgnoreCase("p6")) {
                questionClicked6();
            }
            else if(beadName.equalsIgnoreCase("p7")) {
                questionClicked7();
            }
            else if(beadName.equalsIgnoreCase("p8")) {
                questionClicked8();
            }
            else if(beadName.equalsIgnoreCase("p9")) {
                questionClicked9();
            }
        }
        else{
            // Position already taken: draw again
            placeRandomGoat();
        }
    }

    /**
     * Pulses goti1 with the shared bounce at once and then every animduration ms (1000). Unlike
     * timerfuncN there is no null check: every call creates and stores a new Timer. The bounce is
     * started through runOnUiThread because the task runs on the timer's thread.
     */
    private void setGotitimer1() {
        try{
            gotitimer1 = new Timer();
            gotitimer1.scheduleAtFixedRate(new TimerTask()
            {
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
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same pattern for goti2.
     */
    private void setGotitimer2() {
        try{
            gotitimer2 = new Timer();
            gotitimer2.scheduleAtFixedRate(new TimerTask()
            {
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
        catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * Same pattern for goti3.
     */
    private void setGotitimer3()
    {
        try {
            gotitimer3=new Timer();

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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same pattern for goti4.
     */
    private void setGotitimer4()
    {
        try {
            gotitimer4=new Timer();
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same pattern for goti5; enablegotiAnimation starts it for any target cell that neighbours
     * p5, which is every cell but p5 itself.
     */
    private void setGotitimer5()
    {
        try {
            gotitimer5=new Timer();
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same pattern for goti6.
     */
    private void setGotitimer6()
    {
        try {
            gotitimer6=new Timer();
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same pattern for goti7.
     */
    private void setGotitimer7()
    {
        try {
            gotitimer7=new Timer();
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same pattern for goti8.
     */
    private void setGotitimer8()
    {
        try {
            gotitimer8=new Timer();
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same pattern for goti9.
     */
    private void setGotitimer9()
    {
        try{
            gotitimer9 =new Timer();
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
            },0,animduration);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Puts a bead on p1 for whichever side isAutoPlay names, then passes the turn on. For Alpha it
     * adds p1 to Alpha's list and uses the goti2 image. For the user it stops the p1 pulse, adds
     * p1 to the user's list, uses the goti image, hides all marks and files p1 into the slot given
     * by goticount. Each side checks for a win from its third bead on.
     */
    private void questionClicked1(){


        // The cell is marked taken before either branch, so every later question-mark display
        // skips it.
        postaken1=true;

        playGoatMoveSound();

        // goti1 serves both sides; only the image set below shows which side owns the bead.
        goti1.setVisibility(View.VISIBLE);
        if(isAutoPlay)
        {
            oppositionBeadslist.add("p1");
            goti1.setImageResource(R.mipmap.goti2);
            // A size above 2 means this is Alpha's third bead; checkOppositionWinningConditions
            // then also decides whether the user places or moves next.
            if(oppositionBeadslist.size()>2)
                checkOppositionWinningConditions();
            else
                enableAllQuestionMarks();
        }
        else
        {
            // This mark's pulse is cancelled here and again by disableAllQuestionMarks below,
            // which also clears the field so that timerfunc1 can make a new timer later.
            if(timer1!=null)
                timer1.cancel();
            userBeadslist.add("p1");
            question1.clearAnimation();
            question1.setVisibility(View.GONE);
            goti1.setImageResource(R.mipmap.goti);

            disableAllQuestionMarks();

            // The tap handler raised goticount first, so a first bead lands in useroldpos1;
            // Alpha's branch skips this block, so Alpha's beads have no slots.
            if(goticount==1)
                useroldpos1="p1";
            else if(goticount==2)
                useroldpos2="p1";
            else if(goticount==3)
                useroldpos3="p1";

            // The third user bead may already complete a line, so the win check runs before
            // Alpha's turn.
            if(userBeadslist.size()>2)
                checkUserWinningConditions();
            else
                startAutoPlay();
        }


    }

    /**
     * Same as questionClicked1 for p2; Alpha's rules reach it, for example, to block a user pair
     * on p5 and p8 or to complete an Alpha pair on p1 and p3.
     */
    private void questionClicked2(){

        postaken2=true;

        playGoatMoveSound();

        goti2.setVisibility(View.VISIBLE);
        // Alpha's branch leaves the marks alone: they were all hidden when the user's last action
        // ended.
        if(isAutoPlay)
        {
            oppositionBeadslist.add("p2");
            goti2.setImageResource(R.mipmap.goti2);
            if(oppositionBeadslist.size()>2)
                checkOppositionWinningConditions();
            else
                enableAllQuestionMarks();
        }
        else
        {

            if(timer2!=null)
                timer2.cancel();
            userBeadslist.add("p2");
            question2.clearAnimation();
            question2.setVisibility(View.GONE);
            goti2.setImageResource(R.mipmap.goti);

            disableAllQuestionMarks();

            if(goticount==1)
                useroldpos1="p2";
            else if(goticount==2)
                useroldpos2="p2";
            else if(goticount==3)
                useroldpos3="p2";

            if(userBeadslist.size()>2)
                checkUserWinningConditions();
            else
                startAutoPlay();
        }

    }

    /**
     * Same as questionClicked1 for p3; Alpha's rules pick it for Alpha pairs p1 and p2, p6 and p9,
     * or p5 and p7.
     */
    private void questionClicked3(){

        postaken3=true;

        playGoatMoveSound();

        goti3.setVisibility(View.VISIBLE);
        if(isAutoPlay)
        {
            oppositionBeadslist.add("p3");
            goti3.setImageResource(R.mipmap.goti2);
            if(oppositionBeadslist.size()>2)
                checkOppositionWinningConditions();
            else
                enableAllQuestionMarks();
        }
        else
        {

            if(timer3!=null)
                timer3.cancel();
            userBeadslist.add("p3");
            question3.clearAnimation();
            question3.setVisibility(View.GONE);
            goti3.setImageResource(R.mipmap.goti);

            disableAllQuestionMarks();

            if(goticount==1)
                useroldpos1="p3";
            else if(goticount==2)
                useroldpos2="p3";
            else if(goticount==3)
                useroldpos3="p3";

            if(userBeadslist.size()>2)
                checkUserWinningConditions();
            else
                startAutoPlay();
        }


    }

    /**
     * Same as questionClicked1 for p4; Alpha's rules pick it for Alpha pairs p5 and p6 or p7 and
     * p1.
     */
    private void questionClicked4(){

        postaken4=true;

        playGoatMoveSound();

        goti4.setVisibility(View.VISIBLE);
        if(isAutoPlay)
        {
            oppositionBeadslist.add("p4");
            goti4.setImageResource(R.mipmap.goti2);
            if(oppositionBeadslist.size()>2)
                checkOppositionWinningConditions();
            else
                enableAllQuestionMarks();
        }
        else
        {

            if(timer4!=null)
                timer4.cancel();
            userBeadslist.add("p4");
            question4.clearAnimation();
            question4.setVisibility(View.GONE);
            goti4.setImageResource(R.mipmap.goti);

            disableAllQuestionMarks();

            if(goticount==1)
                useroldpos1="p4";
            else if(goticount==2)
                useroldpos2="p4";
            else if(goticount==3)
                useroldpos3="p4";

            if(userBeadslist.size()>2)
                checkUserWinningConditions();
            else
                startAutoPlay();
        }

    }

    /**
     * Same as questionClicked1 for p5; AutoGoatonQuestion calls it directly to take the centre
     * with Alpha's first bead when the user has not taken it.
     */
    private void questionClicked5(){

        postaken5=true;

        playGoatMoveSound();

        goti5.setVisibility(View.VISIBLE);
        if(isAutoPlay)
        {
            oppositionBeadslist.add("p5");
            goti5.setImageResource(R.mipmap.goti2);
            if(oppositionBeadslist.size()>2)
                checkOppositionWinningConditions();
            else
                enableAllQuestionMarks();
        }
        else
        {

            if(timer5!=null)
                timer5.cancel();
            userBeadslist.add("p5");
            question5.clearAnimation();
            question5.setVisibility(View.GONE);
            goti5.setImageResource(R.mipmap.goti);

            disableAllQuestionMarks();

            if(goticount==1)
                useroldpos1="p5";
            else if(goticount==2)
                useroldpos2="p5";
            else if(goticount==3)
                useroldpos3="p5";

            if(userBeadslist.size()>2)
                checkUserWinningConditions();
            else
                startAutoPlay();
        }

    }

    /**
     * Same as questionClicked1 for p6; Alpha's rules pick it for Alpha pairs p5 and p4 or p3 and
     * p9.
     */
    private void questionClicked6(){

        postaken6=true;

        playGoatMoveSound();

        goti6.setVisibility(View.VISIBLE);

        if(isAutoPlay)
        {
            oppositionBeadslist.add("p6");
            goti6.setImageResource(R.mipmap.goti2);
            if(oppositionBeadslist.size()>2)
                checkOppositionWinningConditions();
            else
                enableAllQuestionMarks();
        }
        else
        {

            if(timer6!=null)
                timer6.cancel();
            userBeadslist.add("p6");
            question6.clearAnimation();
            question6.setVisibility(View.GONE);
            goti6.setImageResource(R.mipmap.goti);

            disableAllQuestionMarks();

            if(goticount==1)
                useroldpos1="p6";
            else if(goticount==2)
                useroldpos2="p6";
            else if(goticount==3)
                useroldpos3="p6";

            if(userBeadslist.size()>2)
                checkUserWinningConditions();
            else
                startAutoPlay();
        }

    }

    /**
     * Same as questionClicked1 for p7; Alpha's rules pick it for Alpha pairs p5 and p3, p9 and p8,
     * or p4 and p1.
     */
    private void questionClicked7(){

        postaken7=true;

        playGoatMoveSound();

        goti7.setVisibility(View.VISIBLE);

        if(isAutoPlay)
        {
            oppositionBeadslist.add("p7");
            goti7.setImageResource(R.mipmap.goti2);
            if(oppositionBeadslist.size()>2)
                checkOppositionWinningConditions();
            else
                enableAllQuestionMarks();
        }
        else
        {

            if(timer7!=null)
                timer7.cancel();
            userBeadslist.add("p7");
            question7.clearAnimation();
            question7.setVisibility(View.GONE);
            goti7.setImageResource(R.mipmap.goti);

            disableAllQuestionMarks();

            if(goticount==1)
                useroldpos1="p7";
            else if(goticount==2)
                useroldpos2="p7";
            else if(goticount==3)
                useroldpos3="p7";

            if(userBeadslist.size()>2)
                checkUserWinningConditions();
            else
                startAutoPlay();
        }

    }

    /**
     * Same as questionClicked1 for p8; Alpha's rules pick it for Alpha pairs p5 and p2 or p9 and
     * p7.
     */
    private void questionClicked8(){

        postaken8=true;

        playGoatMoveSound();

        goti8.setVisibility(View.VISIBLE);

        if(isAutoPlay)
        {
            oppositionBeadslist.add("p8");
            goti8.setImageResource(R.mipmap.goti2);
            if(oppositionBeadslist.size()>2)
                checkOppositionWinningConditions();
            else
                enableAllQuestionMarks();
        }
        else
        {

            if(timer8!=null)
                timer8.cancel();
            userBeadslist.add("p8");
            question8.clearAnimation();
            question8.setVisibility(View.GONE);
            goti8.setImageResource(R.mipmap.goti);

            disableAllQuestionMarks();

            if(goticount==1)
                useroldpos1="p8";
            else if(goticount==2)
                useroldpos2="p8";
            else if(goticount==3)
                useroldpos3="p8";

            if(userBeadslist.size()>2)
                checkUserWinningConditions();
            else
                startAutoPlay();
        }

    }

    /**
     * Same as questionClicked1 for p9; Alpha's rules pick it for Alpha pairs p5 and p1, p3 and p6,
     * or p8 and p7.
     */
    private void questionClicked9(){

        postaken9=true;

        playGoatMoveSound();

        goti9.setVisibility(View.VISIBLE);

        if(isAutoPlay)
        {
            oppositionBeadslist.add("p9");
            goti9.setImageResource(R.mipmap.goti2);
            if(oppositionBeadslist.size()>2)
                checkOppositionWinningConditions();
            else
                enableAllQuestionMarks();
        }
        else
        {

            if(timer9!=null)
                timer9.cancel();
            userBeadslist.add("p9");
            question9.clearAnimation();
            question9.setVisibility(View.GONE);
            goti9.setImageResource(R.mipmap.goti);

            disableAllQuestionMarks();

            if(goticount==1)
                useroldpos1="p9";
            else if(goticount==2)
                useroldpos2="p9";
            else if(goticount==3)
                useroldpos3="p9";

            if(userBeadslist.size()>2)
                checkUserWinningConditions();
            else
                startAutoPlay();
        }

    }

    /**
     * Moves Alpha's bead from oldpos to newPos: it clears the old cell's flag, adds the new cell,
     * sets its flag and starts the slide whose end draws the bead and runs Alpha's win check. The
     * caller must pass a pair that checkifGoatcanMove allows, because only those pairs have a
     * branch with a slide. isAutoPlay is still true here, and the slide's end callback relies on
     * that.
     */
    private void moveGoatToNextPositionAuto(String oldpos, String newPos){

        // The target is also kept in a field that GoatsRandomPlacements writes too.
        oppositionnewpos=newPos;

        if(oldpos.equalsIgnoreCase("p1")){

            postaken1=false;

            playGoatMoveSound();

            oppositionBeadslist.add(oppositionnewpos);
            if(oppositionnewpos.equalsIgnoreCase("p2")){
                postaken2=true;
                animationfromg1tog2();
            }else if(oppositionnewpos.equalsIgnoreCase("p5")){
                postaken5=true;
                animationfromg1tog5();
            }else if(oppositionnewpos.equalsIgnoreCase("p4")){
                postaken4=true;
                animationfromg1tog4();
            }
        }else if(oldpos.equalsIgnoreCase("p2")) {

            postaken2=false;

            playGoatMoveSound();

            oppositionBeadslist.add(oppositionnewpos);
            if(oppositionnewpos.equalsIgnoreCase("p3")){
                postaken3=true;
                animationfromg2tog3();
            }else if(oppositionnewpos.equalsIgnoreCase("p5")){
                postaken5=true;
                animationfromg2tog5();
            }else if(oppositionnewpos.equalsIgnoreCase("p1")){
                postaken1=true;
                animationfromg2tog1();
            }

        } else if(oldpos.equalsIgnoreCase("p3")) {

            postaken3=false;

            playGoatMoveSound();

            oppositionBeadslist.add(oppositionnewpos);
            if(oppositionnewpos.equalsIgnoreCase("p2")){
                postaken2=true;
                animationfromg3tog2();
            }else if(oppositionnewpos.equalsIgnoreCase("p5")){
                postaken5=true;
                animationfromg3tog5();
            }else if(oppositionnewpos.equalsIgnoreCase("p6")){
                postaken6=true;
                animationfromg3tog6();
            }

        } else if(oldpos.equalsIgnoreCase("p4")) {

            postaken4=false;

            playGoatMoveSound();

            oppositionBeadslist.add(oppositionnewpos);
            if(oppositionnewpos.equalsIgnoreCase("p1")){
                postaken1=true;
                animationfromg4tog1();
            }else if(oppositionnewpos.equalsIgnoreCase("p5")){
                postaken5=true;
                animationfromg4tog5();
            }else if(oppositionnewpos.equalsIgnoreCase("p7")){
                postaken7=true;
                animationfromg4tog7();
            }

        } else if(oldpos.equalsIgnoreCase("p5")) {

            postaken5=false;

            playGoatMoveSound();

            oppositionBeadslist.add(oppositionnewpos);
            if(oppositionnewpos.equalsIgnoreCase("p1")){
                postaken1=true;
                animationfromg5tog1();
            }else if(oppositionnewpos.equalsIgnoreCase("p2")){
                postaken2=true;
                animationfromg5tog2();
            }else if(oppositionnewpos.equalsIgnoreCase("p3")){
                postaken3=true;
                animationfromg5tog3();
            }else if(oppositionnewpos.equalsIgnoreCase("p4")){
                postaken4=true;
                animationfromg5tog4();
            }else if(oppositionnewpos.equalsIgnoreCase("p6")){
                postaken6=true;
                animationfromg5tog6();
            }else if(oppositionnewpos.equalsIgnoreCase("p7")){
                postaken7=true;
                animationfromg5tog7();
            }else if(oppositionnewpos.equalsIgnoreCase("p8")){
                postaken8=true;
                animationfromg5tog8();
            }else if(oppositionnewpos.equalsIgnoreCase("p9")){
                postaken9=true;
                animationfromg5tog9();
            }

        } else if(oldpos.equalsIgnoreCase("p6")) {

            postaken6=false;

            playGoatMoveSound();

            oppositionBeadslist.add(oppositionnewpos);
            if(oppositionnewpos.equalsIgnoreCase("p3")){
                postaken3=true;
                animationfromg6tog3();
            }else if(oppositionnewpos.equalsIgnoreCase("p5")){
                postaken5=true;
                animationfromg6tog5();
            }else if(oppositionnewpos.equalsIgnoreCase("p9")){
                postaken9=true;
                animationfromg6tog9();
            }

        } else if(oldpos.equalsIgnoreCase("p7")) {

            postaken7=false;

            playGoatMoveSound();

            oppositionBeadslist.add(oppositionnewpos);
            if(oppositionnewpos.equalsIgnoreCase("p4")){
                postaken4=true;
                animationfromg7tog4();
            }else if(oppositionnewpos.equalsIgnoreCase("p5")){
                postaken5=true;
                animationfromg7tog5();
            }else if(oppositionnewpos.equalsIgnoreCase("p8")){
                postaken8=true;
                animationfromg7tog8();
            }

        } else if(oldpos.equalsIgnoreCase("p8")) {

            postaken8=false;

            playGoatMoveSound();

            oppositionBeadslist.add(oppositionnewpos);
            if(oppositionnewpos.equalsIgnoreCase("p7")){
                postaken7=true;
                animationfromg8tog7();
            }else if(oppositionnewpos.equalsIgnoreCase("p5")){
                postaken5=true;
                animationfromg8tog5();
            }else if(oppositionnewpos.equalsIgnoreCase("p9")){
                postaken9=true;
                animationfromg8tog9();
            }

        } else if(oldpos.equalsIgnoreCase("p9")) {

            postaken9=false;

            playGoatMoveSound();

            oppositionBeadslist.add(oppositionnewpos);
            if(oppositionnewpos.equalsIgnoreCase("p6")){
                postaken6=true;
                animationfromg9tog6();
            }else if(oppositionnewpos.equalsIgnoreCase("p5")){
                postaken5=true;
                animationfromg9tog5();
            }else if(oppositionnewpos.equalsIgnoreCase("p8")){
                postaken8=true;
                animationfromg9tog8();
            }

        }


        // The old cell leaves the list after the new one is added and before the slide ends, so
        // the end-of-move win check sees the new layout.
        oppositionBeadslist.remove(oldpos);

    }
    ListenerRegistration firestoreListener;

    // Picks a random opposition bead and a random target position, retrying until the move is legal.
    private void GoatsRandomPlacements() {
        Random rand = new Random();
        // An index from 0 to 2 picks one of Alpha's three beads, which it has once its three
        // placements are done.
        int randomnumberCoat = rand.nextInt(3);
        String oppositionbead = oppositionBeadslist.get(randomnumberCoat);
        MyArrayList oppcanmove = checkifGoatcanMove(oppositionbead);
        // Any of the nine cells can be drawn, not only neighbours, so many draws are rejected;
        // each retry draws a new bead and a new cell.
        int randomnumber = rand.nextInt(9) + 1;
        oppositionnewpos = "p" + randomnumber;
        // Example: bead p1, whose neighbours are p2, p4 and p5: a draw of 4 is accepted only if p4
        // is free, while a draw of 7 leads to a retry.
        if (oppcanmove.contains(oppositionnewpos) & !oppositionBeadslist.contains(oppositionnewpos) & !userBeadslist.contains(oppositionnewpos)) {

        } else {
            // Returning right after the retry keeps the rejected pair from also being applied.
            GoatsRandomPlacements();
            return;
        }
        if (oppositionbead.equalsIgnoreCase("p1")) {
            postaken1 = false;
            playGoatMoveSound();
            oppositionBeadslist.add(oppositionnewpos);
            if (oppositionnewpos.equalsIgnoreCase("p2")) {
                postaken2 = true;
                animationfromg1tog2();
            } else if (oppositionnewpos.equalsIgnoreCase("p5")) {
                postaken5 = true;
                animationfromg1tog5();
            } else if (oppositionnewpos.equalsIgnoreCase("p4")) {
                postaken4 = true;
                animationfromg1tog4();
            }
        } else if (oppositionbead.equalsIgnoreCase("p2")) {

            postaken2 = false;
            playGoatMoveSound();
            oppositionBeadslist.add(oppositionnewpos);
            if (oppositionnewpos.equalsIgnoreCase("p3")) {
                postaken3 = true;
                animationfromg2tog3();
            } else if (oppositionnewpos.equalsIgnoreCase("p5")) {
                postaken5 = true;
                animationfromg2tog5();
            } else if (oppositionnewpos.equalsIgnoreCase("p1")) {
                postaken1 = true;
                animationfromg2tog1();
            }

        } else if (oppositionbead.equalsIgnoreCase("p3")) {
            postaken3 = false;
            playGoatMoveSound();
            oppositionBeadslist.add(oppositionnewpos);
            if (oppositionnewpos.equalsIgnoreCase("p2")) {
                postaken2 = true;
                animationfromg3tog2();
            } else if (oppositionnewpos.equalsIgnoreCase("p5")) {
                postaken5 = true;
                animationfromg3tog5();
            } else if (oppositionnewpos.equalsIgnoreCase("p6")) {
                postaken6 = true;
                animationfromg3tog6();
            }

        } else if (oppositionbead.equalsIgnoreCase("p4")) {
            postaken4 = false;
            playGoatMoveSound();
            oppositionBeadslist.add(oppositionnewpos);
            if (oppositionnewpos.equalsIgnoreCase("p1")) {
                postaken1 = true;
                animationfromg4tog1();
            } else if (oppositionnewpos.equalsIgnoreCase("p5")) {
                postaken5 = true;
                animationfromg4tog5();
            } else if (oppositionnewpos.equalsIgnoreCase("p7")) {
                postaken7 = true;
                animationfromg4tog7();
            }
        } else if (oppositionbead.equalsIgnoreCase("p5")) {
            postaken5 = false;
            playGoatMoveSound();
            oppositionBeadslist.add(oppositionnewpos);
            if (oppositionnewpos.equalsIgnoreCase("p1")) {
                postaken1 = true;
                animationfromg5tog1();
            } else if (oppositionnewpos.equalsIgnoreCase("p2")) {
                postaken2 = true;
                animationfromg5tog2();
            } else if (oppositionnewpos.equalsIgnoreCase("p3")) {
                postaken3 = true;
                animationfromg5tog3();
            } else if (oppositionnewpos.equalsIgnoreCase("p4")) {
                postaken4 = true;
                animationfromg5tog4();
            } else if (oppositionnewpos.equalsIgnoreCase("p6")) {
                postaken6 = true;
                animationfromg5tog6();
            } else if (oppositionnewpos.equalsIgnoreCase("p7")) {
                postaken7 = true;
                animationfromg5tog7();
            } else if (oppositionnewpos.equalsIgnoreCase("p8")) {
                postaken8 = true;
                animationfromg5tog8();
            } else if (oppositionnewpos.equalsIgnoreCase("p9")) {
                postaken9 = true;
                animationfromg5tog9();
            }

        } else if (oppositionbead.equalsIgnoreCase("p6")) {
            postaken6 = false;
            playGoatMoveSound();
            oppositionBeadslist.add(oppositionnewpos);
            if (oppositionnewpos.equalsIgnoreCase("p3")) {
                postaken3 = true;
                animationfromg6tog3();
            } else if (oppositionnewpos.equalsIgnoreCase("p5")) {
                postaken5 = true;
                animationfromg6tog5();
            } else if (oppositionnewpos.equalsIgnoreCase("p9")) {
                postaken9 = true;
                animationfromg6tog9();
            }

        } else if (oppositionbead.equalsIgnoreCase("p7")) {
            postaken7 = false;
            playGoatMoveSound();
            oppositionBeadslist.add(oppositionnewpos);
            if (oppositionnewpos.equalsIgnoreCase("p4")) {
                postaken4 = true;
                animationfromg7tog4();
            } else if (oppositionnewpos.equalsIgnoreCase("p5")) {
                postaken5 = true;
                animationfromg7tog5();
            } else if (oppositionnewpos.equalsIgnoreCase("p8")) {
                postaken8 = true;
                animationfromg7tog8();
            }
        } else if (oppositionbead.equalsIgnoreCase("p8")) {
            postaken8 = false;
            playGoatMoveSound();
            oppositionBeadslist.add(oppositionnewpos);
            if (oppositionnewpos.equalsIgnoreCase("p7")) {
                postaken7 = true;
                animationfromg8tog7();
            } else if (oppositionnewpos.equalsIgnoreCase("p5")) {
                postaken5 = true;
                animationfromg8tog5();
            } else if (oppositionnewpos.equalsIgnoreCase("p9")) {
                postaken9 = true;
                animationfromg8tog9();
            }

        } else if (oppositionbead.equalsIgnoreCase("p9")) {
            postaken9 = false;
            playGoatMoveSound();
            oppositionBeadslist.add(oppositionnewpos);
            if (oppositionnewpos.equalsIgnoreCase("p6")) {
                postaken6 = true;
                animationfromg9tog6();
            } else if (oppositionnewpos.equalsIgnoreCase("p5")) {
                postaken5 = true;
                animationfromg9tog5();
            } else if (oppositionnewpos.equalsIgnoreCase("p8")) {
                postaken8 = true;
                animationfromg9tog8();
            }

        }

        // The old cell leaves the list after the new one is added, as in
        // moveGoatToNextPositionAuto.
        oppositionBeadslist.remove(oppositionbead);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Globals.showAd = true;

        // Open dialogs are dismissed so they do not outlive the activity's window.
        if (alertDialogSecondary != null) {
            alertDialogSecondary.dismiss();
            alertDialogSecondary = null;
        }
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
        if (firestoreListener != null) {
            firestoreListener.remove();
        }
        if (boxTimer != null) {
            boxTimer.cancel();
        }
        // Cancels the nine question-mark timers, whose tasks would otherwise keep posting bounces
        // to this activity.
        disableAllQuestionMarks();
        // Drops a pending Alpha move so it never runs after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
    /**
     * Plays the move sound if the Sound preference was on at start; a new MyPlayer is created for
     * each sound.
     */
    private void playGoatMoveSound() {
        if (issound) {
            MyPlayer myPlayer = new MyPlayer();
            myPlayer.PlayMusic(OnePlayerActivity.this, "arrange_cards");
        }
    }
    /**
     * Marks Alpha's turn: Alpha's goti2 background glows and the user's goes plain, and
     * myturnSound does the reverse, so exactly one side glows.
     */
    private void oppturnSound() {

        secoundimageBackground.setBackground(getResources().getDrawable(R.mipmap.goti2bgglow));
        selfimageBackground.setBackground(getResources().getDrawable(R.mipmap.gotibg));


        if (issound) {
            MyPlayer myPlayer = new MyPlayer();
            myPlayer.PlayMusic(OnePlayerActivity.this, "opp_turn");
        }
    }
    @Override
    public void onPrepared(MediaPlayer mp) {
        // Starts playback as soon as a MediaPlayer that uses this listener has prepared.
        mp.start();
    }
    private void myturnSound() {
        secoundimageBackground.setBackground(getResources().getDrawable(R.mipmap.goti2bg));
        selfimageBackground.setBackground(getResources().getDrawable(R.mipmap.gotibgglow));
        if (issound) {
            MyPlayer myPlayer = new MyPlayer();
            myPlayer.PlayMusic(OnePlayerActivity.this, "my_turn");
        }
    }
    /**
     * Click sound used by the quit dialog's buttons, with the same preference check as the others.
     */
    private void clickSound() {
        if (issound) {
            MyPlayer myPlayer = new MyPlayer();
            myPlayer.PlayMusic(OnePlayerActivity.this, "click");
        }
    }
    /**
     * Each animationfromgXtogY starts the prebuilt slide on the source bead; the target bead view,
     * already laid out at its own cell, is shown by the slide's end callback.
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

    /**
     * goti1 to goti4 moves down by ytoDeltaPositive, 200 px by default.
     */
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

    /**
     * goti1 to goti5 is a diagonal, moving in both axes: by default 220 px right and 200 px down.
     */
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

    /**
     * Builds all 32 move animations, one for each direction of every pair of neighbouring cells.
     * The set covers the 12 straight edges of the 3x3 grid and only the 4 diagonals through goti5,
     * so 24 + 8 = 32, and there is no diagonal such as goti2 to goti4. Each TranslateAnimation
     * copies the delta fields when it is built. Any change made by setMoveDistances must happen before
     * this runs, or the moves keep the default 220/200 distances.
     */
    private void initiazlizeAnimations() {
        //goti5 to goti4
        animation32 = new TranslateAnimation(0, xtoDeltaNegative, 0, 0);
        // Moves 220 px left with no vertical change over 1000 ms by default, or 410 px on a wide
        // screen.
        animation32.setDuration(duration);
        // With fill-after off, the view snaps back to its own cell when the slide ends; the end
        // callback then hides it and shows the target cell's view, so the bead appears to arrive.
        animation32.setFillAfter(false);
        animation32.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // goti5 is cleared and hidden, and goti4, a separate view laid out at p4, takes
                // its place.
                goti5.clearAnimation();
                goti5.setVisibility(View.GONE);
                goti4.setVisibility(View.VISIBLE);
                // isAutoPlay is still true during Alpha's moves and false during the user's, so it
                // picks both the bead image and whose win check runs.
                if (isAutoPlay) {
                    goti4.setImageResource(R.mipmap.goti2);
                    // Without a win the user's turn follows, in the move phase once the user has
                    // three beads.
                    checkOppositionWinningConditions();
                } else {
                    goti4.setImageResource(R.mipmap.goti);
                    // Without a win the turn passes to Alpha through startAutoPlay.
                    checkUserWinningConditions();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        //goti4 to goti5
        animation31 = new TranslateAnimation(0, xtoDeltaPositive, 0, 0);
        // Moves 220 px right by default.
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
        // Moves 220 px left and 200 px down by default.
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
        // Moves 220 px right and 220 px up by default, since the upward step is set separately
        // from the downward one.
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
        // Moves 200 px down by default.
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
        // Moves 220 px up by default.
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
        // Moves 220 px right and 200 px down by default.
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
        // Moves 220 px left and 220 px up by default.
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
        // Moves 220 px right by default.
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
        // Moves 220 px left by default.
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
        // Moves 220 px right and 220 px up by default.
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
        // Moves 220 px left and 200 px down by default.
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
        // Moves 220 px up by default.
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
        // Moves 200 px down by default.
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
        // Moves 220 px left and 220 px up by default.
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
        // Moves 220 px right and 200 px down by default; on a wide screen both become 410.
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
        // Moves 220 px left by default.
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
        // Moves 220 px left by default.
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
        // Moves 220 px up by default.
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
        // Moves 220 px up by default.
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
        // Moves 220 px right by default.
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
        // Moves 220 px right by default.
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
        // Moves 220 px right by default.
        animation1.setDuration(duration);
        animation1.setFillAfter(false);
        animation1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The same end pattern as every other slide: clear, hide the source, show the
                // target, then pick the image and win check by isAutoPlay.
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
        // Moves 220 px right by default.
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
        // Moves 200 px down by default.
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
        // Moves 200 px down by default.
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
        // Moves 220 px left by default.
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
        // Moves 220 px left by default.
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
        // Moves 220 px up by default.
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
        // Moves 220 px up by default.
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
        // Moves 200 px down by default.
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
        // Moves 200 px down by default.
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
     * Sets every step to 410 px when the longer side of the display is over 990 px. It uses the
     * real size, which includes system bars, on API 19 and up, and the usable size before that.
     */
    private void setMoveDistances() {
        try {
            Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
            Point size = new Point();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                display.getRealSize(size);
            } else {
                display.getSize(size);
            }
            long width;
            int height;
            // The width is taken as the longer side in either orientation: a 1080x1920 portrait
            // screen gives 1920, which is above 990, so all four steps become 410, while an
            // 800x480 screen keeps the 220/200 defaults.
            if (size.y > size.x) {
                width = size.y;
                height = size.x;
            } else {
                width = size.x;
                height = size.y;
            }

            // Larger screens need longer moves between board positions
            if (width > 990) {
                xtoDeltaPositive = 410;
                xtoDeltaNegative = -410;
                ytoDeltaPositive = 410;
                ytoDeltaNegative = -410;
            }


        } catch (Exception e) {
            // On any failure the default distances stay in place.
            e.printStackTrace();
        }
    }

    /**
     * Shows a custom confirm box with the given message. The done button drops Alpha's pending
     * move and closes the activity, while cancel only closes the box. setCancelable(false) stops
     * back presses and outside taps from dismissing it, so one of the two buttons must be used.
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
            // A transparent window background lets the inflated layout's own shape show instead of
            // the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            rl_done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickSound();
                    dialog.cancel();
                    // Removing the queued callbacks before finish keeps a pending Alpha move from
                    // running while the activity closes.
                    handler.removeCallbacksAndMessages(null);
                    finish();
                }
            });
            rl_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickSound();
                    dialog.cancel();
                }
            });
            dialog.setCancelable(false);
            dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back never reaches super, so it cannot leave the game directly; only the dialog's done
        // button finishes the activity.
        globalDialog("Are you sure, you want to quit game?");
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false tells MediaPlayer the error was not handled, so a registered completion
        // listener is then called.
        return false;
    }

    ListenerRegistration a;
}

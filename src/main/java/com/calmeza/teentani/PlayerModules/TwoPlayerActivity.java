package com.calmeza.teentani.PlayerModules;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

import java.util.Random;
import java.util.Timer;

// Two-player board game screen: sets up the views, animations, timers and player names,
// wires the question-mark clicks, and lists the positions reachable from a given position.
public class TwoPlayerActivity extends LocalizationActivity {

    /**
     * Pieces placed so far by the first player, capped at three by the click handlers.
     */
    private int goticount = 0;
    private ImageView goti1, goti2, goti3, goti4, goti5, goti6, goti7, goti8, goti9;
    private ImageView question1, question2, question3, question4, question5, question6, question7, question8, question9;
    private ImageView profile2;
    private ImageView goticolor, goticolorai;
    /**
     * Pieces placed so far by the second player, capped at three in the same way.
     */
    private int goticountOpposition = 0;
    private TextView player1Text, player2Text;
    private TextView topPlayerTurn, lowerPlayerTurn;
    private RelativeLayout selfimageBackground, secoundimageBackground;
    private Animation clickanim;

    private long xtoDeltaPositive = 210;
    private long xtoDeltaNegative = -210;
    private long ytoDeltaPositive = 210;
    private long ytoDeltaNegative = -210;
    private long duration = 1200;
    private long animduration = 1000;
    private long timerDuration = 1000;
    /**
     * Sound preference. It is overwritten in onCreate from the stored "Sound" value.
     */
    Boolean soundEnabled = true;
    /**
     * One occupied flag per board position p1 to p9. They are set when a piece is placed on a
     * question mark.
     */
    private Boolean postaken1 = false, postaken4 = false, postaken2 = false, postaken3 = false, postaken5 = false, postaken6 = false, postaken7 = false, postaken8 = false, postaken9 = false;
    /**
     * False means the first player is acting. The click handlers read this flag to choose which
     * counter and which position field to update.
     */
    private Boolean isSecondPlayer = false;
    private Boolean isWinningDialog = false;
    /**
     * Set to true once a player with three pieces clicks a question mark, which starts the moving
     * phase.
     */
    private Boolean isgoatEnabled = false;
    private Timer gotitimer1, gotitimer2, gotitimer3, gotitimer4,
            gotitimer5, gotitimer6, gotitimer7, gotitimer8, gotitimer9;
    private Timer timer1, timer2, timer3, timer4,
            timer5, timer6, timer7, timer8, timer9;
    private Timer secondTimer, selfTimer;
    /**
     * Bead lists for each side. They start empty in onCreate.
     */
    private MyArrayList oppositionBeadslist, userBeadslist;

    /**
     * Earlier positions for each side, empty until set.
     */
    private String oppsitionoldpos1 = "", oppsitionoldpos2 = "", oppsitionoldpos3 = "";
    private String useroldpos1 = "", useroldpos2 = "", useroldpos3 = "";

    /**
     * Last position chosen by each side, as "p1" to "p9". The same fields are reused for placing
     * and for moving.
     */
    private String usernewpos = "", oppositionnewpos = "";
    private String whoWin = "";
    private Animation myAnim2;
    private Animation animation1, animation2, animation3, animation4, animation5, animation6, animation7, animation8, animation9, animation10, animation11, animation12,
            animation13, animation14, animation15, animation16, animation17, animation18, animation19, animation20, animation21, animation22, animation23, animation24, animation25,
            animation26, animation27, animation28, animation29, animation30, animation31, animation32;
    private String playerOneName, playerTwoName;
    private SharedPreferences sharedPreferences;
    ListenerRegistration listenerRegistration;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /** Full screen for this activity */
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The layout must be set before any findViewById call below, or those calls return null.
        setContentView(R.layout.two_players);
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
        topPlayerTurn = findViewById(R.id.changeplayerName);
        lowerPlayerTurn = findViewById(R.id.changeplayerName2);

        selfimageBackground = findViewById(R.id.dummy34);
        secoundimageBackground = findViewById(R.id.dummy33);
        goticolor = findViewById(R.id.gotipoint);
        goticolorai = findViewById(R.id.gotipoint2);

        /** Loading the AdMob ad */
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Sound stays on unless a stored "Sound" value turns it off, because true is the default
        // when the key is missing.
        sharedPreferences = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        soundEnabled = sharedPreferences.getBoolean("Sound", true);

        oppositionBeadslist = new MyArrayList();
        userBeadslist = new MyArrayList();
        Intent intent = getIntent();
        // getStringExtra returns null when the caller did not pass the extra. String concatenation
        // then makes the turn label read "null turn".
        playerOneName = intent.getStringExtra("player1");
        playerTwoName = intent.getStringExtra("player2");
        player1Text.setText(playerOneName);
        player2Text.setText(playerTwoName);
        topPlayerTurn.setText(playerOneName + " turn");
        lowerPlayerTurn.setText(playerTwoName + " turn");

        // Both the bounce and the slow bounce animation share this one interpolator instance.
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
        /** Loading Animations */
        myAnim2 = AnimationUtils.loadAnimation(this, R.anim.bounce);
        myAnim2.setInterpolator(interpolator);
        clickanim = AnimationUtils.loadAnimation(this, R.anim.slowbounce);
        clickanim.setInterpolator(interpolator);

        timerfunc1();
        timerfunc2();
        timerfunc3();
        timerfunc4();
        timerfunc5();
        timerfunc6();
        timerfunc7();
        timerfunc8();
        timerfunc9();
        // The first player's background and marker use the goti images, the second player's use
        // goti2. These are swapped on the two marker views.
        selfimageBackground.setBackground(getResources().getDrawable(R.mipmap.gotibg));
        secoundimageBackground.setBackground(getResources().getDrawable(R.mipmap.goti2bg));
        goticolor.setImageResource(R.mipmap.goti2);
        goticolorai.setImageResource(R.mipmap.goti);

        // Randomly pick which player starts
        Random random = new Random();
        // Either player may start, with equal chance. Exactly one of the two turn methods runs
        // here.
        boolean coinflip = random.nextBoolean();
        if (coinflip) {
            firstPlayerTurn();
        } else {
            secondPlayerTurn();
        }

        /** Calling show Admob Banner Ad */
        showBannerad();
        /** Calling Question Clicks function */
        questionsClicks();
        // These run after the starting turn is picked, so the first player is already set before
        // any click or piece listener exists.
        setgoatsclicklisteners();
        initiazlizeAnimations();
    }

    /**
     * Attaches one click listener to each of the nine question marks. All nine follow the same
     * three-way rule, differing only in the position name, the postaken flag and the
     * questionClicked method they use.
     */
    private void questionsClicks() {
        question1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Placement rule shared by all nine question marks: each side may place at most
                // three pieces. goticount counts the first player's pieces and goticountOpposition
                // counts the second player's. The single & evaluates both sides, but neither side
                // has an effect, so the result is the same as &&.
                if (!isSecondPlayer & goticount < 3) {
                    // Marks the position as occupied before the counter and the new position
                    // change, so questionClicked1 already sees it taken.
                    postaken1 = true;
                    goticount++;
                    usernewpos = "p1";
                    questionClicked1();
                } else if (isSecondPlayer & goticountOpposition < 3) {
                    postaken1 = true;
                    goticountOpposition++;
                    oppositionnewpos = "p1";
                    questionClicked1();
                } else {
                    // Reached once the current player already has three pieces. The click no
                    // longer places anything: postaken stays unchanged and no counter is
                    // incremented. It switches to the moving phase, closes all question marks, and
                    // records the clicked position as the current player's target.
                    isgoatEnabled = true;
                    disableAllQuestionMarks();
                    if (isSecondPlayer) {
                        oppositionnewpos = "p1";
                    } else {
                        usernewpos = "p1";
                    }
                }
            }
        });
        question2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isSecondPlayer & goticount < 3) {
                    postaken2 = true;
                    goticount++;
                    usernewpos = "p2";
                    questionClicked2();
                } else if (isSecondPlayer & goticountOpposition < 3) {
                    postaken2 = true;
                    goticountOpposition++;
                    oppositionnewpos = "p2";
                    questionClicked2();
                } else {
                    isgoatEnabled = true;
                    disableAllQuestionMarks();
                    if (isSecondPlayer) {
                        oppositionnewpos = "p2";
                    } else {
                        usernewpos = "p2";
                    }
                }
            }
        });
        question3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isSecondPlayer & goticount < 3) {
                    postaken3 = true;
                    goticount++;
                    usernewpos = "p3";
                    questionClicked3();
                } else if (isSecondPlayer & goticountOpposition < 3) {
                    postaken3 = true;
                    goticountOpposition++;
                    oppositionnewpos = "p3";
                    questionClicked3();
                } else {
                    isgoatEnabled = true;
                    disableAllQuestionMarks();
                    if (isSecondPlayer) {
                        oppositionnewpos = "p3";
                    } else {
                        usernewpos = "p3";
                    }
                }
            }
        });
        question4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isSecondPlayer & goticount < 3) {
                    postaken4 = true;
                    goticount++;
                    usernewpos = "p4";
                    questionClicked4();
                } else if (isSecondPlayer & goticountOpposition < 3) {
                    postaken4 = true;
                    goticountOpposition++;
                    oppositionnewpos = "p4";
                    questionClicked4();
                } else {
                    isgoatEnabled = true;
                    disableAllQuestionMarks();
                    if (isSecondPlayer) {

                        oppositionnewpos = "p4";
                    } else {
                        usernewpos = "p4";
                    }
                }
            }
        });
        question5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isSecondPlayer & goticount < 3) {
                    postaken5 = true;
                    goticount++;
                    usernewpos = "p5";
                    questionClicked5();
                } else if (isSecondPlayer & goticountOpposition < 3) {
                    postaken5 = true;
                    goticountOpposition++;
                    oppositionnewpos = "p5";
                    questionClicked5();
                } else {
                    isgoatEnabled = true;
                    disableAllQuestionMarks();
                    if (isSecondPlayer) {
                        oppositionnewpos = "p5";
                    } else {
                        usernewpos = "p5";
                    }
                }
            }
        });
        question6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isSecondPlayer & goticount < 3) {
                    postaken6 = true;
                    goticount++;
                    usernewpos = "p6";
                    questionClicked6();
                } else if (isSecondPlayer & goticountOpposition < 3) {
                    postaken6 = true;
                    goticountOpposition++;
                    oppositionnewpos = "p6";
                    questionClicked6();
                } else {
                    isgoatEnabled = true;
                    disableAllQuestionMarks();
                    if (isSecondPlayer) {
                        oppositionnewpos = "p6";
                    } else {
                        usernewpos = "p6";
                    }
                }
            }
        });
        question7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isSecondPlayer & goticount < 3) {
                    postaken7 = true;
                    goticount++;
                    usernewpos = "p7";
                    questionClicked7();
                } else if (isSecondPlayer & goticountOpposition < 3) {
                    postaken7 = true;
                    goticountOpposition++;
                    oppositionnewpos = "p7";
                    questionClicked7();
                } else {
                    isgoatEnabled = true;
                    disableAllQuestionMarks();
                    if (isSecondPlayer) {
                        oppositionnewpos = "p7";
                    } else {
                        usernewpos = "p7";
                    }
                }
            }
        });
        question8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isSecondPlayer & goticount < 3) {
                    postaken8 = true;
                    goticount++;
                    usernewpos = "p8";
                    questionClicked8();
                } else if (isSecondPlayer & goticountOpposition < 3) {
                    postaken8 = true;
                    goticountOpposition++;
                    oppositionnewpos = "p8";
                    questionClicked8();
                } else {
                    isgoatEnabled = true;
                    disableAllQuestionMarks();
                    if (isSecondPlayer) {
                        oppositionnewpos = "p8";
                    } else {
                        usernewpos = "p8";
                    }
                }
            }
        });
        question9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isSecondPlayer & goticount < 3) {
                    postaken9 = true;
                    goticount++;
                    usernewpos = "p9";
                    questionClicked9();
                } else if (isSecondPlayer & goticountOpposition < 3) {
                    postaken9 = true;
                    goticountOpposition++;
                    oppositionnewpos = "p9";
                    questionClicked9();
                } else {
                    isgoatEnabled = true;
                    disableAllQuestionMarks();
                    if (isSecondPlayer) {
                        oppositionnewpos = "p9";
                    } else {
                        usernewpos = "p9";
                    }
                }
            }
        });
    }

    /**
     * Lists the positions a piece on the given position can move to. Corners connect to their two
     * neighbouring edge positions plus p5, edges connect to their two neighbouring corners plus
     * p5, and p5 connects to all eight others. For example, "p4" gives p1, p7, p5. Matching
     * ignores case, so "P4" gives the same list. Any other string gives an empty list, and a null
     * argument throws a NullPointerException from equalsIgnoreCase. Each call returns a new list,
     * so callers may change it freely.
     */
    private MyArrayList checkifGoatcanMove(String newposition) {

        MyArrayList myArrayList = new MyArrayList();
        if (newposition.equalsIgnoreCase("p1")) {
            myArrayList.add("p2");
            myArrayList.add("p4");
            myArrayList.add("p5");
        } else if (newposition.equalsIgnoreCase("p2")) {
            myArrayList.add("p1");
            myArrayList.add("p3");
            myArrayList.add("p5");
        } else if (newposition.equalsIgnoreCase("p3")) {
            myArrayList.add("p2");
            myArrayList.add("p6");
            myArrayList.add("p5");
        } else if (newposition.equalsIgnoreCase("p4")) {
            myArrayList.add("p1");
            myArrayList.add("p7");
            myArrayList.add("p5");
        } else if (newposition.equalsIgnoreCase("p5")) {
            myArrayList.add("p1");
            myArrayList.add("p2");
            myArrayList.add("p3");
            myArrayList.add("p4");
            myArrayList.add("p6");
            myArrayList.add("p7");
            myArrayList.add("p8");
            myArrayList.add("p9");
        } else if (newposition.equalsIgnoreCase("p6")) {
            myArrayList.add("p3");
            myArrayList.add("p9");
            myArrayList.add("p5");
        } else if (newposition.equalsIgnoreCase("p7")) {
            myArrayList.add("p4");
            myArrayList.add("p8");
            myArrayList.add("p5");
        } else if (newposition.equalsIgnoreCase("p8")) {
            myArrayList.add("p7");
            myArrayList.add("p9");
            myArrayList.add("p5");
        } else if (newposition.equalsIgnoreCase("p9")) {
            myArrayList.add("p6");
            myArrayList.add("p8");
            myArrayList.add("p5");
        }
        return myArrayList;
    }
}

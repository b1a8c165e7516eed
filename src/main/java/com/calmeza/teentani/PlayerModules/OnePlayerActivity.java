package com.calmeza.teentani.PlayerModules;

import android.app.AlertDialog;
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

import java.util.Random;
import java.util.Timer;

/**
 * Single-player game against the computer opponent "Alpha" on a nine-cell board. Each side places
 * three beads and then moves them. Cells are named "p1" to "p9", and these strings are used both
 * as move targets and as bead positions.
 */
public class OnePlayerActivity extends LocalizationActivity implements MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener {

    ListenerRegistration listenerRegistration;
    private RelativeLayout secoundimageBackground;
    private RelativeLayout selfimageBackground;
    private ImageView question1;
    private ImageView question2;
    private ImageView question3;
    private ImageView question4;
    private ImageView question5;
    private ImageView question6;
    private ImageView question7;
    private ImageView question8;
    private ImageView question9;
    private ImageView goti1;
    private ImageView goti2;
    private ImageView goti3;
    private ImageView goti4;
    private ImageView goti5;
    private ImageView goti6;
    private ImageView goti7;
    private ImageView goti8;
    private ImageView goti9;
    private ImageView goticolor;
    private ImageView goticolorai;
    private TextView player1Text;
    private TextView player2Text;
    private TextView alphaTurn;
    private TextView playerturn;
    private ImageView profile2;
    private SharedPreferences sharedPreferences;
    /**
     * Board cells held by Alpha's beads, as "p1".."p9" names.
     */
    private MyArrayList oppositionBeadslist;
    /**
     * Board cells held by the user's beads, as "p1".."p9" names.
     */
    private MyArrayList userBeadslist;
    private Boolean issound = true;
    private Boolean isgoatEnabled = false;
    /**
     * Beads the user has placed so far, from 0 to 3. Once it reaches 3, question-mark clicks stop
     * placing beads.
     */
    private int goticount = 0;
    /**
     * Beads Alpha has placed so far.
     */
    private int goticountai = 0;
    private long xtoDeltaPositive = 220;
    private long xtoDeltaNegative = -220;
    private long ytoDeltaPositive = 200;
    private long ytoDeltaNegative = -220;
    private long duration = 1000;
    private long animduration = 1000;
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
     * One occupancy flag per board cell, numbered like the question marks and beads.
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
    private Animation myAnim2;

    private String oppositionnewpos;
    /**
     * Starts as an empty string, but the user's old positions start as null.
     * getAllgoatsMovementPositions cannot be called until all three user positions are assigned.
     */
    private String oppsitionoldpos3 = "";
    /**
     * Cell the user last tapped. It is set before questionClicked runs or before the switch to
     * move mode.
     */
    private String usernewpos;
    /**
     * useroldpos1 to useroldpos3 hold the cells of the user's three beads and feed
     * getAllgoatsMovementPositions.
     */
    private String useroldpos1; // position 1 of user_old pos
    private String useroldpos2; // position 2 of user_old pos
    private String useroldpos3; // position 3 of user_old pos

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
    private Timer gotitimer1;
    private Timer gotitimer2;
    private Timer gotitimer3;
    private Timer gotitimer4;
    private Timer gotitimer5;
    private Timer gotitimer6;
    private Timer gotitimer7;
    private Timer gotitimer8;
    private Timer gotitimer9;

    private Boolean isAutoPlay = false;
    private Boolean isWinnigActivity = false;
    private String playerOneName = "";
    private String alpha = "Alpha";

    AlertDialog alertDialog;
    AlertDialog alertDialogSecondary;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so the layout is drawn without the status bar.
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

        // The "Sound" key defaults to true, so sound is on until the user turns it off.
        sharedPreferences = getSharedPreferences("userdata", MODE_PRIVATE);
        issound = sharedPreferences.getBoolean("Sound", true);

        oppositionBeadslist = new MyArrayList();
        userBeadslist = new MyArrayList();
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20.0);
        myAnim2 = AnimationUtils.loadAnimation(this, R.anim.bounce);
        myAnim2.setInterpolator(interpolator);
        // The name typed for the human player. The computer player is always shown under the name
        // in alpha.
        playerOneName = getIntent().getStringExtra("player1");
        player1Text.setText(alpha);
        player2Text.setText(playerOneName);
        alphaTurn.setText(alpha + " turn");
        playerturn.setText(playerOneName + " turn");
        Random random = new Random();
        // The value is between 1 and 49. That range holds 24 even and 25 odd numbers, so the user
        // starts with probability 24/49 and Alpha with 25/49.
        int turnselectionindex = 1 + random.nextInt(49);
        if (turnselectionindex % 2 == 0) { // Let us deside the turn by selecting a random number if it is even our turn will come. vice versa for AI
            // Even value: the user moves first, so the question marks are shown for placing a
            // bead.
            enableAllQuestionMarks();
            alphaTurn.setVisibility(View.GONE);
            playerturn.setVisibility(View.VISIBLE);
        } else {
            // On Alpha's turn all nine question marks are hidden, so the user cannot place a bead
            // while the automatic move runs.
            question1.setVisibility(View.GONE);
            question2.setVisibility(View.GONE);
            question3.setVisibility(View.GONE);
            question4.setVisibility(View.GONE);
            question5.setVisibility(View.GONE);
            question6.setVisibility(View.GONE);
            question7.setVisibility(View.GONE);
            question8.setVisibility(View.GONE);
            question9.setVisibility(View.GONE);
            startAutoPlay();

        }
        // The user's side always uses the goti images and Alpha's side the goti2 images.
        selfimageBackground.setBackground(getResources().getDrawable(R.mipmap.gotibg));
        secoundimageBackground.setBackground(getResources().getDrawable(R.mipmap.goti2bg));
        goticolor.setImageResource(R.mipmap.goti);
        goticolorai.setImageResource(R.mipmap.goti2);

        showBannerad();
        questionsClicks();
        setgoatsclicklisteners();
        initiazlizeAnimations();
    }

    private void questionsClicks() {
        // All nine listeners follow the same pattern and differ only in the cell name and the
        // questionClicked handler they call. Keep them in step when changing one.
        question1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each player has three beads. Only the first three clicks place a bead. goticount
                // is raised before questionClicked runs, so inside that handler it already reads 1
                // to 3.
                if (goticount < 3) {
                    goticount = goticount + 1;
                    usernewpos = "p1";
                    questionClicked1();
                } else {
                    // From the fourth click onward no bead is placed. The tapped cell is kept as
                    // the move target, and the question marks are switched off so the user must
                    // pick a bead to move.
                    isgoatEnabled = true;
                    usernewpos = "p1";
                    disableAllQuestionMarks();
                }
            }
        });
        question2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
     * Returns the cells next to oldpos on the 3x3 board. Read row by row, the board is p1 p2 p3 /
     * p4 p5 p6 / p7 p8 p9. Edge and corner cells link only to their side neighbours and to the
     * centre, and p5 links to all eight. The list says nothing about which of these cells are
     * free. Matching ignores case. An unknown position returns an empty list, and a null oldpos
     * throws.
     */
    private MyArrayList checkifGoatcanMove(String oldpos) {
        MyArrayList myArrayList = new MyArrayList();
        // Keep the neighbour lists here in step with the blocks in getAllgoatsMovementPositions,
        // which repeat the same board links.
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
     * Returns the union of the neighbour lists of all three user beads, in the order p1..p9, and
     * keeps duplicates. For example, beads on p1, p2 and p9 give p2,p4,p5,p1,p3,p5,p6,p8,p5, so p5
     * appears three times. Positions held by the user's own beads are not removed, so callers must
     * check occupancy themselves. useroldpos1, useroldpos2 and useroldpos3 must all be non-null
     * before this runs, because equalsIgnoreCase is called on each of them.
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

}

/*
 * Runs a local two-player game on a 3x3 board whose cells are named p1 to p9 in row order, with p1
 * at the top left and p4 below it. Each player first places three beads and then moves them one
 * step at a time until one player holds a full row, column or diagonal. Taps on the question-mark
 * views drive placement. Once a player has three beads down, a question-mark tap picks a target
 * cell, and a following tap on one of that player's bead views moves the bead there with a
 * TranslateAnimation. Every handler reads and writes the shared state that decides what each tap
 * means: the two bead lists, three position slots per player, nine postaken occupancy flags and
 * isSecondPlayer. After each placement or finished move, a win check either opens WinningActivity
 * or passes the turn, while repeating java.util.Timer tasks keep the visible markers and the
 * active panel bouncing.
 */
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
import android.widget.Toast;
import com.calmeza.teentani.Extras.WinningActivity;
import java.util.TimerTask;
import android.os.Handler;
import com.calmeza.teentani.Globals;
import com.calmeza.teentani.Utils.MyPlayer;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.animation.TranslateAnimation;
import androidx.appcompat.app.AlertDialog;



// Two-player board game screen: sets up the views, animations, timers and player names,
// wires the question-mark clicks, and lists the positions reachable from a given position.
public class TwoPlayerActivity extends LocalizationActivity {

    /**
     * Beads the first player has placed. The click handler raises it before questionClickedN runs,
     * so it reads 1, 2 or 3 there. It stops at 3 because placement requires a value below 3, and
     * from then on a value above 2 marks the movement phase.
     */
    private int goticount = 0;
    /**
     * One view per board cell, p1 to p9, shared by both players. Visibility shows whether the cell
     * is filled and the image (goti or goti2) shows whose bead it is. Ownership checks, however,
     * use the bead lists, not the image.
     */
    private ImageView goti1, goti2, goti3, goti4, goti5, goti6, goti7, goti8, goti9;
    /**
     * Tap targets for empty cells. During placement every free cell gets one. In the movement
     * phase only free cells one step from the active player's beads get one.
     */
    private ImageView question1, question2, question3, question4, question5, question6, question7, question8, question9;
    private ImageView profile2;
    /**
     * Indicator images, set once in onCreate to goti2 and goti respectively.
     */
    private ImageView goticolor, goticolorai;
    /**
     * Same counter as goticount, kept for the second player.
     */
    private int goticountOpposition = 0;
    private TextView player1Text, player2Text;
    private TextView topPlayerTurn, lowerPlayerTurn;
    /**
     * Player panels that take the glow background and the repeating clickanim bounce.
     * secoundimageBackground is animated on the first player's turn and selfimageBackground on the
     * second player's turn.
     */
    private RelativeLayout selfimageBackground, secoundimageBackground;
    /**
     * Slow bounce used only for the two panels, with the same interpolator as myAnim2.
     */
    private Animation clickanim;

    /**
     * Pixel distance of one board step for the move translations. The default is 210, and
     * setMoveDistances raises it to 410 when the longer screen side exceeds 990 pixels. Positive x
     * is rightwards and positive y downwards, matching p1 to p2 and p1 to p4.
     */
    private long xtoDeltaPositive = 210;
    private long xtoDeltaNegative = -210;
    private long ytoDeltaPositive = 210;
    private long ytoDeltaNegative = -210;
    /**
     * Length of every TranslateAnimation built in initiazlizeAnimations, in milliseconds.
     */
    private long duration = 1200;
    /**
     * Delay before each move callback hides the source bead and shows the destination. At 1000 ms
     * it fires while the 1200 ms translation still has 200 ms to run, and the callback's
     * clearAnimation ends the translation at that point.
     */
    private long animduration = 1000;
    /**
     * Period of the bead blink timers in setGotitimerN: 1000 ms, half the 2000 ms period used by
     * the marker and panel timers.
     */
    private long timerDuration = 1000;
    /**
     * Read from the userdata preferences under Sound in onCreate. Each sound helper checks it
     * before playing.
     */
    Boolean soundEnabled = true;
    /**
     * Occupancy of each cell by either player. A placement sets the cell's flag, and a move clears
     * the source flag and sets the target flag. Every marker-showing routine skips cells whose
     * flag is true.
     */
    private Boolean postaken1 = false, postaken4 = false, postaken2 = false, postaken3 = false, postaken5 = false, postaken6 = false, postaken7 = false, postaken8 = false, postaken9 = false;
    /**
     * Whose turn it is: false selects the first player's counter, list, slots and target, true
     * selects the second player's. Only firstPlayerTurn, secondPlayerTurn and resetGame write it,
     * and nearly every handler branches on it.
     */
    private Boolean isSecondPlayer = false;
    /**
     * Set by winningDialog so that onResume closes this screen on return, unless a replay was
     * requested.
     */
    private Boolean isWinningDialog = false;
    /**
     * Movement-phase latch. A question-mark tap made after three beads are down sets it, and a
     * successful bead move clears it. While it is false, bead taps only show the "Choose position
     * first!" toast.
     */
    private Boolean isgoatEnabled = false;
    /**
     * Blink timers for the bead views. setGotitimerN creates a new one on each call, and
     * disableGotiTimer cancels them.
     */
    private Timer gotitimer1, gotitimer2, gotitimer3, gotitimer4,
            gotitimer5, gotitimer6, gotitimer7, gotitimer8, gotitimer9;
    /**
     * Bounce timers for the nine markers. timerfuncN schedules only when its field is null, and
     * disableAllQuestionMarks nulls each field after cancelling it. This matters because a
     * cancelled java.util.Timer throws IllegalStateException if asked to schedule again.
     */
    private Timer timer1, timer2, timer3, timer4,
            timer5, timer6, timer7, timer8, timer9;
    /**
     * Repeating bounce timers for the two panels. Each is replaced by a new Timer whenever its
     * panel becomes active.
     */
    private Timer secondTimer, selfTimer;
    /**
     * Cells currently held by each player, as the strings p1 to p9. A placement adds one entry,
     * and a move removes the source and adds the target. The win checks test these lists for a
     * line of three.
     */
    private MyArrayList oppositionBeadslist, userBeadslist;

    /**
     * The second player's three beads in placement order: slot n takes the cell of the nth
     * placement, and a move overwrites the slot holding the source cell. This keeps the slots
     * matching oppositionBeadslist. Unused slots match no cell name, so neighbour lookups skip
     * them.
     */
    private String oppsitionoldpos1 = "", oppsitionoldpos2 = "", oppsitionoldpos3 = "";
    /**
     * The same three slots for the first player, kept in step with userBeadslist.
     */
    private String useroldpos1 = "", useroldpos2 = "", useroldpos3 = "";

    /**
     * Target cell most recently picked by each player. During placement it holds the cell just
     * filled. In the movement phase a marker tap stores the target here, and the next legal bead
     * tap moves onto it.
     */
    private String usernewpos = "", oppositionnewpos = "";
    /**
     * Either first or second, set just before winningDialog so it knows whose name goes in the
     * winner extra.
     */
    private String whoWin = "";
    /**
     * Bounce used by every marker timer and bead blink timer, loaded in onCreate with
     * MyBounceInterpolator(0.2, 20).
     */
    private Animation myAnim2;
    /**
     * One translation for each of the 32 single steps between neighbouring cells, built by
     * initiazlizeAnimations. For example, animation17 carries a bead from p1 to p5, one step right
     * and one step down.
     */
    private Animation animation1, animation2, animation3, animation4, animation5, animation6, animation7, animation8, animation9, animation10, animation11, animation12,
            animation13, animation14, animation15, animation16, animation17, animation18, animation19, animation20, animation21, animation22, animation23, animation24, animation25,
            animation26, animation27, animation28, animation29, animation30, animation31, animation32;
    /**
     * Taken from the launching intent's player1 and player2 extras, shown on the labels, and
     * passed on to WinningActivity.
     */
    private String playerOneName, playerTwoName;
    private SharedPreferences sharedPreferences;
    /**
     * Removed in onDestroy when it is non-null.
     */
    ListenerRegistration listenerRegistration;

    /**
     * Builds the board screen in order: binds the views, loads the banner and the sound
     * preference, reads the player names, loads the bounce animations, starts the marker timers,
     * picks a starting player at random, sizes the moves, and installs the handlers and
     * translations. Taps can only arrive after this method returns, so every handler finds its
     * animations already built.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity requires super.onCreate to run before any window or view work here.
        super.onCreate(savedInstanceState);
        /** Full screen for this activity */
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Views can be looked up only after the layout is inflated, so every findViewById below
        // depends on this line.
        setContentView(R.layout.two_players);
        // goti1 to goti9 stand for cells p1 to p9 in every handler and animation method.
        goti1 = findViewById(R.id.goti1);
        goti2 = findViewById(R.id.goti2);
        goti3 = findViewById(R.id.goti3);
        goti4 = findViewById(R.id.goti4);
        goti5 = findViewById(R.id.goti5);
        goti6 = findViewById(R.id.goti6);
        goti7 = findViewById(R.id.goti7);
        goti8 = findViewById(R.id.goti8);
        goti9 = findViewById(R.id.goti9);

        // question1 to question9 are the empty-cell markers for the same cells.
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

        // The dummy34 and dummy33 layout views act as the two player panels.
        selfimageBackground = findViewById(R.id.dummy34);
        secoundimageBackground = findViewById(R.id.dummy33);
        goticolor = findViewById(R.id.gotipoint);
        goticolorai = findViewById(R.id.gotipoint2);

        /** Loading the AdMob ad */
        AdView mAdView = findViewById(R.id.adView);
        // The banner request carries no extras. The ad loads on its own, and nothing in the game
        // waits on its result.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Private userdata preferences. Only the Sound flag is read, and it defaults to true when
        // it was never stored.
        sharedPreferences = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        soundEnabled = sharedPreferences.getBoolean("Sound", true);

        // Both lists start empty. The size checks in questionClickedN rely on this so that no win
        // check runs before a player's third bead.
        oppositionBeadslist = new MyArrayList();
        userBeadslist = new MyArrayList();
        // A missing player1 or player2 extra yields null. TextView shows a null text as empty, but
        // the string concatenation for the turn labels turns it into "null turn".
        Intent intent = getIntent();
        playerOneName = intent.getStringExtra("player1");
        playerTwoName = intent.getStringExtra("player2");
        player1Text.setText(playerOneName);
        player2Text.setText(playerTwoName);
        // Only one of these two labels is visible at a time: firstPlayerTurn shows the top one and
        // secondPlayerTurn the lower one.
        topPlayerTurn.setText(playerOneName + " turn");
        lowerPlayerTurn.setText(playerTwoName + " turn");

        // Both bounce animations below share this interpolator.
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
        /** Loading Animations */
        myAnim2 = AnimationUtils.loadAnimation(this, R.anim.bounce);
        myAnim2.setInterpolator(interpolator);
        clickanim = AnimationUtils.loadAnimation(this, R.anim.slowbounce);
        clickanim.setInterpolator(interpolator);

        // Starts every marker bouncing. The turn method called below then reaches
        // enableAllQuestionMarks, whose timerfuncN calls find the timers already set and schedule
        // nothing more.
        timerfunc1();
        timerfunc2();
        timerfunc3();
        timerfunc4();
        timerfunc5();
        timerfunc6();
        timerfunc7();
        timerfunc8();
        timerfunc9();
        // Both panels start with plain backgrounds. The turn method below gives one of them the
        // glow version.
        selfimageBackground.setBackground(getResources().getDrawable(R.mipmap.gotibg));
        secoundimageBackground.setBackground(getResources().getDrawable(R.mipmap.goti2bg));
        goticolor.setImageResource(R.mipmap.goti2);
        goticolorai.setImageResource(R.mipmap.goti);

        // Randomly pick which player starts
        Random random = new Random();
        // nextBoolean true gives the first player the opening turn, false the second. Either turn
        // method sets isSecondPlayer and shows all nine markers, because no bead is placed yet.
        boolean coinflip = random.nextBoolean();
        if (coinflip) {
            firstPlayerTurn();
        } else {
            secondPlayerTurn();
        }

        /** Setting the move distances for the screen size */
        setMoveDistances();
        /** Calling Question Clicks function */
        questionsClicks();
        // Bead handlers and their translations are installed after the first turn is chosen. This
        // is safe because no tap can reach a handler until onCreate has returned.
        setgoatsclicklisteners();
        initiazlizeAnimations();
    }

    /**
     * Installs one handler per marker. Each handler takes the placement path while the active
     * player has fewer than three beads. Otherwise it records the tapped cell as the move target,
     * hides every marker and arms the bead taps through isgoatEnabled. Because the postaken flag
     * and the bead view are shared by both players, the branch only decides which counter, list
     * and target field change.
     */
    private void questionsClicks() {
        question1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // First player's placement. The counter goes up before questionClicked1 so that it
                // reads 1, 2 or 3 there. The single & evaluates both sides, which gives the same
                // result as && here because neither side changes state.
                if (!isSecondPlayer & goticount < 3) {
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
                    // Set before the markers are hidden so that the bead handlers accept the next
                    // tap. It stays set after a "Wrong Move!" toast, so the player can tap a
                    // different bead.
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
        // The same three-way split for cell p2. In the movement phase, a later tap on the active
        // player's bead at p1, p3 or p5 can move onto it.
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
        // The same logic for p3, which is reachable from a bead at p2, p5 or p6.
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
        // The same logic for p4, which is reachable from a bead at p1, p5 or p7.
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
        // The same logic for the centre p5, which is reachable from a bead on any of the other
        // eight cells.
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
        // The same logic for p6, which is reachable from a bead at p3, p5 or p9.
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
        // The same logic for p7, which is reachable from a bead at p4, p5 or p8.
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
        // The same logic for p8, which is reachable from a bead at p7, p5 or p9.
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
        // The same logic for p9, which is reachable from a bead at p6, p5 or p8.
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
     * Returns the cells one step from the given cell: its orthogonal neighbours plus the centre
     * p5, or all eight other cells when the cell is p5. Diagonal steps therefore exist only to or
     * from the centre. The bead handlers pass the source cell and test whether the stored target
     * is in the result. For example, p1 gives p2, p4 and p5, so a target of p5 passes and p9
     * fails. Any other string yields an empty list, so the test fails. Matching ignores case.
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

    /**
     * Collects the neighbours of every cell held in the first player's three slots, using the same
     * table as checkifGoatcanMove. Each cell has an independent if, so every held cell
     * contributes. The result can repeat cells; for example, beads on p1 and p3 both add p2 and
     * p5. That is harmless because callers only use contains. Occupied cells are still included
     * here, and getQuestionEnablingpoints filters them with the postaken flags.
     */
    private MyArrayList getAllgoatsMovementPositions() {
        MyArrayList myValidMovements = new MyArrayList();

        if(useroldpos1.equalsIgnoreCase("p1") || useroldpos2.equalsIgnoreCase("p1") || useroldpos3.equalsIgnoreCase("p1")){
            myValidMovements.add("p2");
            myValidMovements.add("p4");
            myValidMovements.add("p5");

        }
        if(useroldpos1.equalsIgnoreCase("p2") || useroldpos2.equalsIgnoreCase("p2") || useroldpos3.equalsIgnoreCase("p2")){
            myValidMovements.add("p1");
            myValidMovements.add("p3");
            myValidMovements.add("p5");

        }
        if(useroldpos1.equalsIgnoreCase("p3") || useroldpos2.equalsIgnoreCase("p3") || useroldpos3.equalsIgnoreCase("p3")){
            myValidMovements.add("p2");
            myValidMovements.add("p6");
            myValidMovements.add("p5");

        }
        if(useroldpos1.equalsIgnoreCase("p4") || useroldpos2.equalsIgnoreCase("p4") || useroldpos3.equalsIgnoreCase("p4")){
            myValidMovements.add("p1");
            myValidMovements.add("p7");
            myValidMovements.add("p5");

        }
        // A bead on the centre reaches every other cell, so holding p5 makes the whole outer ring
        // eligible for markers.
        if(useroldpos1.equalsIgnoreCase("p5") || useroldpos2.equalsIgnoreCase("p5") || useroldpos3.equalsIgnoreCase("p5")){
            myValidMovements.add("p1");
            myValidMovements.add("p2");
            myValidMovements.add("p3");
            myValidMovements.add("p4");
            myValidMovements.add("p6");
            myValidMovements.add("p7");
            myValidMovements.add("p8");
            myValidMovements.add("p9");

        }
        if(useroldpos1.equalsIgnoreCase("p6") || useroldpos2.equalsIgnoreCase("p6") || useroldpos3.equalsIgnoreCase("p6")){
            myValidMovements.add("p3");
            myValidMovements.add("p9");
            myValidMovements.add("p5");

        }
        if(useroldpos1.equalsIgnoreCase("p7") || useroldpos2.equalsIgnoreCase("p7") || useroldpos3.equalsIgnoreCase("p7")){
            myValidMovements.add("p4");
            myValidMovements.add("p8");
            myValidMovements.add("p5");

        }
        if(useroldpos1.equalsIgnoreCase("p8") || useroldpos2.equalsIgnoreCase("p8") || useroldpos3.equalsIgnoreCase("p8")){
            myValidMovements.add("p7");
            myValidMovements.add("p9");
            myValidMovements.add("p5");

        }
        if(useroldpos1.equalsIgnoreCase("p9") || useroldpos2.equalsIgnoreCase("p9") || useroldpos3.equalsIgnoreCase("p9")){
            myValidMovements.add("p6");
            myValidMovements.add("p8");
            myValidMovements.add("p5");

        }
        return myValidMovements;
    }

    /**
     * The same collection for the second player's slots, used by
     * getQuestionEnablingpointsOpposition.
     */
    private MyArrayList getAllgoatsMovementPositionsOpposition() {
        MyArrayList myValidMovements = new MyArrayList();

        if(oppsitionoldpos1.equalsIgnoreCase("p1") || oppsitionoldpos2.equalsIgnoreCase("p1") || oppsitionoldpos3.equalsIgnoreCase("p1")){
            myValidMovements.add("p2");
            myValidMovements.add("p4");
            myValidMovements.add("p5");

        }
        if(oppsitionoldpos1.equalsIgnoreCase("p2") || oppsitionoldpos2.equalsIgnoreCase("p2") || oppsitionoldpos3.equalsIgnoreCase("p2")){
            myValidMovements.add("p1");
            myValidMovements.add("p3");
            myValidMovements.add("p5");

        }
        if(oppsitionoldpos1.equalsIgnoreCase("p3") || oppsitionoldpos2.equalsIgnoreCase("p3") || oppsitionoldpos3.equalsIgnoreCase("p3")){
            myValidMovements.add("p2");
            myValidMovements.add("p6");
            myValidMovements.add("p5");

        }
        if(oppsitionoldpos1.equalsIgnoreCase("p4") || oppsitionoldpos2.equalsIgnoreCase("p4") || oppsitionoldpos3.equalsIgnoreCase("p4")){
            myValidMovements.add("p1");
            myValidMovements.add("p7");
            myValidMovements.add("p5");

        }
        if(oppsitionoldpos1.equalsIgnoreCase("p5") || oppsitionoldpos2.equalsIgnoreCase("p5") || oppsitionoldpos3.equalsIgnoreCase("p5")){
            myValidMovements.add("p1");
            myValidMovements.add("p2");
            myValidMovements.add("p3");
            myValidMovements.add("p4");
            myValidMovements.add("p6");
            myValidMovements.add("p7");
            myValidMovements.add("p8");
            myValidMovements.add("p9");

        }
        if(oppsitionoldpos1.equalsIgnoreCase("p6") || oppsitionoldpos2.equalsIgnoreCase("p6") || oppsitionoldpos3.equalsIgnoreCase("p6")){
            myValidMovements.add("p3");
            myValidMovements.add("p9");
            myValidMovements.add("p5");

        }
        if(oppsitionoldpos1.equalsIgnoreCase("p7") || oppsitionoldpos2.equalsIgnoreCase("p7") || oppsitionoldpos3.equalsIgnoreCase("p7")){
            myValidMovements.add("p4");
            myValidMovements.add("p8");
            myValidMovements.add("p5");

        }
        if(oppsitionoldpos1.equalsIgnoreCase("p8") || oppsitionoldpos2.equalsIgnoreCase("p8") || oppsitionoldpos3.equalsIgnoreCase("p8")){
            myValidMovements.add("p7");
            myValidMovements.add("p9");
            myValidMovements.add("p5");

        }
        if(oppsitionoldpos1.equalsIgnoreCase("p9") || oppsitionoldpos2.equalsIgnoreCase("p9") || oppsitionoldpos3.equalsIgnoreCase("p9")){
            myValidMovements.add("p6");
            myValidMovements.add("p8");
            myValidMovements.add("p5");

        }
        return myValidMovements;
    }

    // Clicking a goat moves it to the position chosen beforehand, if that move is allowed.
    private void setgoatsclicklisteners() {
        // Tap on the bead view at p1, for whichever player is active. It acts only when a target
        // has been picked, the active player is past placement, and that player's list holds p1.
        // The list check rejects the other player's bead, which uses the same view. When either of
        // the last two checks fails, the tap does nothing at all.
        goti1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a picked target the tap only shows the reminder toast at the bottom of
                // this handler.
                if (isgoatEnabled) {
                    if (!isSecondPlayer) {
                        // goticount above 2 marks the movement phase, and contains p1 confirms
                        // that the bead on p1 belongs to the first player.
                        if (goticount > 2 & userBeadslist.contains("p1")) {

                            // The move is legal only if the stored target is one step from p1,
                            // which means p2, p4 or p5.
                            if (checkifGoatcanMove("p1").contains(usernewpos)) {
                                // State changes before the animation starts. The latch is cleared
                                // so further bead taps are refused, p1 is freed, and p1 is removed
                                // from the list and the target added. The win check waits for the
                                // animation callback and reads the list as it stands then.
                                isgoatEnabled = false;
                                postaken1 = false;
                                userBeadslist.remove("p1");
                                playGoatMoveSound();
                                userBeadslist.add(usernewpos);
                                // The legality check limits the target to these three cells, so
                                // exactly one branch runs. Each branch marks the target occupied
                                // and starts the matching translation, whose callback finishes the
                                // turn.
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

                                // Overwrites whichever slot held p1 so that the slots keep
                                // matching the list. Only the first matching slot changes.
                                if (useroldpos1.equalsIgnoreCase("p1")) {
                                    useroldpos1 = usernewpos;
                                } else if (useroldpos2.equalsIgnoreCase("p1")) {
                                    useroldpos2 = usernewpos;

                                } else if (useroldpos3.equalsIgnoreCase("p1")) {
                                    useroldpos3 = usernewpos;

                                }
                            } else {
                                // After an illegal pick, isgoatEnabled and the target stay as they
                                // were and the markers stay hidden, so the player can still tap
                                // another own bead.
                                Toast.makeText(TwoPlayerActivity.this, "Wrong Move!", Toast.LENGTH_LONG).show();
                            }


                        }

                    } else {
                        // Second player's path. The steps are the same, but they use the
                        // opposition counter, list, slots and target.
                        if (goticountOpposition > 2 & oppositionBeadslist.contains("p1")) {

                            // For example, oppositionnewpos p4 passes here, and the branch below
                            // then sets postaken4 and starts animationfromg1tog4.
                            if (checkifGoatcanMove("p1").contains(oppositionnewpos)) {
                                isgoatEnabled = false;
                                postaken1 = false;
                                oppositionBeadslist.remove("p1");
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


                                // Keeps the second player's slots in step with oppositionBeadslist
                                // after the move.
                                if (oppsitionoldpos1.equalsIgnoreCase("p1")) {
                                    oppsitionoldpos1 = oppositionnewpos;
                                } else if (oppsitionoldpos2.equalsIgnoreCase("p1")) {
                                    oppsitionoldpos2 = oppositionnewpos;

                                } else if (oppsitionoldpos3.equalsIgnoreCase("p1")) {
                                    oppsitionoldpos3 = oppositionnewpos;

                                }

                            } else {
                                Toast.makeText(TwoPlayerActivity.this, "Wrong Move!", Toast.LENGTH_LONG).show();
                            }

                        }


                    }
                } else {
                    Toast.makeText(TwoPlayerActivity.this, "Choose position first!", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Tap on the bead at p2. The legal targets are p1, p3 and p5. The checks, state updates
        // and slot rewrite follow the p1 handler.
        goti2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isgoatEnabled) {
                    if (!isSecondPlayer) {
                        if (goticount > 2 & userBeadslist.contains("p2")) {

                            // For example, a target of p5 passes, and the branch below starts
                            // animationfromg2tog5. A target of p4 fails because
                            // checkifGoatcanMove(p2) lists only p1, p3 and p5.
                            if (checkifGoatcanMove("p2").contains(usernewpos)) {
                                isgoatEnabled = false;
                                postaken2 = false;
                                userBeadslist.remove("p2");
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

                                if (useroldpos1.equalsIgnoreCase("p2")) {
                                    useroldpos1 = usernewpos;
                                } else if (useroldpos2.equalsIgnoreCase("p2")) {
                                    useroldpos2 = usernewpos;

                                } else if (useroldpos3.equalsIgnoreCase("p2")) {
                                    useroldpos3 = usernewpos;

                                }


                            } else {
                                Toast.makeText(TwoPlayerActivity.this, "Wrong Move!", Toast.LENGTH_LONG).show();
                            }


                        }


                    } else {
                        // Second player's p2 move, using the opposition counter, list and slots.
                        if (goticountOpposition > 2 & oppositionBeadslist.contains("p2")) {

                            if (checkifGoatcanMove("p2").contains(oppositionnewpos)) {
                                isgoatEnabled = false;
                                postaken2 = false;
                                oppositionBeadslist.remove("p2");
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


                                if (oppsitionoldpos1.equalsIgnoreCase("p2")) {
                                    oppsitionoldpos1 = oppositionnewpos;
                                } else if (oppsitionoldpos2.equalsIgnoreCase("p2")) {
                                    oppsitionoldpos2 = oppositionnewpos;

                                } else if (oppsitionoldpos3.equalsIgnoreCase("p2")) {
                                    oppsitionoldpos3 = oppositionnewpos;

                                }


                            } else {
                                Toast.makeText(TwoPlayerActivity.this, "Wrong Move!", Toast.LENGTH_LONG).show();
                            }

                        }


                    }
                } else {
                    Toast.makeText(TwoPlayerActivity.this, "Choose position first!", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Tap on the bead at p3. The legal targets are p2, p5 and p6.
        goti3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isgoatEnabled) {
                    if (!isSecondPlayer) {
                        if (goticount > 2 & userBeadslist.contains("p3")) {


                            if (checkifGoatcanMove("p3").contains(usernewpos)) {
                                isgoatEnabled = false;
                                postaken3 = false;
                                userBeadslist.remove("p3");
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

                                if (useroldpos1.equalsIgnoreCase("p3")) {
                                    useroldpos1 = usernewpos;
                                } else if (useroldpos2.equalsIgnoreCase("p3")) {
                                    useroldpos2 = usernewpos;

                                } else if (useroldpos3.equalsIgnoreCase("p3")) {
                                    useroldpos3 = usernewpos;

                                }
                            } else {
                                Toast.makeText(TwoPlayerActivity.this, "Wrong Move!", Toast.LENGTH_LONG).show();
                            }


                        }


                    } else {
                        // Second player's p3 move, with the same three legal targets.
                        if (goticountOpposition > 2 & oppositionBeadslist.contains("p3")) {

                            if (checkifGoatcanMove("p3").contains(oppositionnewpos)) {
                                isgoatEnabled = false;
                                postaken3 = false;
                                oppositionBeadslist.remove("p3");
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

                                if (oppsitionoldpos1.equalsIgnoreCase("p3")) {
                                    oppsitionoldpos1 = oppositionnewpos;
                                } else if (oppsitionoldpos2.equalsIgnoreCase("p3")) {
                                    oppsitionoldpos2 = oppositionnewpos;

                                } else if (oppsitionoldpos3.equalsIgnoreCase("p3")) {
                                    oppsitionoldpos3 = oppositionnewpos;

                                }


                            } else {
                                Toast.makeText(TwoPlayerActivity.this, "Wrong Move!", Toast.LENGTH_LONG).show();
                            }

                        }

                    }
                } else {
                    Toast.makeText(TwoPlayerActivity.this, "Choose position first!", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Tap on the bead at p4. The legal targets are p1, p5 and p7.
        goti4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isgoatEnabled) {
                    if (!isSecondPlayer) {
                        if (goticount > 2 & userBeadslist.contains("p4")) {
                            if (checkifGoatcanMove("p4").contains(usernewpos)) {
                                isgoatEnabled = false;
                                postaken4 = false;
                                userBeadslist.remove("p4");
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

                                if (useroldpos1.equalsIgnoreCase("p4")) {
                                    useroldpos1 = usernewpos;
                                } else if (useroldpos2.equalsIgnoreCase("p4")) {
                                    useroldpos2 = usernewpos;

                                } else if (useroldpos3.equalsIgnoreCase("p4")) {
                                    useroldpos3 = usernewpos;

                                }
                            } else {
                                Toast.makeText(TwoPlayerActivity.this, "Wrong Move!", Toast.LENGTH_LONG).show();
                            }

                        }


                    } else {
                        // Second player's p4 move, with the same three legal targets.
                        if (goticountOpposition > 2 & oppositionBeadslist.contains("p4")) {
                            if (checkifGoatcanMove("p4").contains(oppositionnewpos)) {
                                isgoatEnabled = false;
                                postaken4 = false;
                                oppositionBeadslist.remove("p4");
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

                                if (oppsitionoldpos1.equalsIgnoreCase("p4")) {
                                    oppsitionoldpos1 = oppositionnewpos;
                                } else if (oppsitionoldpos2.equalsIgnoreCase("p4")) {
                                    oppsitionoldpos2 = oppositionnewpos;

                                } else if (oppsitionoldpos3.equalsIgnoreCase("p4")) {
                                    oppsitionoldpos3 = oppositionnewpos;

                                }


                            } else {
                                Toast.makeText(TwoPlayerActivity.this, "Wrong Move!", Toast.LENGTH_LONG).show();
                            }

                        }


                    }
                } else {
                    Toast.makeText(TwoPlayerActivity.this, "Choose position first!", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Tap on the bead at the centre. checkifGoatcanMove(p5) lists all eight other cells, so
        // every picked target other than p5 itself passes, and each of the eight branches below
        // can run.
        goti5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isgoatEnabled) {
                    if (!isSecondPlayer) {
                        if (goticount > 2 & userBeadslist.contains("p5")) {


                            if (checkifGoatcanMove("p5").contains(usernewpos)) {
                                isgoatEnabled = false;
                                postaken5 = false;
                                userBeadslist.remove("p5");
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

                                if (useroldpos1.equalsIgnoreCase("p5")) {
                                    useroldpos1 = usernewpos;
                                } else if (useroldpos2.equalsIgnoreCase("p5")) {
                                    useroldpos2 = usernewpos;

                                } else if (useroldpos3.equalsIgnoreCase("p5")) {
                                    useroldpos3 = usernewpos;

                                }
                            } else {
                                Toast.makeText(TwoPlayerActivity.this, "Wrong Move!", Toast.LENGTH_LONG).show();
                            }

                        }


                    } else {
                        // Second player's centre move, with the same eight reachable targets.
                        if (goticountOpposition > 2 & oppositionBeadslist.contains("p5")) {


                            if (checkifGoatcanMove("p5").contains(oppositionnewpos)) {
                                isgoatEnabled = false;
                                postaken5 = false;
                                oppositionBeadslist.remove("p5");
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

                                if (oppsitionoldpos1.equalsIgnoreCase("p5")) {
                                    oppsitionoldpos1 = oppositionnewpos;
                                } else if (oppsitionoldpos2.equalsIgnoreCase("p5")) {
                                    oppsitionoldpos2 = oppositionnewpos;

                                } else if (oppsitionoldpos3.equalsIgnoreCase("p5")) {
                                    oppsitionoldpos3 = oppositionnewpos;

                                }


                            } else {
                                Toast.makeText(TwoPlayerActivity.this, "Wrong Move!", Toast.LENGTH_LONG).show();
                            }

                        }


                    }
                } else {
                    Toast.makeText(TwoPlayerActivity.this, "Choose position first!", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Tap on the bead at p6. The legal targets are p3, p5 and p9.
        goti6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isgoatEnabled) {
                    if (!isSecondPlayer) {
                        if (goticount > 2 & userBeadslist.contains("p6")) {


                            if (checkifGoatcanMove("p6").contains(usernewpos)) {
                                isgoatEnabled = false;
                                postaken6 = false;
                                userBeadslist.remove("p6");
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

                                if (useroldpos1.equalsIgnoreCase("p6")) {
                                    useroldpos1 = usernewpos;
                                } else if (useroldpos2.equalsIgnoreCase("p6")) {
                                    useroldpos2 = usernewpos;

                                } else if (useroldpos3.equalsIgnoreCase("p6")) {
                                    useroldpos3 = usernewpos;

                                }
                            } else {
                                Toast.makeText(TwoPlayerActivity.this, "Wrong Move!", Toast.LENGTH_LONG).show();
                            }

                        }


                    } else {
                        // Second player's p6 move, with the same three legal targets.
                        if (goticountOpposition > 2 & oppositionBeadslist.contains("p6")) {

                            if (checkifGoatcanMove("p6").contains(oppositionnewpos)) {
                                isgoatEnabled = false;
                                postaken6 = false;
                                oppositionBeadslist.remove("p6");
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

                                if (oppsitionoldpos1.equalsIgnoreCase("p6")) {
                                    oppsitionoldpos1 = oppositionnewpos;
                                } else if (oppsitionoldpos2.equalsIgnoreCase("p6")) {
                                    oppsitionoldpos2 = oppositionnewpos;

                                } else if (oppsitionoldpos3.equalsIgnoreCase("p6")) {
                                    oppsitionoldpos3 = oppositionnewpos;

                                }


                            } else {
                                Toast.makeText(TwoPlayerActivity.this, "Wrong Move!", Toast.LENGTH_LONG).show();
                            }

                        }


                    }
                } else {
                    Toast.makeText(TwoPlayerActivity.this, "Choose position first!", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Tap on the bead at p7. The legal targets are p4, p5 and p8.
        goti7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isgoatEnabled) {
                    if (!isSecondPlayer) {
                        if (goticount > 2 & userBeadslist.contains("p7")) {


                            if (checkifGoatcanMove("p7").contains(usernewpos)) {
                                isgoatEnabled = false;
                                postaken7 = false;
                                userBeadslist.remove("p7");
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

                                if (useroldpos1.equalsIgnoreCase("p7")) {
                                    useroldpos1 = usernewpos;
                                } else if (useroldpos2.equalsIgnoreCase("p7")) {
                                    useroldpos2 = usernewpos;

                                } else if (useroldpos3.equalsIgnoreCase("p7")) {
                                    useroldpos3 = usernewpos;

                                }
                            } else {
                                Toast.makeText(TwoPlayerActivity.this, "Wrong Move!", Toast.LENGTH_LONG).show();
                            }

                        }


                    } else {
                        // Second player's p7 move, with the same three legal targets.
                        if (goticountOpposition > 2 & oppositionBeadslist.contains("p7")) {

                            if (checkifGoatcanMove("p7").contains(oppositionnewpos)) {
                                isgoatEnabled = false;
                                postaken7 = false;
                                oppositionBeadslist.remove("p7");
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

                                if (oppsitionoldpos1.equalsIgnoreCase("p7")) {
                                    oppsitionoldpos1 = oppositionnewpos;
                                } else if (oppsitionoldpos2.equalsIgnoreCase("p7")) {
                                    oppsitionoldpos2 = oppositionnewpos;

                                } else if (oppsitionoldpos3.equalsIgnoreCase("p7")) {
                                    oppsitionoldpos3 = oppositionnewpos;

                                }


                            } else {
                                Toast.makeText(TwoPlayerActivity.this, "Wrong Move!", Toast.LENGTH_LONG).show();
                            }

                        }


                    }
                } else {
                    Toast.makeText(TwoPlayerActivity.this, "Choose position first!", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Tap on the bead at p8. The legal targets are p7, p5 and p9.
        goti8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isgoatEnabled) {
                    if (!isSecondPlayer) {

                        if (goticount >  2 & userBeadslist.contains("p8")) {


                            if (checkifGoatcanMove("p8").contains(usernewpos)) {
                                isgoatEnabled = false;
                                postaken8 = false;
                                userBeadslist.remove("p8");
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

                                if (useroldpos1.equalsIgnoreCase("p8")) {
                                    useroldpos1 = usernewpos;
                                } else if (useroldpos2.equalsIgnoreCase("p8")) {
                                    useroldpos2 = usernewpos;

                                } else if (useroldpos3.equalsIgnoreCase("p8")) {
                                    useroldpos3 = usernewpos;

                                }
                            } else {
                                Toast.makeText(TwoPlayerActivity.this, "Wrong Move!", Toast.LENGTH_LONG).show();
                            }

                        }


                    } else {
                        // Second player's p8 move, with the same three legal targets.
                        if (goticountOpposition > 2 & oppositionBeadslist.contains("p8")) {

                            if (checkifGoatcanMove("p8").contains(oppositionnewpos)) {
                                isgoatEnabled = false;
                                postaken8 = false;
                                oppositionBeadslist.remove("p8");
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

                                if (oppsitionoldpos1.equalsIgnoreCase("p8")) {
                                    oppsitionoldpos1 = oppositionnewpos;
                                } else if (oppsitionoldpos2.equalsIgnoreCase("p8")) {
                                    oppsitionoldpos2 = oppositionnewpos;

                                } else if (oppsitionoldpos3.equalsIgnoreCase("p8")) {
                                    oppsitionoldpos3 = oppositionnewpos;

                                }


                            } else {
                                Toast.makeText(TwoPlayerActivity.this, "Wrong Move!", Toast.LENGTH_LONG).show();
                            }


                        }
                    }
                } else {
                    Toast.makeText(TwoPlayerActivity.this, "Choose position first!", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Tap on the bead at p9. The legal targets are p6, p5 and p8.
        goti9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isgoatEnabled) {

                    if (!isSecondPlayer) {
                        if (goticount > 2 & userBeadslist.contains("p9")) {
                            if (checkifGoatcanMove("p9").contains(usernewpos)) {
                                isgoatEnabled = false;
                                postaken9 = false;
                                userBeadslist.remove("p9");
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

                                if (useroldpos1.equalsIgnoreCase("p9")) {
                                    useroldpos1 = usernewpos;
                                } else if (useroldpos2.equalsIgnoreCase("p9")) {
                                    useroldpos2 = usernewpos;

                                } else if (useroldpos3.equalsIgnoreCase("p9")) {
                                    useroldpos3 = usernewpos;

                                }
                            } else {
                                Toast.makeText(TwoPlayerActivity.this, "Wrong Move!", Toast.LENGTH_LONG).show();
                            }

                        }


                    } else {
                        // Second player's p9 move, with the same three legal targets.
                        if (goticountOpposition > 2 & oppositionBeadslist.contains("p9")) {

                            if (checkifGoatcanMove("p9").contains(oppositionnewpos)) {
                                isgoatEnabled = false;
                                postaken9 = false;
                                oppositionBeadslist.remove("p9");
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

                                if (oppsitionoldpos1.equalsIgnoreCase("p9")) {
                                    oppsitionoldpos1 = oppositionnewpos;
                                } else if (oppsitionoldpos2.equalsIgnoreCase("p9")) {
                                    oppsitionoldpos2 = oppositionnewpos;

                                } else if (oppsitionoldpos3.equalsIgnoreCase("p9")) {
                                    oppsitionoldpos3 = oppositionnewpos;

                                }


                            } else {
                                Toast.makeText(TwoPlayerActivity.this, "Wrong Move!", Toast.LENGTH_LONG).show();
                            }

                        }

                    }
                } else {
                    Toast.makeText(TwoPlayerActivity.this, "Choose position first!", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Placement-phase marker set: shows and starts the bounce for every cell not taken by either
     * player, since any empty cell is a legal spot then. A cell whose timer is still running keeps
     * it, because timerfuncN schedules only when the field is null. For example, with beads on p1
     * and p5, seven markers return.
     */
    private void enableAllQuestionMarks() {
        if (!postaken1) {
            question1.setVisibility(View.VISIBLE);
            timerfunc1();
        }
        if (!postaken2) {
            question2.setVisibility(View.VISIBLE);
            timerfunc2();
        }
        if (!postaken3) {
            question3.setVisibility(View.VISIBLE);
            timerfunc3();
        }
        if (!postaken4) {
            question4.setVisibility(View.VISIBLE);
            timerfunc4();
        }
        if (!postaken5) {
            question5.setVisibility(View.VISIBLE);
            timerfunc5();
        }
        if (!postaken6) {
            question6.setVisibility(View.VISIBLE);
            timerfunc6();
        }
        if (!postaken7) {
            question7.setVisibility(View.VISIBLE);
            timerfunc7();
        }
        if (!postaken8) {
            question8.setVisibility(View.VISIBLE);
            timerfunc8();
        }
        if (!postaken9) {
            question9.setVisibility(View.VISIBLE);
            timerfunc9();
        }
    }

    /**
     * Stops and hides all nine markers regardless of occupancy. Each field is nulled after cancel
     * so that the next timerfuncN builds a new Timer. clearAnimation is needed as well, because
     * cancelling the timer only prevents future bounces and does not stop one already playing.
     */
    private void disableAllQuestionMarks() {
        if (timer1 != null) {
            timer1.cancel();
            timer1=null;
        }
        question1.clearAnimation();
        question1.setVisibility(View.GONE);

        if (timer2 != null) {
            timer2.cancel();
            timer2=null;
        }
        question2.clearAnimation();
        question2.setVisibility(View.GONE);

        if (timer3 != null) {
            timer3.cancel();
            timer3=null;
        }
        question3.clearAnimation();
        question3.setVisibility(View.GONE);

        if (timer4 != null) {
            timer4.cancel();
            timer4=null;
        }
        question4.clearAnimation();
        question4.setVisibility(View.GONE);

        if (timer5 != null) {
            timer5.cancel();
            timer5=null;
        }
        question5.clearAnimation();
        question5.setVisibility(View.GONE);

        if (timer6 != null) {
            timer6.cancel();
            timer6=null;
        }
        question6.clearAnimation();
        question6.setVisibility(View.GONE);

        if (timer7 != null) {
            timer7.cancel();
            timer7=null;
        }
        question7.clearAnimation();
        question7.setVisibility(View.GONE);

        if (timer8 != null) {
            timer8.cancel();
            timer8=null;
        }
        question8.clearAnimation();
        question8.setVisibility(View.GONE);

        if (timer9 != null) {
            timer9.cancel();
            timer9=null;
        }
        question9.clearAnimation();
        question9.setVisibility(View.GONE);
    }

    /**
     * Movement-phase marker set for the first player: a marker appears only on a free cell one
     * step from one of that player's beads. For example, beads on p1, p2 and p4 give the set p1,
     * p2, p3, p4, p5, p7. With p1, p2 and p4 taken and the second player on p3, only p5 and p7 can
     * get markers, if they are free.
     */
    private void getQuestionEnablingpoints() {
        MyArrayList value = getAllgoatsMovementPositions();
        if (value.contains("p1") && !postaken1) {
            question1.setVisibility(View.VISIBLE);
            timerfunc1();
        }
        if (value.contains("p2") && !postaken2) {
            question2.setVisibility(View.VISIBLE);
            timerfunc2();
        }
        if (value.contains("p3") && !postaken3) {
            question3.setVisibility(View.VISIBLE);
            timerfunc3();
        }
        if (value.contains("p4") && !postaken4) {
            question4.setVisibility(View.VISIBLE);
            timerfunc4();
        }
        if (value.contains("p5") && !postaken5) {
            question5.setVisibility(View.VISIBLE);
            timerfunc5();
        }
        if (value.contains("p6") && !postaken6) {
            question6.setVisibility(View.VISIBLE);
            timerfunc6();
        }
        if (value.contains("p7") && !postaken7) {
            question7.setVisibility(View.VISIBLE);
            timerfunc7();
        }
        if (value.contains("p8") && !postaken8) {
            question8.setVisibility(View.VISIBLE);
            timerfunc8();
        }
        if (value.contains("p9") && !postaken9) {
            question9.setVisibility(View.VISIBLE);
            timerfunc9();
        }
    }

    /**
     * The same filtering, applied to the second player's neighbour set.
     */
    private void getQuestionEnablingpointsOpposition() {
        MyArrayList value = getAllgoatsMovementPositionsOpposition();
        if (value.contains("p1") && !postaken1) {
            question1.setVisibility(View.VISIBLE);
            timerfunc1();
        }
        if (value.contains("p2") && !postaken2) {
            question2.setVisibility(View.VISIBLE);
            timerfunc2();
        }
        if (value.contains("p3") && !postaken3) {
            question3.setVisibility(View.VISIBLE);
            timerfunc3();
        }
        if (value.contains("p4") && !postaken4) {
            question4.setVisibility(View.VISIBLE);
            timerfunc4();
        }
        if (value.contains("p5") && !postaken5) {
            question5.setVisibility(View.VISIBLE);
            timerfunc5();
        }
        if (value.contains("p6") && !postaken6) {
            question6.setVisibility(View.VISIBLE);
            timerfunc6();
        }
        if (value.contains("p7") && !postaken7) {
            question7.setVisibility(View.VISIBLE);
            timerfunc7();
        }
        if (value.contains("p8") && !postaken8) {
            question8.setVisibility(View.VISIBLE);
            timerfunc8();
        }
        if (value.contains("p9") && !postaken9) {
            question9.setVisibility(View.VISIBLE);
            timerfunc9();
        }
    }

    /**
     * Tests the first player's list against the eight lines of the board: three rows, three
     * columns and two diagonals. A match records first as the winner and opens the result screen.
     * No match passes the turn to the second player, so this method is also the normal end of each
     * first-player turn once three beads are down. Three distinct cells lie on at most one line,
     * so the order of the tests cannot change the result.
     */
    private void checkUserWinningConditions() {
        if (userBeadslist.contains("p1")&userBeadslist.contains("p2")&userBeadslist.contains("p3")){
            whoWin = "first";
            winningDialog();
        }else if (userBeadslist.contains("p1")&userBeadslist.contains("p4")&userBeadslist.contains("p7")){
            whoWin = "first";
            winningDialog();
        }else if (userBeadslist.contains("p7")&userBeadslist.contains("p8")&userBeadslist.contains("p9")){
            whoWin = "first";
            winningDialog();
        }else if (userBeadslist.contains("p3")&userBeadslist.contains("p6")&userBeadslist.contains("p9")){
            whoWin = "first";
            winningDialog();
        }else if (userBeadslist.contains("p1")&userBeadslist.contains("p5")&userBeadslist.contains("p9")){
            whoWin = "first";
            winningDialog();
        }else if (userBeadslist.contains("p2")&userBeadslist.contains("p5")&userBeadslist.contains("p8")){
            whoWin = "first";
            winningDialog();
        }else if (userBeadslist.contains("p3")&userBeadslist.contains("p5")&userBeadslist.contains("p7")){
            whoWin = "first";
            winningDialog();
        }else if (userBeadslist.contains("p4")&userBeadslist.contains("p5")&userBeadslist.contains("p6")){
            whoWin = "first";
            winningDialog();
        }else {
            secondPlayerTurn();
        }
    }

    /**
     * Mirror of the first player's check on the opposition list. No match hands the turn back
     * through firstPlayerTurn.
     */
    private void checkOppositionWinningConditions() {
        if (oppositionBeadslist.contains("p1")&oppositionBeadslist.contains("p2")&oppositionBeadslist.contains("p3")){
            whoWin = "second";
            winningDialog();
        }else if (oppositionBeadslist.contains("p1")&oppositionBeadslist.contains("p4")&oppositionBeadslist.contains("p7")){
            whoWin = "second";
            winningDialog();
        }else if (oppositionBeadslist.contains("p7")&oppositionBeadslist.contains("p8")&oppositionBeadslist.contains("p9")){
            whoWin = "second";
            winningDialog();
        }else if (oppositionBeadslist.contains("p3")&oppositionBeadslist.contains("p6")&oppositionBeadslist.contains("p9")){
            whoWin = "second";
            winningDialog();
        }else if (oppositionBeadslist.contains("p1")&oppositionBeadslist.contains("p5")&oppositionBeadslist.contains("p9")){
            whoWin = "second";
            winningDialog();
        }else if (oppositionBeadslist.contains("p2")&oppositionBeadslist.contains("p5")&oppositionBeadslist.contains("p8")){
            whoWin = "second";
            winningDialog();
        }else if (oppositionBeadslist.contains("p3")&oppositionBeadslist.contains("p5")&oppositionBeadslist.contains("p7")){
            whoWin = "second";
            winningDialog();
        }else if (oppositionBeadslist.contains("p4")&oppositionBeadslist.contains("p5")&oppositionBeadslist.contains("p6")){
            whoWin = "second";
            winningDialog();
        }else {
            firstPlayerTurn();
        }
    }

    /**
     * Marks the game as won and stops both panel timers and their current bounces, then launches
     * WinningActivity. This screen is not finished here. On return, onResume sees isWinningDialog
     * and closes the screen, or resets the board when Globals.isReplay asks for a replay. The
     * image extras are empty strings, and offline is true for this local mode.
     */
    private void winningDialog() {
        isWinningDialog = true;
        if (secondTimer != null) {
            secondTimer.cancel();
        }
        secoundimageBackground.clearAnimation();

        if (selfTimer != null) {
            selfTimer.cancel();
        }
        selfimageBackground.clearAnimation();

        // first sends the first player's name as the winner. Any other value, in practice second,
        // swaps the two names.
        if (whoWin.equalsIgnoreCase("first")){

            Intent intent = new Intent(TwoPlayerActivity.this, WinningActivity.class);
            intent.putExtra("winnerName", playerOneName);
            intent.putExtra("loserName", playerTwoName);
            intent.putExtra("winnerImg", "");
            intent.putExtra("loserImg", "");
            intent.putExtra("offline",true);
            startActivity(intent);

        }else {

            Intent intent = new Intent(TwoPlayerActivity.this, WinningActivity.class);
            intent.putExtra("winnerName", playerTwoName);
            intent.putExtra("loserName", playerOneName);
            intent.putExtra("winnerImg", "");
            intent.putExtra("loserImg", "");
            intent.putExtra("offline",true);
            startActivity(intent);

        }
    }


    /**
     * Bounces question1 every 2000 ms, starting at once. The task runs on the Timer's own thread,
     * so it posts to the UI thread before touching the view. The null check stops repeated calls
     * from stacking timers. Any exception from scheduling is printed and then ignored.
     */
    private void timerfunc1() {
        try {
            if (timer1 == null)
            {
                timer1 = new Timer();
                timer1.scheduleAtFixedRate(new TimerTask() {
                    public void run() {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                question1.startAnimation(myAnim2);
                            }
                        });
                    }
                }, 0, 2000);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same as timerfunc1, for question2 and timer2.
     */
    private void timerfunc2() {
        try {
            if (timer2 == null)
            {
                timer2 = new Timer();
                timer2.scheduleAtFixedRate(new TimerTask() {
                    public void run() {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                question2.startAnimation(myAnim2);
                            }
                        });
                    }
                }, 0, 2000);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same as timerfunc1, for question3 and timer3.
     */
    private void timerfunc3() {
        try {
            if (timer3 == null)
            {
                timer3 = new Timer();
                timer3.scheduleAtFixedRate(new TimerTask() {
                    public void run() {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                question3.startAnimation(myAnim2);
                            }
                        });
                    }
                }, 0, 2000);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same as timerfunc1, for question4 and timer4.
     */
    private void timerfunc4() {
        try {
            if (timer4 == null)
            {
                timer4 = new Timer();
                timer4.scheduleAtFixedRate(new TimerTask() {
                    public void run() {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                question4.startAnimation(myAnim2);
                            }
                        });
                    }
                }, 0, 2000);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same as timerfunc1, for question5 and timer5.
     */
    private void timerfunc5() {
        try {
            if (timer5 == null)
            {
                timer5 = new Timer();
                timer5.scheduleAtFixedRate(new TimerTask() {
                    public void run() {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                question5.startAnimation(myAnim2);
                            }
                        });
                    }
                }, 0, 2000);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same as timerfunc1, for question6 and timer6.
     */
    private void timerfunc6() {
        try {
            if (timer6 == null)
            {
                timer6 = new Timer();
                timer6.scheduleAtFixedRate(new TimerTask() {
                    public void run() {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                question6.startAnimation(myAnim2);
                            }
                        });
                    }
                }, 0, 2000);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same as timerfunc1, for question7 and timer7.
     */
    private void timerfunc7() {
        try {
            if (timer7 == null)
            {
                timer7 = new Timer();
                timer7.scheduleAtFixedRate(new TimerTask() {
                    public void run() {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                question7.startAnimation(myAnim2);
                            }
                        });
                    }
                }, 0, 2000);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same as timerfunc1, for question8 and timer8.
     */
    private void timerfunc8() {
        try {
            if (timer8 == null)
            {
                timer8 = new Timer();
                timer8.scheduleAtFixedRate(new TimerTask() {
                    public void run() {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                question8.startAnimation(myAnim2);
                            }
                        });
                    }
                }, 0, 2000);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same as timerfunc1, for question9 and timer9.
     */
    private void timerfunc9() {
        try {
            if (timer9 == null)
            {
                timer9 = new Timer();
                timer9.scheduleAtFixedRate(new TimerTask() {
                    public void run() {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                question9.startAnimation(myAnim2);
                            }
                        });
                    }
                }, 0, 2000);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Hands control to the first player. It shows the top turn label, plays my_turn, gives
     * secoundimageBackground the glow and a repeating bounce, and stops the other panel's bounce.
     * isSecondPlayer is set before any marker is shown, so the next marker tap takes the first
     * player's branch.
     */
    private void firstPlayerTurn() {
        lowerPlayerTurn.setVisibility(View.GONE);
        topPlayerTurn.setVisibility(View.VISIBLE);
        myturnSound();
        secoundimageBackground.setBackground(getResources().getDrawable(R.mipmap.goti2bgglow));
        selfimageBackground.setBackground(getResources().getDrawable(R.mipmap.gotibg));

        // Cancelling selfTimer stops future bounces, and clearAnimation stops the one already
        // playing.
        if (selfTimer != null) {
            selfTimer.cancel();
        }
        selfimageBackground.clearAnimation();
        // Starts a fresh secondTimer. secondPlayerTurn, winningDialog, resetGame and onDestroy
        // cancel whatever Timer that field holds.
        secondAnimation();

        isSecondPlayer = false;
        // goticount above 2 means all three beads are down, so markers follow the neighbour rule.
        // Before that, every free cell gets one.
        if (goticount > 2) {
            getQuestionEnablingpoints();
        } else {
            enableAllQuestionMarks();
        }
    }

    /**
     * Hands control to the second player, mirroring firstPlayerTurn. It shows the lower label,
     * plays opp_turn, gives selfimageBackground the glow and bounce, and stops the other panel's
     * bounce.
     */
    private void secondPlayerTurn() {
        lowerPlayerTurn.setVisibility(View.VISIBLE);
        topPlayerTurn.setVisibility(View.GONE);
        oppturnSound();
        secoundimageBackground.setBackground(getResources().getDrawable(R.mipmap.goti2bg));
        selfimageBackground.setBackground(getResources().getDrawable(R.mipmap.gotibgglow));

        if (secondTimer != null) {
            secondTimer.cancel();
        }
        secoundimageBackground.clearAnimation();
        selfAnimation();

        isSecondPlayer = true;
        // The same phase test as firstPlayerTurn, applied to the second player's counter.
        if (goticountOpposition > 2) {
            getQuestionEnablingpointsOpposition();
        } else {
            enableAllQuestionMarks();
        }
    }

    /**
     * Bounces secoundimageBackground with clickanim every 2000 ms from now on, posting to the UI
     * thread. The new Timer replaces whatever secondTimer held.
     */
    private void secondAnimation() {
        try {
            secondTimer = new Timer();
            secondTimer.scheduleAtFixedRate(new TimerTask() {
                public void run() {
                    runOnUiThread(new Runnable() {
                        public void run() {

                            secoundimageBackground.startAnimation(clickanim);

                        }
                    });
                }
            }, 0, 2000);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bounces selfimageBackground in the same way, storing the Timer in selfTimer.
     */
    private void selfAnimation() {
        try {
            selfTimer = new Timer();
            selfTimer.scheduleAtFixedRate(new TimerTask() {
                public void run() {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            selfimageBackground.startAnimation(clickanim);

                        }
                    });
                }
            }, 0, 2000);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finishes a placement on p1 after the click handler has raised the active player's counter.
     * It shows the bead view and tints it for that player, then records p1 in the list and in the
     * slot matching the counter. Finally it either checks for a win once three beads are down or
     * passes the turn. For example, the first player's third bead makes goticount 3 and sets
     * useroldpos3 to p1. The list size then reaches 3, and checkUserWinningConditions decides
     * between the result screen and secondPlayerTurn.
     */
    private void questionClicked1() {

        // disableAllQuestionMarks below also cancels and nulls timer1. This earlier cancel just
        // stops the tapped marker's next bounce right away.
        if (timer1 != null) {
            timer1.cancel();
        }
        playGoatMoveSound();
        question1.clearAnimation();
        question1.setVisibility(View.GONE);
        goti1.setVisibility(View.VISIBLE);
        // All markers stay hidden until the next turn method shows the correct set.
        disableAllQuestionMarks();
        if (isSecondPlayer) {
            oppositionBeadslist.add("p1");

            //loaded goti of second player
            goti1.setImageResource(R.mipmap.goti2);
            // The counter picks the slot: the first bead goes to slot 1, the second to slot 2, the
            // third to slot 3.
            if (goticountOpposition == 1) {
                oppsitionoldpos1 = "p1";
            } else if (goticountOpposition == 2) {
                oppsitionoldpos2 = "p1";
            } else if (goticountOpposition == 3) {
                oppsitionoldpos3 = "p1";
            }

            // With fewer than three beads no line is possible, so the turn passes directly. When
            // nothing matches, the win method passes the turn itself.
            if (oppositionBeadslist.size()>2){
                checkOppositionWinningConditions();
            }else {
                firstPlayerTurn();
            }

        } else {
            userBeadslist.add("p1");

            //loaded goti of first player
            goti1.setImageResource(R.mipmap.goti);
            if (goticount == 1) {
                useroldpos1 = "p1";
            } else if (goticount == 2) {
                useroldpos2 = "p1";
            } else if (goticount == 3) {
                useroldpos3 = "p1";
            }
            // The same rule on the first player's side: the win check from the third bead on, a
            // direct hand-over before that.
            if (userBeadslist.size()>2){
                checkUserWinningConditions();
            }else {
                secondPlayerTurn();
            }
        }
    }

    /**
     * The same placement steps as questionClicked1, for cell p2, goti2 and timer2.
     */
    private void questionClicked2() {

        if (timer2 != null) {
            timer2.cancel();
        }
        playGoatMoveSound();
        question2.clearAnimation();
        question2.setVisibility(View.GONE);
        goti2.setVisibility(View.VISIBLE);
        disableAllQuestionMarks();

        if (isSecondPlayer) {
            oppositionBeadslist.add("p2");
            goti2.setImageResource(R.mipmap.goti2);
            if (goticountOpposition == 1) {
                oppsitionoldpos1 = "p2";
            } else if (goticountOpposition == 2) {
                oppsitionoldpos2 = "p2";
            } else if (goticountOpposition == 3) {
                oppsitionoldpos3 = "p2";
            }
            if (oppositionBeadslist.size()>2){
                checkOppositionWinningConditions();
            }else {
                firstPlayerTurn();
            }
        } else {
            userBeadslist.add("p2");
            goti2.setImageResource(R.mipmap.goti);
            if (goticount == 1) {
                useroldpos1 = "p2";
            } else if (goticount == 2) {
                useroldpos2 = "p2";
            } else if (goticount == 3) {
                useroldpos3 = "p2";
            }
            if (userBeadslist.size()>2){
                checkUserWinningConditions();
            }else {
                secondPlayerTurn();
            }
        }
    }

    /**
     * The same placement steps as questionClicked1, for cell p3.
     */
    private void questionClicked3(){
        if(timer3 != null) {
            timer3.cancel();
        }
        playGoatMoveSound();
        question3.clearAnimation();
        question3.setVisibility(View.GONE);
        goti3.setVisibility(View.VISIBLE);
        disableAllQuestionMarks();
        if(isSecondPlayer){
            oppositionBeadslist.add("p3");
            goti3.setImageResource(R.mipmap.goti2);
            if(goticountOpposition == 1){
                oppsitionoldpos1 = "p3";
            }
            else if(goticountOpposition == 2){
                oppsitionoldpos2 = "p3";
            }
            else if(goticountOpposition == 3){
                oppsitionoldpos3 = "p3";
            }
            if(oppositionBeadslist.size() > 2){
                checkOppositionWinningConditions();
            }
            else{
                firstPlayerTurn();
            }
        }
        else{
            userBeadslist.add("p3");
            goti3.setImageResource(R.mipmap.goti);
            if(goticount == 1){
                useroldpos1 = "p3";
            }
            else if(goticount == 2){
                useroldpos2 = "p3";
            }
            else if(goticount == 3){
                useroldpos3 = "p3";
            }
            if(userBeadslist.size() > 2){
                checkUserWinningConditions();
            }
            else{
                secondPlayerTurn();
            }
        }
    }

    /**
     * The same placement steps as questionClicked1, for cell p4.
     */
    private void questionClicked4(){
        if(timer4 != null) {
            timer4.cancel();
        }
        playGoatMoveSound();
        question4.clearAnimation();
        question4.setVisibility(View.GONE);
        goti4.setVisibility(View.VISIBLE);
        disableAllQuestionMarks();
        if(isSecondPlayer){
            oppositionBeadslist.add("p4");
            goti4.setImageResource(R.mipmap.goti2);
            if(goticountOpposition == 1){
                oppsitionoldpos1 = "p4";
            }
            else if(goticountOpposition == 2){
                oppsitionoldpos2 = "p4";
            }
            else if(goticountOpposition == 3){
                oppsitionoldpos3 = "p4";
            }
            if(oppositionBeadslist.size() > 2){
                checkOppositionWinningConditions();
            }
            else{
                firstPlayerTurn();
            }
        }
        else{
            userBeadslist.add("p4");
            goti4.setImageResource(R.mipmap.goti);
            if(goticount == 1){
                useroldpos1 = "p4";
            }
            else if(goticount == 2){
                useroldpos2 = "p4";
            }
            else if(goticount == 3){
                useroldpos3 = "p4";
            }
            if(userBeadslist.size() > 2){
                checkUserWinningConditions();
            }
            else{
                secondPlayerTurn();
            }
        }
    }

    /**
     * The same placement steps as questionClicked1, for the centre p5.
     */
    private void questionClicked5(){
        if(timer5 != null) {
            timer5.cancel();
        }
        playGoatMoveSound();
        question5.clearAnimation();
        question5.setVisibility(View.GONE);
        goti5.setVisibility(View.VISIBLE);
        disableAllQuestionMarks();
        if(isSecondPlayer){
            oppositionBeadslist.add("p5");
            goti5.setImageResource(R.mipmap.goti2);
            if(goticountOpposition == 1){
                oppsitionoldpos1 = "p5";
            }
            else if(goticountOpposition == 2){
                oppsitionoldpos2 = "p5";
            }
            else if(goticountOpposition == 3){
                oppsitionoldpos3 = "p5";
            }
            if(oppositionBeadslist.size() > 2){
                checkOppositionWinningConditions();
            }
            else{
                firstPlayerTurn();
            }
        }
        else{
            userBeadslist.add("p5");
            goti5.setImageResource(R.mipmap.goti);
            if(goticount == 1){
                useroldpos1 = "p5";
            }
            else if(goticount == 2){
                useroldpos2 = "p5";
            }
            else if(goticount == 3){
                useroldpos3 = "p5";
            }
            if(userBeadslist.size() > 2){
                checkUserWinningConditions();
            }
            else{
                secondPlayerTurn();
            }
        }
    }

    /**
     * The same placement steps as questionClicked1, for cell p6.
     */
    private void questionClicked6(){
        if(timer6 != null) {
            timer6.cancel();
        }
        playGoatMoveSound();
        question6.clearAnimation();
        question6.setVisibility(View.GONE);
        goti6.setVisibility(View.VISIBLE);
        disableAllQuestionMarks();
        if(isSecondPlayer){
            oppositionBeadslist.add("p6");
            goti6.setImageResource(R.mipmap.goti2);
            if(goticountOpposition == 1){
                oppsitionoldpos1 = "p6";
            }
            else if(goticountOpposition == 2){
                oppsitionoldpos2 = "p6";
            }
            else if(goticountOpposition == 3){
                oppsitionoldpos3 = "p6";
            }
            if(oppositionBeadslist.size() > 2){
                checkOppositionWinningConditions();
            }
            else{
                firstPlayerTurn();
            }
        }
        else{
            userBeadslist.add("p6");
            goti6.setImageResource(R.mipmap.goti);
            if(goticount == 1){
                useroldpos1 = "p6";
            }
            else if(goticount == 2){
                useroldpos2 = "p6";
            }
            else if(goticount == 3){
                useroldpos3 = "p6";
            }
            if(userBeadslist.size() > 2){
                checkUserWinningConditions();
            }
            else{
                secondPlayerTurn();
            }
        }
    }

    /**
     * The same placement steps as questionClicked1, for cell p7.
     */
    private void questionClicked7(){
        if(timer7 != null) {
            timer7.cancel();
        }
        playGoatMoveSound();
        question7.clearAnimation();
        question7.setVisibility(View.GONE);
        goti7.setVisibility(View.VISIBLE);
        disableAllQuestionMarks();
        if(isSecondPlayer){
            oppositionBeadslist.add("p7");
            goti7.setImageResource(R.mipmap.goti2);
            if(goticountOpposition == 1){
                oppsitionoldpos1 = "p7";
            }
            else if(goticountOpposition == 2){
                oppsitionoldpos2 = "p7";
            }
            else if(goticountOpposition == 3){
                oppsitionoldpos3 = "p7";
            }
            if(oppositionBeadslist.size() > 2){
                checkOppositionWinningConditions();
            }
            else{
                firstPlayerTurn();
            }
        }
        else{
            userBeadslist.add("p7");
            goti7.setImageResource(R.mipmap.goti);
            if(goticount == 1){
                useroldpos1 = "p7";
            }
            else if(goticount == 2){
                useroldpos2 = "p7";
            }
            else if(goticount == 3){
                useroldpos3 = "p7";
            }
            if(userBeadslist.size() > 2){
                checkUserWinningConditions();
            }
            else{
                secondPlayerTurn();
            }
        }
    }

    /**
     * The same placement steps as questionClicked1, for cell p8.
     */
    private void questionClicked8(){
        if(timer8 != null) {
            timer8.cancel();
        }
        playGoatMoveSound();
        question8.clearAnimation();
        question8.setVisibility(View.GONE);
        goti8.setVisibility(View.VISIBLE);
        disableAllQuestionMarks();
        if(isSecondPlayer){
            oppositionBeadslist.add("p8");
            goti8.setImageResource(R.mipmap.goti2);
            if(goticountOpposition == 1){
                oppsitionoldpos1 = "p8";
            }
            else if(goticountOpposition == 2){
                oppsitionoldpos2 = "p8";
            }
            else if(goticountOpposition == 3){
                oppsitionoldpos3 = "p8";
            }
            if(oppositionBeadslist.size() > 2){
                checkOppositionWinningConditions();
            }
            else{
                firstPlayerTurn();
            }
        }
        else{
            userBeadslist.add("p8");
            goti8.setImageResource(R.mipmap.goti);
            if(goticount == 1){
                useroldpos1 = "p8";
            }
            else if(goticount == 2){
                useroldpos2 = "p8";
            }
            else if(goticount == 3){
                useroldpos3 = "p8";
            }
            if(userBeadslist.size() > 2){
                checkUserWinningConditions();
            }
            else{
                secondPlayerTurn();
            }
        }
    }

    /**
     * The same placement steps as questionClicked1, for cell p9.
     */
    private void questionClicked9(){
        if(timer9 != null) {
            timer9.cancel();
        }
        playGoatMoveSound();
        question9.clearAnimation();
        question9.setVisibility(View.GONE);
        goti9.setVisibility(View.VISIBLE);
        disableAllQuestionMarks();
        if(isSecondPlayer){
            oppositionBeadslist.add("p9");
            goti9.setImageResource(R.mipmap.goti2);
            if(goticountOpposition == 1){
                oppsitionoldpos1 = "p9";
            }
            else if(goticountOpposition == 2){
                oppsitionoldpos2 = "p9";
            }
            else if(goticountOpposition == 3){
                oppsitionoldpos3 = "p9";
            }

            if(oppositionBeadslist.size() > 2){
                checkOppositionWinningConditions();
            }
            else{
                firstPlayerTurn();
            }
        }
        else{
            userBeadslist.add("p9");
            goti9.setImageResource(R.mipmap.goti);
            if(goticount == 1){
                useroldpos1 = "p9";
            }
            else if(goticount == 2){
                useroldpos2 = "p9";
            }
            else if(goticount == 3){
                useroldpos3 = "p9";
            }
            if(userBeadslist.size() > 2){
                checkUserWinningConditions();
            }
            else{
                secondPlayerTurn();
            }
        }
    }




    // Starts blinking the user's gotis that sit next to the newly placed one.
    private void enablegotiAnimation(){
        // usernewpos selects one neighbour list, the same table checkifGoatcanMove uses, and each
        // of those neighbours held by the first player gets its own 1000 ms blink timer. For
        // example, usernewpos p1 with the first player on p2 and p5 starts only gotitimer2 and
        // gotitimer5. A usernewpos that names no cell matches no branch and starts nothing.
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
        // The centre's list covers all eight other cells, so up to eight blink timers can start
        // here.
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

    // Starts blinking the opposition's gotis that sit next to the newly placed one.
    private void enablegotiAnimationOpposition(){
        // Same lookup, keyed on oppositionnewpos and tested against oppositionBeadslist. Both
        // versions write the same nine gotitimer fields.
        if(oppositionnewpos.equalsIgnoreCase("p1")){
            if(oppositionBeadslist.contains("p2")){
                setGotitimer2();
            }
            if(oppositionBeadslist.contains("p4")){
                setGotitimer4();
            }
            if(oppositionBeadslist.contains("p5")){
                setGotitimer5();
            }
        }
        if(oppositionnewpos.equalsIgnoreCase("p2")){
            if(oppositionBeadslist.contains("p1")){
                setGotitimer1();
            }
            if(oppositionBeadslist.contains("p3")){
                setGotitimer3();
            }
            if(oppositionBeadslist.contains("p5")){
                setGotitimer5();
            }
        }
        if(oppositionnewpos.equalsIgnoreCase("p3")){
            if(oppositionBeadslist.contains("p2")){
                setGotitimer2();
            }
            if(oppositionBeadslist.contains("p6")){
                setGotitimer6();
            }
            if(oppositionBeadslist.contains("p5")){
                setGotitimer5();
            }
        }
        if(oppositionnewpos.equalsIgnoreCase("p4")){
            if(oppositionBeadslist.contains("p1")){
                setGotitimer1();
            }
            if(oppositionBeadslist.contains("p7")){
                setGotitimer7();
            }
            if(oppositionBeadslist.contains("p5")){
                setGotitimer5();
            }

        }
        if(oppositionnewpos.equalsIgnoreCase("p5")){
            if(oppositionBeadslist.contains("p1")){
                setGotitimer1();
            }
            if(oppositionBeadslist.contains("p2")){
                setGotitimer2();
            }
            if(oppositionBeadslist.contains("p3")){
                setGotitimer3();
            }
            if(oppositionBeadslist.contains("p4")){
                setGotitimer4();
            }
            if(oppositionBeadslist.contains("p6")){
                setGotitimer6();
            }
            if(oppositionBeadslist.contains("p7")){
                setGotitimer7();
            }
            if(oppositionBeadslist.contains("p8")){
                setGotitimer8();
            }
            if(oppositionBeadslist.contains("p9")){
                setGotitimer9();
            }
        }
        if(oppositionnewpos.equalsIgnoreCase("p6")){
            if(oppositionBeadslist.contains("p3")){
                setGotitimer3();
            }
            if(oppositionBeadslist.contains("p9")){
                setGotitimer9();
            }
            if(oppositionBeadslist.contains("p5")){
                setGotitimer5();
            }
        }
        if(oppositionnewpos.equalsIgnoreCase("p7")){
            if(oppositionBeadslist.contains("p8")){
                setGotitimer8();
            }
            if(oppositionBeadslist.contains("p4")){
                setGotitimer4();
            }
            if(oppositionBeadslist.contains("p5")){
                setGotitimer5();
            }
        }
        if(oppositionnewpos.equalsIgnoreCase("p8")){
            if(oppositionBeadslist.contains("p7")){
                setGotitimer7();
            }
            if(oppositionBeadslist.contains("p9")){
                setGotitimer9();
            }
            if(oppositionBeadslist.contains("p5")){
                setGotitimer5();
            }
        }
        if(oppositionnewpos.equalsIgnoreCase("p9")){
            if(oppositionBeadslist.contains("p8")){
                setGotitimer8();
            }
            if(oppositionBeadslist.contains("p6")){
                setGotitimer6();
            }
            if(oppositionBeadslist.contains("p5")){
                setGotitimer5();
            }
        }
    }

    /**
     * Stops every bead blink that was started: clearAnimation ends the bounce in progress, and
     * cancel stops future ones. The fields are not nulled, which does not matter here because
     * setGotitimerN always builds a new Timer and never reschedules a cancelled one.
     */
    private void disableGotiTimer(){
        if(gotitimer1 !=  null) {
            goti1.clearAnimation();
            gotitimer1.cancel();
        }
        if(gotitimer2 !=  null) {
            goti2.clearAnimation();
            gotitimer2.cancel();
        }
        if(gotitimer3 !=  null) {
            goti3.clearAnimation();
            gotitimer3.cancel();
        }
        if(gotitimer4 !=  null) {
            goti4.clearAnimation();
            gotitimer4.cancel();
        }
        if(gotitimer5 !=  null) {
            goti5.clearAnimation();
            gotitimer5.cancel();
        }
        if(gotitimer6 !=  null) {
            goti6.clearAnimation();
            gotitimer6.cancel();
        }
        if(gotitimer7 !=  null) {
            goti7.clearAnimation();
            gotitimer7.cancel();
        }
        if(gotitimer8 !=  null) {
            goti8.clearAnimation();
            gotitimer8.cancel();
        }
        if(gotitimer9 != null){
            goti9.clearAnimation();
            gotitimer9.cancel();
        }

    }

    /**
     * Blinks goti1 with myAnim2 every timerDuration (1000 ms), starting at once, and posts each
     * run to the UI thread because the task runs on the Timer thread. Unlike timerfuncN there is
     * no null check, so each call replaces gotitimer1 with a new Timer.
     */
    private void setGotitimer1(){
        try{
            gotitimer1 = new Timer();
            gotitimer1.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            goti1.startAnimation(myAnim2);
                        }
                    });
                }
            }, 0, timerDuration);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same as setGotitimer1, for goti2 and gotitimer2.
     */
    private void setGotitimer2(){
        try{
            gotitimer2 = new Timer();
            gotitimer2.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            goti2.startAnimation(myAnim2);
                        }
                    });
                }
            }, 0, timerDuration);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same as setGotitimer1, for goti3 and gotitimer3.
     */
    private void setGotitimer3(){
        try{
            gotitimer3 = new Timer();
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
            }, 0, timerDuration);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same as setGotitimer1, for goti4 and gotitimer4.
     */
    private void setGotitimer4(){
        try{
            gotitimer4 = new Timer();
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
            }, 0, timerDuration);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same as setGotitimer1, for goti5 and gotitimer5.
     */
    private void setGotitimer5(){
        try{
            gotitimer5 = new Timer();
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
            }, 0, timerDuration);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same as setGotitimer1, for goti6 and gotitimer6.
     */
    private void setGotitimer6(){
        try{
            gotitimer6 = new Timer();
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
            }, 0, timerDuration);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same as setGotitimer1, for goti7. The runOnUiThread call is qualified with the activity
     * because it sits inside an anonymous TimerTask.
     */
    private void setGotitimer7(){
        try{
            gotitimer7 = new Timer();
            gotitimer7.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    TwoPlayerActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            goti7.startAnimation(myAnim2);
                        }
                    });
                }
            }, 0, timerDuration);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Same as setGotitimer7, for goti8 and gotitimer8.
     */
    private void setGotitimer8(){
        try{
            gotitimer8 = new Timer();
            gotitimer8.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    TwoPlayerActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            goti8.startAnimation(myAnim2);
                        }
                    });
                }
            }, 0, timerDuration);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Same as setGotitimer7, for goti9 and gotitimer9.
     */
    private void setGotitimer9(){
        try{
            gotitimer9 = new Timer();
            gotitimer9.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    TwoPlayerActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            goti9.startAnimation(myAnim2);
                        }
                    });
                }
            }, 0, timerDuration);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Tears down when the activity is destroyed. It raises Globals.showAd and removes
     * listenerRegistration when it is set. It then cancels the nine marker timers and both panel
     * timers, so their tasks stop posting bounces to this activity's views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Globals.showAd=true;

        if(listenerRegistration!=null)
            listenerRegistration.remove();

        disableAllQuestionMarks();
        if (secondTimer != null) {
            secondTimer.cancel();
        }
        if (selfTimer != null) {
            selfTimer.cancel();
        }
    }

    /**
     * Plays arrange_cards through a new MyPlayer on each call, but only when the Sound preference
     * was on at onCreate.
     */
    private void playGoatMoveSound(){
        if(soundEnabled){
            new MyPlayer().PlayMusic(TwoPlayerActivity.this,"arrange_cards");
        }
    }

    /**
     * Plays opp_turn at the start of the second player's turn, under the same sound flag.
     */
    private void oppturnSound(){
        if(soundEnabled){
            new MyPlayer().PlayMusic(TwoPlayerActivity.this,"opp_turn");
        }
    }
    /**
     * Plays my_turn at the start of the first player's turn, under the same sound flag.
     */
    private void myturnSound(){
        if(soundEnabled){
            new MyPlayer().PlayMusic(TwoPlayerActivity.this,"my_turn");
        }
    }
    /**
     * Plays click for the quit dialog's buttons, under the same sound flag.
     */
    private void clickSound(){
        if(soundEnabled){
            new MyPlayer().PlayMusic(TwoPlayerActivity.this,"click");
        }
    }

    /**
     * Slides the bead from p1 to p2 with animation1, one step to the right. After animduration,
     * the callback hides p1's view, shows p2's view tinted for the active player, and runs that
     * player's win check, which ends the game or passes the turn. During the delay the markers are
     * hidden and isgoatEnabled is false, so no tap can start another move.
     */
    private void animationfromg1tog2(){
        goti1.startAnimation(animation1);
        // new Handler() binds to the main looper because this runs from a click on the UI thread,
        // so the delayed callback may touch views.
        new Handler().postDelayed(new Runnable() {
            public void run() {

                // fillAfter is false, so the translated view returns to p1 when its animation
                // stops. Hiding goti1 and showing goti2 is what makes the move appear done.
                goti1.clearAnimation();
                goti1.setVisibility(View.GONE);
                goti2.setVisibility(View.VISIBLE);
                if (isSecondPlayer) {
                    goti2.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti2.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }
        }, animduration);
    }

    /**
     * Slides p2 to p3 with animation2, one step right. The callback steps are the same as in
     * animationfromg1tog2.
     */
    private void animationfromg2tog3(){
        goti2.startAnimation(animation2);
        new Handler().postDelayed(new Runnable() {
            public void run() {

                goti2.clearAnimation();
                goti2.setVisibility(View.GONE);
                goti3.setVisibility(View.VISIBLE);
                if (isSecondPlayer) {
                    goti3.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti3.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }
        }, animduration);
    }

    /**
     * Slides p3 to p6 with animation3, one step down, then swaps the views and runs the win check.
     */
    private void animationfromg3tog6(){
        goti3.startAnimation(animation3);
        new Handler().postDelayed(new Runnable() {
            public void run() {

                goti3.clearAnimation();
                goti3.setVisibility(View.GONE);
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
     * Slides p6 to p9 with animation4, one step down.
     */
    private void animationfromg6tog9(){
        goti6.startAnimation(animation4);
        new Handler().postDelayed(new Runnable() {
            public void run() {

                goti6.clearAnimation();
                goti6.setVisibility(View.GONE);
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
     * Slides p9 to p8 with animation5, one step left.
     */
    private void animationfromg9tog8(){
        goti9.startAnimation(animation5);
        new Handler().postDelayed(new Runnable() {
            public void run() {

                goti9.clearAnimation();
                goti9.setVisibility(View.GONE);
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
     * Slides p8 to p7 with animation6, one step left.
     */
    private void animationfromg8tog7(){
        goti8.startAnimation(animation6);
        new Handler().postDelayed(new Runnable() {
            public void run() {

                goti8.clearAnimation();
                goti8.setVisibility(View.GONE);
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
     * Slides p7 to p4 with animation7, one step up.
     */
    private void animationfromg7tog4(){
        goti7.startAnimation(animation7);
        new Handler().postDelayed(new Runnable() {
            public void run() {

                goti7.clearAnimation();
                goti7.setVisibility(View.GONE);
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
     * Slides p4 to p1 with animation8, one step up.
     */
    private void animationfromg4tog1(){
        goti4.startAnimation(animation8);
        new Handler().postDelayed(new Runnable() {
            public void run() {

                goti4.clearAnimation();
                goti4.setVisibility(View.GONE);
                goti1.setVisibility(View.VISIBLE);
                if (isSecondPlayer) {
                    goti1.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti1.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }
        }, animduration);
    }

    /**
     * Slides p1 to p4 with animation9, one step down.
     */
    private void animationfromg1tog4(){
        goti1.startAnimation(animation9);
        new Handler().postDelayed(new Runnable() {
            public void run() {

                goti1.clearAnimation();
                goti1.setVisibility(View.GONE);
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
     * Slides p4 to p7 with animation10, one step down.
     */
    private void animationfromg4tog7(){
        goti4.startAnimation(animation10);
        new Handler().postDelayed(new Runnable() {
            public void run() {

                goti4.clearAnimation();
                goti4.setVisibility(View.GONE);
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
     * Slides p7 to p8 with animation11, one step right.
     */
    private void animationfromg7tog8(){
        goti7.startAnimation(animation11);
        new Handler().postDelayed(new Runnable() {
            public void run() {

                goti7.clearAnimation();
                goti7.setVisibility(View.GONE);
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
     * Slides p8 to p9 with animation12, one step right.
     */
    private void animationfromg8tog9(){
        goti8.startAnimation(animation12);
        new Handler().postDelayed(new Runnable() {
            public void run() {

                goti8.clearAnimation();
                goti8.setVisibility(View.GONE);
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
     * Slides p9 to p6 with animation13, one step up.
     */
    private void animationfromg9tog6(){
        goti9.startAnimation(animation13);
        new Handler().postDelayed(new Runnable() {
            public void run() {

                goti9.clearAnimation();
                goti9.setVisibility(View.GONE);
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
     * Slides p6 to p3 with animation14, one step up.
     */
    private void animationfromg6tog3(){
        goti6.startAnimation(animation14);
        new Handler().postDelayed(new Runnable() {
            public void run() {

                goti6.clearAnimation();
                goti6.setVisibility(View.GONE);
                goti3.setVisibility(View.VISIBLE);
                if (isSecondPlayer) {
                    goti3.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti3.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }
        }, animduration);
    }

    /**
     * Slides p3 to p2 with animation15, one step left.
     */
    private void animationfromg3tog2(){
        goti3.startAnimation(animation15);
        new Handler().postDelayed(new Runnable() {
            public void run() {

                goti3.clearAnimation();
                goti3.setVisibility(View.GONE);
                goti2.setVisibility(View.VISIBLE);
                if (isSecondPlayer) {
                    goti2.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti2.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }
        }, animduration);
    }

    /**
     * Slides p2 to p1 with animation16, one step left.
     */
    private void animationfromg2tog1(){
        goti2.startAnimation(animation16);
        new Handler().postDelayed(new Runnable() {
            public void run() {

                goti2.clearAnimation();
                goti2.setVisibility(View.GONE);
                goti1.setVisibility(View.VISIBLE);
                if (isSecondPlayer) {
                    goti1.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti1.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }
        }, animduration);
    }

    /**
     * Slides p1 to the centre with animation17, one step right and one step down.
     */
    private void animationfromg1tog5(){
        goti1.startAnimation(animation17);
        new Handler().postDelayed(new Runnable() {
            public void run() {

                goti1.clearAnimation();
                goti1.setVisibility(View.GONE);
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
     * Slides the centre to p1 with animation18, one step left and one step up.
     */
    private void animationfromg5tog1(){
        goti5.startAnimation(animation18);
        new Handler().postDelayed(new Runnable() {
            public void run() {

                goti5.clearAnimation();
                goti5.setVisibility(View.GONE);
                goti1.setVisibility(View.VISIBLE);
                if (isSecondPlayer) {
                    goti1.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti1.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }
        }, animduration);
    }

    /**
     * Slides p2 to the centre with animation19, one step down.
     */
    private void animationfromg2tog5(){
        goti2.startAnimation(animation19);
        new Handler().postDelayed(new Runnable() {
            public void run() {

                goti2.clearAnimation();
                goti2.setVisibility(View.GONE);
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
     * Slides the centre to p2 with animation20, one step up.
     */
    private void animationfromg5tog2(){
        goti5.startAnimation(animation20);
        new Handler().postDelayed(new Runnable() {
            public void run() {

                goti5.clearAnimation();
                goti5.setVisibility(View.GONE);
                goti2.setVisibility(View.VISIBLE);
                if (isSecondPlayer) {
                    goti2.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti2.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }
        }, animduration);
    }

    /**
     * Slides p3 to the centre with animation21, one step left and one step down.
     */
    private void animationfromg3tog5(){
        goti3.startAnimation(animation21);
        new Handler().postDelayed(new Runnable() {
            public void run() {

                goti3.clearAnimation();
                goti3.setVisibility(View.GONE);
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
     * Slides the centre to p3 with animation22, one step right and one step up.
     */
    private void animationfromg5tog3(){
        goti5.startAnimation(animation22);
        new Handler().postDelayed(new Runnable() {
            public void run() {

                goti5.clearAnimation();
                goti5.setVisibility(View.GONE);
                goti3.setVisibility(View.VISIBLE);
                if (isSecondPlayer) {
                    goti3.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti3.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }
        }, animduration);
    }
    Boolean a = true;


    /**
     * Slides p6 to the centre with animation23, one step left.
     */
    private void animationfromg6tog5() {
        goti6.startAnimation(animation23);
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
     * Slides the centre to p6 with animation24, one step right.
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
     * Slides p9 to the centre with animation25, one step left and one step up.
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
     * Slides the centre to p9 with animation26, one step right and one step down.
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
     * Slides p8 to the centre with animation27, one step up.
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
     * Slides the centre to p8 with animation28, one step down.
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
     * Slides p7 to the centre with animation29, one step right and one step up.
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
     * Slides the centre to p7 with animation30, one step left and one step down.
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
     * Slides p4 to the centre with animation31, one step right.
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
     * Slides the centre to p4 with animation32, one step left.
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
     * The deltas are copied into each TranslateAnimation as it is built, so setMoveDistances must
     * change them before this runs. A later change to the fields has no effect on these objects.
     */
    private void initiazlizeAnimations() {
        // Start from g5 to g4
        animation32 = new TranslateAnimation(0, xtoDeltaNegative, 0, 0);
        // The TranslateAnimation arguments are from-x, to-x, from-y and to-y offsets in pixels,
        // with the long fields widened to float. With the 410 setting, for example, this
        // translation ends 410 pixels left of p5's view, over p4.
        animation32.setDuration(duration);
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

        // animation22 carries a bead from p5 to p3: right and up.
        animation22 = new TranslateAnimation(0, xtoDeltaPositive, 0, ytoDeltaNegative);
        animation22.setDuration(duration);
        animation22.setFillAfter(false);

        // animation21 carries a bead from p3 to p5: left and down.
        animation21 = new TranslateAnimation(0.0f, xtoDeltaNegative, 0.0f, ytoDeltaPositive);
        animation21.setDuration(duration);
        animation21.setFillAfter(false);

        // animation20 carries a bead from p5 to p2: straight up.
        animation20 = new TranslateAnimation(0, 0, 0, ytoDeltaNegative);
        animation20.setDuration(duration);
        animation20.setFillAfter(false);

        // animation19 carries a bead from p2 to p5: straight down.
        animation19 = new TranslateAnimation(0.0f, 0.0f, 0.0f, ytoDeltaPositive);
        animation19.setDuration(duration);
        animation19.setFillAfter(false);

        // animation18 carries a bead from p5 to p1: left and up.
        animation18 = new TranslateAnimation(0, xtoDeltaNegative, 0, ytoDeltaNegative);
        animation18.setDuration(duration);
        animation18.setFillAfter(false);

        // animation17 carries a bead from p1 to p5: right and down.
        animation17 = new TranslateAnimation(0.0f, xtoDeltaPositive, 0.0f, ytoDeltaPositive);
        animation17.setDuration(duration);
        animation17.setFillAfter(false);

        // animation16 carries a bead from p2 to p1: left.
        animation16 = new TranslateAnimation(0, xtoDeltaNegative, 0, 0);
        animation16.setDuration(duration);
        animation16.setFillAfter(false);

        // animation15 carries a bead from p3 to p2: left.
        animation15 = new TranslateAnimation(0, xtoDeltaNegative, 0, 0);
        animation15.setDuration(duration);
        animation15.setFillAfter(false);

        // animation14 carries a bead from p6 to p3: up.
        animation14 = new TranslateAnimation(0.0f, 0.0f, 0.0f, ytoDeltaNegative);
        animation14.setDuration(duration);
        animation14.setFillAfter(false);

        // animation13 carries a bead from p9 to p6: up.
        animation13 = new TranslateAnimation(0.0f, 0.0f, 0.0f, ytoDeltaNegative);
        animation13.setDuration(duration);
        animation13.setFillAfter(false);

        // animation12 carries a bead from p8 to p9: right.
        animation12 = new TranslateAnimation(0.0f, xtoDeltaPositive, 0.0f, 0.0f);
        animation12.setDuration(duration);
        animation12.setFillAfter(false);

        // animation11 carries a bead from p7 to p8: right.
        animation11 = new TranslateAnimation(0.0f, xtoDeltaPositive, 0.0f, 0.0f);
        animation11.setDuration(duration);
        animation11.setFillAfter(false);

        // animation1 carries a bead from p1 to p2: right.
        animation1 = new TranslateAnimation(0.0f, xtoDeltaPositive, 0.0f, 0.0f);
        animation1.setDuration(duration);
        animation1.setFillAfter(false);

        // animation2 carries a bead from p2 to p3: right.
        animation2 = new TranslateAnimation(0.0f, xtoDeltaPositive, 0.0f, 0.0f);
        animation2.setDuration(duration);
        animation2.setFillAfter(false);

        // animation3 carries a bead from p3 to p6: down.
        animation3 = new TranslateAnimation(0.0f, 0.0f, 0.0f, ytoDeltaPositive);
        animation3.setDuration(duration);
        animation3.setFillAfter(false);

        // animation4 carries a bead from p6 to p9: down.
        animation4 = new TranslateAnimation(0, 0, 0, ytoDeltaPositive);
        animation4.setDuration(duration);
        animation4.setFillAfter(false);

        // animation5 carries a bead from p9 to p8: left.
        animation5 = new TranslateAnimation(0, xtoDeltaNegative, 0, 0);
        animation5.setDuration(duration);
        animation5.setFillAfter(false);

        // animation6 carries a bead from p8 to p7: left.
        animation6 = new TranslateAnimation(0, xtoDeltaNegative, 0, 0);
        animation6.setDuration(duration);
        animation6.setFillAfter(false);

        // animation7 carries a bead from p7 to p4: up.
        animation7 = new TranslateAnimation(0.0f, 0.0f, 0.0f, ytoDeltaNegative);
        animation7.setDuration(duration);
        animation7.setFillAfter(false);

        // animation8 carries a bead from p4 to p1: up.
        animation8 = new TranslateAnimation(0, 0, 0, ytoDeltaNegative);
        animation8.setDuration(duration);
        animation8.setFillAfter(false);

        // animation9 carries a bead from p1 to p4: down.
        animation9 = new TranslateAnimation(0.0f, 0.0f, 0.0f, ytoDeltaPositive);
        animation9.setDuration(duration);
        animation9.setFillAfter(false);

        // animation10 carries a bead from p4 to p7: down.
        animation10 = new TranslateAnimation(0, 0, 0, ytoDeltaPositive);
        animation10.setDuration(duration);
        animation10.setFillAfter(false);
    }

    /**
     * Runs on first start and on every return, including the return from WinningActivity. After a
     * win, returning without Globals.isReplay closes this screen. With isReplay set, the board
     * resets in place whether or not a win was shown.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (isWinningDialog & !Globals.isReplay) {
            finish();
        } else if (Globals.isReplay) {
            resetGame();
        }
    }

    /**
     * Returns the turn and board state to its starting values. isReplay is cleared first so that
     * the next onResume does not reset again. The first player always opens a replayed game,
     * unlike the coin flip in onCreate.
     */
    private void resetGame() {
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

        // Both panel bounces stop here. firstPlayerTurn below starts a new one for the first
        // player's side.
        if (secondTimer != null)
            secondTimer.cancel();
        secoundimageBackground.clearAnimation();

        if (selfTimer != null)
            selfTimer.cancel();
        selfimageBackground.clearAnimation();

        // Every bead view is hidden. Each placement sets the image again, so the old tints need no
        // reset.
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

        // All nine markers return because every cell is free again.
        question1.setVisibility(View.VISIBLE);
        question2.setVisibility(View.VISIBLE);
        question3.setVisibility(View.VISIBLE);
        question4.setVisibility(View.VISIBLE);
        question5.setVisibility(View.VISIBLE);
        question6.setVisibility(View.VISIBLE);
        question7.setVisibility(View.VISIBLE);
        question8.setVisibility(View.VISIBLE);
        question9.setVisibility(View.VISIBLE);

        // The game ended through a path that called disableAllQuestionMarks, so these timer fields
        // are null and fresh timers are scheduled. firstPlayerTurn then reaches
        // enableAllQuestionMarks, whose calls find the timers already set.
        timerfunc1();
        timerfunc2();
        timerfunc3();
        timerfunc4();
        timerfunc5();
        timerfunc6();
        timerfunc7();
        timerfunc8();
        timerfunc9();
        firstPlayerTurn();
    }

    /**
     * Picks the pixel length of one board step from the display size. On KitKat and later
     * getRealSize is used, which includes system bars; older versions use getSize. The longer side
     * counts as the height so the result does not depend on orientation. For example, a 1080 by
     * 1920 display gives 1920, above 990, so every delta becomes 410, while 480 by 800 gives 800
     * and keeps 210. Any exception leaves the defaults in place.
     */
    private void setMoveDistances() {
        try {
            long screenHeight = 0;
            long screenWidth = 0;
            Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
            Point size = new Point();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                display.getRealSize(size);
            } else {
                display.getSize(size);
            }
            // Swaps the sides in landscape so that screenHeight always holds the longer one.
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
     * Shows a confirmation built from the globle_dialog layout with the given text. The done view
     * plays the click sound, closes the dialog and finishes this activity; the cancel view only
     * closes the dialog. Because the dialog is not cancelable, the back key and outside taps leave
     * it open, so one of the two views must be tapped. Any exception while building it is printed
     * and the dialog is skipped.
     */
    private void globalDialog(final String s) {
        try {
            final AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
            LayoutInflater inflater = getLayoutInflater();
            View view = inflater.inflate(R.layout.globle_dialog, null);
            final RelativeLayout donelayout = view.findViewById(R.id.donelayout);
            final RelativeLayout cancel = view.findViewById(R.id.cancel);
            TextView textview = view.findViewById(R.id.textview);
            textview.setText(s);

            alertBuilder.setView(view);

            final AlertDialog dialog = alertBuilder.create();
            // A transparent window background lets the custom layout's own shape show instead of
            // the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            donelayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    clickSound();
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

            dialog.setCancelable(false);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back opens the quit confirmation instead of finishing at once. super is not called, so
     * leaving the game requires the dialog's done view.
     */
    @Override
    public void onBackPressed() {
        globalDialog("Are you sure, you want to quit game?");
    }
}

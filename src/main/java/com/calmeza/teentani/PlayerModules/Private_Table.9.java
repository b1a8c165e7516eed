package com.calmeza.teentani.PlayerModules;
import android.view.View;
import android.widget.ImageView;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.calmeza.teentani.ChatUtils.ChatContract;
import com.calmeza.teentani.Globals;
import com.calmeza.teentani.LocalizationActivity;
import com.calmeza.teentani.R;
import com.calmeza.teentani.Utils.MyArrayList;
import java.util.Random;
import java.util.Timer;

/*
 * Private table game screen. The logic below decides where the next goat is
 * placed automatically and handles placing goats on boxes 1 and 2.
 */
@SuppressWarnings("ALL")
public class Private_Table extends LocalizationActivity implements ChatContract.View {
    private FirebaseFirestore db;







    private ImageView question1, question2;






    private String userid,   useroldpos1, useroldpos2, useroldpos3;


    private ImageView goti1, goti2;



    private Boolean postaken1 = false, postaken2 = false, isOppositionGoati = false, istimeStampgreater = false;
    private Boolean isNetworkError = false;
    private Boolean isBotPlaying = false;


    private MyArrayList userBeadslist;
    private MyArrayList oppositionBeadslist;
    private Timer timer1, timer2;


    /**
     * Chooses the user's next position automatically, by how many goats each side already holds.
     * Positions are the strings "p1" to "p9", with "p5" in the centre of every line the checks
     * below test. Each branch places exactly one goat through a questionClicked method.
     */
    private void AutoGoatonQuestion() {


        // Neither side has a goat yet, so the first goat goes to the centre.
        if (userBeadslist.size() < 1 & oppositionBeadslist.isEmpty()) {
            // This branch is a subset of the next one, which also sends an empty user list to p5
            // whenever the opposition has not taken it.
            questionClicked5();
        } else if (userBeadslist.size() < 1 & !oppositionBeadslist.contains("p5")) {
            questionClicked5();
        } else if (userBeadslist.size() < 1 & oppositionBeadslist.contains("p5")) {
            // The centre is already held by the opposition, so the user's first goat goes to any
            // free position.
            placeRandomGoat();
        } else if (userBeadslist.size() < 2 & oppositionBeadslist.size() < 2) {
            // User has one goat and the opposition at most one: place next to an opposition goat
            // rather than test for lines.
            placenextToOppositionGoat();
        } else if (userBeadslist.size() < 2 & oppositionBeadslist.size() < 3) {
            // The opposition has two goats and the user one, so only the opposition's lines need
            // blocking.
            checkTwoGoatsofOppositionConditions();
        } else if (userBeadslist.size() < 3 & oppositionBeadslist.size() < 3) {
            // Both sides hold at most two goats: try to complete one of the user's own lines
            // first, then block.
            checkTwoGoatsofUSerConditions();
        } else {
            // Reached once either side holds three goats, or the user has two and the opposition
            // three.
            placeGoat3ofUser();
        }
    }

    /**
     * Decision order matters here: first branch that matches wins. Completing the user's own line
     * comes first, then blocking patterns of three opposition goats, then blocking opposition
     * pairs, then fixed five-goat patterns, and finally a random free position.
     */
    private void placeGoat3ofUser() {


        // Each user pair with a free third position completes a line. For example, p5 and p1 held
        // and p9 not held by the opposition places on p9. Only the opposition's list is checked
        // for the target.
        if (userBeadslist.contains("p5") & userBeadslist.contains("p1") & !oppositionBeadslist.contains("p9")) {
            questionClicked9();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p2") & !oppositionBeadslist.contains("p8")) {
            questionClicked8();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p7")) {
            questionClicked7();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p4") & !oppositionBeadslist.contains("p6")) {
            questionClicked6();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p6") & !oppositionBeadslist.contains("p4")) {
            questionClicked4();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p3")) {
            questionClicked3();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p8") & !oppositionBeadslist.contains("p2")) {
            questionClicked2();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p1")) {
            questionClicked1();
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p2") & !oppositionBeadslist.contains("p3")) {
            questionClicked3();
        } else if (userBeadslist.contains("p2") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p1")) {
            questionClicked1();
        } else if (userBeadslist.contains("p3") & userBeadslist.contains("p6") & !oppositionBeadslist.contains("p9")) {
            questionClicked9();
        } else if (userBeadslist.contains("p6") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p3")) {
            questionClicked3();
        } else if (userBeadslist.contains("p9") & userBeadslist.contains("p8") & !oppositionBeadslist.contains("p7")) {
            questionClicked7();
        } else if (userBeadslist.contains("p8") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p9")) {
            questionClicked9();
        } else if (userBeadslist.contains("p7") & userBeadslist.contains("p4") & !oppositionBeadslist.contains("p1")) {
            questionClicked1();
        } else if (userBeadslist.contains("p4") & userBeadslist.contains("p1") & !oppositionBeadslist.contains("p7")) {
            questionClicked7();
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p2")) {
            questionClicked2();
        } else if (userBeadslist.contains("p3") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p6")) {
            questionClicked6();
        } else if (userBeadslist.contains("p9") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p8")) {
            questionClicked8();
        } else if (userBeadslist.contains("p7") & userBeadslist.contains("p1") & !oppositionBeadslist.contains("p4")) {
            questionClicked4();
        } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p8")) {
            questionClicked8();

        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p4")) {
            questionClicked4();
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p2")) {
            questionClicked2();
        } else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p6")) {
            questionClicked6();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p1") & !userBeadslist.contains("p9")) {
            questionClicked9();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p2") & !userBeadslist.contains("p8")) {
            questionClicked8();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p7")) {
            questionClicked7();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p4") & !userBeadslist.contains("p6")) {
            questionClicked6();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p6") & !userBeadslist.contains("p4")) {
            questionClicked4();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p3")) {
            questionClicked3();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p8") & !userBeadslist.contains("p2")) {
            questionClicked2();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p1")) {
            questionClicked1();
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p2") & !userBeadslist.contains("p3")) {
            questionClicked3();
        } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p1")) {
            questionClicked1();
        } else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p6") & !userBeadslist.contains("p9")) {
            questionClicked9();
        } else if (oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p3")) {
            questionClicked3();
        } else if (oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p8") & !userBeadslist.contains("p7")) {
            questionClicked7();
        } else if (oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p9")) {
            questionClicked9();
        } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p4") & !userBeadslist.contains("p1")) {
            questionClicked1();
        } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p1") & !userBeadslist.contains("p7")) {
            questionClicked7();
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p2")) {
            questionClicked2();
        } else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p6")) {
            questionClicked6();
        } else if (oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p8")) {
            questionClicked8();
        } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p1") & !userBeadslist.contains("p4")) {
            questionClicked4();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p3") & oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p3")) {
            questionClicked9();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p9") & oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p2")) {
            questionClicked7();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p7") & oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p6")) {
            questionClicked9();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p1") & oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p6")) {
            questionClicked3();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p3") & oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p6")) {
            questionClicked1();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p1") & oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p4")) {
            questionClicked3();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p3") & oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p7")) {

            questionClicked9();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p9") & oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p6")) {
            questionClicked7();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p9") & oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p6")) {
            questionClicked6();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p9") & oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p6")) {
            questionClicked6();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p9") & oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p3")) {
            questionClicked6();
        } else {
            // No rule matched, so any position held by neither side is taken.
            placeRandomGoat();
        }
    }


    /**
     * Two-goat stage. Complete one of the user's lines if its third position is not held by the
     * opposition. Otherwise hand over to the blocking rules.
     */
    private void checkTwoGoatsofUSerConditions() {
        if (userBeadslist.contains("p5") & userBeadslist.contains("p1") & !oppositionBeadslist.contains("p9")) {
            questionClicked9();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p2") & !oppositionBeadslist.contains("p8")) {
            questionClicked8();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p7")) {
            questionClicked7();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p4") & !oppositionBeadslist.contains("p6")) {
            questionClicked6();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p6") & !oppositionBeadslist.contains("p4")) {
            questionClicked4();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p3")) {
            questionClicked3();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p8") & !oppositionBeadslist.contains("p2")) {
            questionClicked2();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p1")) {
            questionClicked1();
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p2") & !oppositionBeadslist.contains("p3")) {
            questionClicked3();
        } else if (userBeadslist.contains("p2") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p1")) {
            questionClicked1();
        } else if (userBeadslist.contains("p3") & userBeadslist.contains("p6") & !oppositionBeadslist.contains("p9")) {
            questionClicked9();
        } else if (userBeadslist.contains("p6") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p3")) {
            questionClicked3();
        } else if (userBeadslist.contains("p9") & userBeadslist.contains("p8") & !oppositionBeadslist.contains("p7")) {
            questionClicked7();
        } else if (userBeadslist.contains("p8") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p9")) {
            questionClicked9();
        } else if (userBeadslist.contains("p7") & userBeadslist.contains("p4") & !oppositionBeadslist.contains("p1")) {
            questionClicked1();
        } else if (userBeadslist.contains("p4") & userBeadslist.contains("p1") & !oppositionBeadslist.contains("p7")) {
            questionClicked7();
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p2")) {
            questionClicked2();
        } else if (userBeadslist.contains("p3") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p6")) {
            questionClicked6();
        } else if (userBeadslist.contains("p9") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p8")) {
            questionClicked8();
        } else if (userBeadslist.contains("p7") & userBeadslist.contains("p1") & !oppositionBeadslist.contains("p4")) {
            questionClicked4();
        } else {
            // No user line can be completed, so block the opposition instead. That method falls
            // back to a random free position in turn.
            checkTwoGoatsofOppositionConditions();
        }
    }

    /**
     * Takes the third position of any line where the opposition already holds two. The pairs are
     * tested in the same fixed order as in placeGoat3ofUser, so the first match decides.
     */
    private void checkTwoGoatsofOppositionConditions() {
        if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p1") & !userBeadslist.contains("p9")) {
            questionClicked9();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p2") & !userBeadslist.contains("p8")) {
            questionClicked8();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p7")) {
            questionClicked7();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p4") & !userBeadslist.contains("p6")) {
            questionClicked6();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p6") & !userBeadslist.contains("p4")) {
            questionClicked4();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p3")) {
            questionClicked3();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p8") & !userBeadslist.contains("p2")) {
            questionClicked2();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p1")) {
            questionClicked1();
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p2") & !userBeadslist.contains("p3")) {
            questionClicked3();
        } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p1")) {
            questionClicked1();
        } else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p6") & !userBeadslist.contains("p9")) {
            questionClicked9();
        } else if (oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p3")) {
            questionClicked3();
        } else if (oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p8") & !userBeadslist.contains("p7")) {
            questionClicked7();
        } else if (oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p9")) {
            questionClicked9();
        } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p4") & !userBeadslist.contains("p1")) {
            questionClicked1();
        } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p1") & !userBeadslist.contains("p7")) {
            questionClicked7();
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p2")) {
            questionClicked2();
        } else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p6")) {
            questionClicked6();
        } else if (oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p8")) {
            questionClicked8();
        } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p1") & !userBeadslist.contains("p4")) {
            questionClicked4();
        } else {
            // Nothing to block: place on any free position.
            placeRandomGoat();
        }

    }

    /**
     * Places beside an opposition goat. A corner goat on the top row (p1 or p3) leads to p2; one
     * on the bottom row (p7 or p9) leads to p8. The user's own list is not consulted here.
     */
    private void placenextToOppositionGoat() {
        if (oppositionBeadslist.contains("p1") || oppositionBeadslist.contains("p3")) {
            questionClicked2();
        } else if (oppositionBeadslist.contains("p7") || oppositionBeadslist.contains("p9")) {
            questionClicked8();
        } else if (oppositionBeadslist.contains("p3") || oppositionBeadslist.contains("p9")) {

            questionClicked6();
        } else if (oppositionBeadslist.contains("p1") || oppositionBeadslist.contains("p7")) {

            questionClicked4();
        } else if (!oppositionBeadslist.contains("p2")) {
            questionClicked2();
        } else if (!oppositionBeadslist.contains("p6")) {
            questionClicked6();
        } else {
            placeRandomGoat();

        }
    }

    /**
     * Picks a uniformly random position held by neither side. Precondition: at least one of the
     * nine positions is free. With all nine taken, the recursion never ends.
     */
    private void placeRandomGoat() {
        // nextInt(9) yields 0..8, so n is 1..9. For example, 4 gives n = 5 and the string "p5".
        int n = (new Random().nextInt(9) + 1);
        String randomPostion = "p" + n;
        if (userBeadslist.contains(randomPostion) || oppositionBeadslist.contains(randomPostion)) {
            // Occupied, so draw again. Each retry is a new recursive call rather than a loop.
            placeRandomGoat();
        } else {


            if (randomPostion.equalsIgnoreCase("p1")) {
                questionClicked1();
            } else if (randomPostion.equalsIgnoreCase("p2")) {
                questionClicked2();
            } else if (randomPostion.equalsIgnoreCase("p3")) {
                questionClicked3();
            } else if (randomPostion.equalsIgnoreCase("p4")) {
                questionClicked4();
            } else if (randomPostion.equalsIgnoreCase("p5")) {
                questionClicked5();
            } else if (randomPostion.equalsIgnoreCase("p6")) {
                questionClicked6();
            } else if (randomPostion.equalsIgnoreCase("p7")) {
                questionClicked7();
            } else if (randomPostion.equalsIgnoreCase("p8")) {
                questionClicked8();
            } else if (randomPostion.equalsIgnoreCase("p9")) {
                questionClicked9();
            }
        }
    }


    /**
     * Places the user's goat on position p1. It updates local state, the board views and, unless a
     * bot is playing, the shared session document. It then either checks for a win or hands the
     * turn over.
     */
    private void questionClicked1() {
        postaken1 = true;
        // Stops this box's timer so it cannot fire after the box is taken.
        if(timer1!=null)
            timer1.cancel();

        playGoatMoveSound();
        // The list is updated before size() is read below. The new goat's count therefore includes
        // itself.
        userBeadslist.add("p1");
        question1.clearAnimation();
        // During a network error the marker and goat views keep their current visibility. The goat
        // image is still chosen below.
        if (!isNetworkError) {
            question1.setVisibility(View.GONE);
            goti1.setVisibility(View.VISIBLE);
        }
        // goti2 is shown when istimeStampgreater and isOppositionGoati are equal (both true or
        // both false), and goti when they differ. Both flags decide which image stands for this
        // player.
        if (istimeStampgreater) {
            if (isOppositionGoati) {
                goti1.setImageResource(R.mipmap.goti2);
            } else {
                goti1.setImageResource(R.mipmap.goti);
            }
        } else {
            if (isOppositionGoati) {
                goti1.setImageResource(R.mipmap.goti);
            } else {
                goti1.setImageResource(R.mipmap.goti2);
            }
        }

        resetBoxTimer();
        // 1-based index of the goat just placed. For example, a second goat gives n = 2 and writes
        // field "goat2".
        int n = userBeadslist.size();
        // Bot games write nothing to Firestore.
        if (!isBotPlaying) {
            // Document path is GameSessions/<Globals.datachild>/<userid>/<userid>. Both the
            // collection and the document are named by the user id.
            DocumentReference documentReference = db
                    .collection("GameSessions")
                    .document(Globals.datachild)
                    .collection(userid)
                    .document(userid);


            // update() only changes an existing document. It does not create one.
            documentReference.update("goat" + n, "p1");
        }
        disableAllQuestionMarks();

        // Records the position of the user's first, second or third goat. From a fourth goat on,
        // none of these fields change.
        if (userBeadslist.size() == 1) {
            useroldpos1 = "p1";
        } else if (userBeadslist.size() == 2) {
            useroldpos2 = "p1";
        } else if (userBeadslist.size() == 3) {
            useroldpos3 = "p1";
        }


        // Only the third or a later goat can complete a line, so the win check is skipped before
        // that. Otherwise the turn passes to the opponent.
        if (userBeadslist.size() > 2) {
            checkUserWinningConditions();
        } else {
            oppturnSound();
        }
    }

    /**
     * Same steps as questionClicked1 for position p2, using timer2, question2 and goti2. Keep the
     * two in step when changing either.
     */
    private void questionClicked2() {
        postaken2 = true;
        if(timer2!=null)
            timer2.cancel();
        playGoatMoveSound();
        userBeadslist.add("p2");
        question2.clearAnimation();
        if (!isNetworkError) {
            question2.setVisibility(View.GONE);
            goti2.setVisibility(View.VISIBLE);
        }
        if (istimeStampgreater) {
            if (isOppositionGoati) {
                goti2.setImageResource(R.mipmap.goti2);
            } else {
                goti2.setImageResource(R.mipmap.goti);
            }
        } else {
            if (isOppositionGoati) {
                goti2.setImageResource(R.mipmap.goti);
            } else {
                goti2.setImageResource(R.mipmap.goti2);
            }
        }
        resetBoxTimer();
        // Size after the add. For example, a first goat writes field "goat1" = "p2".
        int n = userBeadslist.size();
        if (!isBotPlaying) {
            DocumentReference documentReference = db
                    .collection("GameSessions")
                    .document(Globals.datachild)
                    .collection(userid)
                    .document(userid);


            documentReference.update("goat" + n, "p2");
        }
        disableAllQuestionMarks();

        if (userBeadslist.size() == 1) {
            useroldpos1 = "p2";
        } else if (userBeadslist.size() == 2) {
            useroldpos2 = "p2";
        } else if (userBeadslist.size() == 3) {
            useroldpos3 = "p2";
        }
        if (userBeadslist.size() > 2) {
            checkUserWinningConditions();
        } else
            oppturnSound();
    }


}

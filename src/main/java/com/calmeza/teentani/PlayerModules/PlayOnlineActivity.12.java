package com.calmeza.teentani.PlayerModules;

import android.view.View;
import android.widget.ImageView;
import com.google.firebase.firestore.FirebaseFirestore;
import com.calmeza.teentani.ChatUtils.ChatContract;
import com.calmeza.teentani.Globals;
import com.calmeza.teentani.LocalizationActivity;
import com.calmeza.teentani.R;
import com.calmeza.teentani.Utils.MyArrayList;
import java.util.Timer;

/**
 * Game screen where the user places up to three goats on a nine-position board, p1 to p9, and
 * later moves them to adjacent positions. Each position has its own question mark view, goat view,
 * timer and taken flag, all sharing the same number.
 */
public class PlayOnlineActivity extends LocalizationActivity implements ChatContract.View{

    private ImageView goti1, goti2, goti3, goti4, goti5, goti6, goti7, goti8, goti9;
    private ImageView question1, question2, question3, question4, question5, question6, question7, question8, question9;

    private FirebaseFirestore db;
    private Timer timer1, timer2, timer3, timer4, timer5, timer6, timer7, timer8, timer9;

    /**
     * postakenN is true while position N holds a goat. isOppositionGoati and istimeStampgreater
     * are compared together to pick which goat image a placed goat shows.
     */
    private Boolean postaken1 = false, postaken4 = false, postaken2 = false, postaken3 = false, postaken5 = false, postaken6 = false,
            postaken7 = false, postaken8 = false, postaken9 = false, isOppositionGoati = false, istimeStampgreater = false, isBotPlaying = false, isNetworkError = false;

    /**
     * useroldpos1 to useroldpos3 hold where the user's first, second and third goats sit, and slot
     * N always matches cloud field goatN. An empty string means that goat is not placed yet.
     */
    private String useroldpos1 = "", useroldpos2 = "", useroldpos3 = "", userid, usernewpos;
    private MyArrayList userBeadslist;

    // this function is used to check the user click on a question mark .
    private void questionClicked1() {
        // p1 is marked taken first. The timer is cancelled only if one was started, since a null
        // timer means none was scheduled.
        postaken1 = true;

        if (timer1 != null) {
            timer1.cancel();
        }

        playGoatMoveSound();

        // The list grows by one on each placement, so its size after this add is the number of
        // goats placed so far: 1, 2 or 3.
        userBeadslist.add("p1");

        question1.clearAnimation();

        // During a network error the list and taken flag still record the goat, but the question
        // mark stays visible and the goat stays hidden.
        if(!isNetworkError) {
            question1.setVisibility(View.GONE);
            goti1.setVisibility(View.VISIBLE);
        }

        //this if else block is to set goat two different images of different colors.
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
        // Read after the add, so the first placement writes cloud field goat1 and the third writes
        // goat3. If the list already held three entries, the write would target goat4 and no
        // useroldpos slot below would change.
        int size = userBeadslist.size();

        //Upload the placed goat's position to the cloud database.
        if (!isBotPlaying) {
            // Bot games skip the cloud write and stay local. The document lives under the session,
            // in the user's own subcollection and document.
            db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat" + size, "p1");
        }

        disableAllQuestionMarks();

        // The same size decides which slot remembers p1, keeping slot N aligned with the cloud
        // field goatN written above.
        if (userBeadslist.size() == 1) {
            useroldpos1 = "p1";
        } else if (userBeadslist.size() == 2) {
            useroldpos2 = "p1";
        } else if (userBeadslist.size() == 3) {
            useroldpos3 = "p1";
        }

        // If user list is greater than two then we should check for winning conditions and all.
        if (userBeadslist.size() > 2) {
            checkUserWinningConditions();
        } else {
            oppturnSound();
        }
    }

    // this function is used to check the user click on a question mark .
    private void questionClicked2() {
        // Same steps as questionClicked1 for position p2: the colour rule, the goatN numbering and
        // the slot choice all work the same way.
        postaken2 = true;
        if (timer2 != null) {
            timer2.cancel();
        }
        playGoatMoveSound();
        userBeadslist.add("p2");
        question2.clearAnimation();

        if(!isNetworkError) {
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
        int size = userBeadslist.size();

        //Upload the placed goat's position to the cloud database.
        if (!isBotPlaying) {
            db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat" + size, "p2");
        }

        disableAllQuestionMarks();

        if (userBeadslist.size() == 1) {
            useroldpos1 = "p2";
        } else if (userBeadslist.size() == 2) {
            useroldpos2 = "p2";
        } else if (userBeadslist.size() == 3) {
            useroldpos3 = "p2";
        }

        // If user list is greater than two then we should check for winning conditions and all.

        if (userBeadslist.size() > 2) {
            checkUserWinningConditions();
        } else {
            oppturnSound();
        }
    }

    // this function is used to check the user click on a question mark .
    private void questionClicked3() {
        // Same steps as questionClicked1 for position p3, including the goatN numbering taken from
        // the list size after the add.
        postaken3 = true;
        if (timer3 != null) {
            timer3.cancel();
        }
        playGoatMoveSound();
        userBeadslist.add("p3");
        question3.clearAnimation();

        if(!isNetworkError) {
            question3.setVisibility(View.GONE);
            goti3.setVisibility(View.VISIBLE);
        }

        if (istimeStampgreater) {
            if (isOppositionGoati) {
                goti3.setImageResource(R.mipmap.goti2);
            } else {
                goti3.setImageResource(R.mipmap.goti);
            }
        } else {
            if (isOppositionGoati) {
                goti3.setImageResource(R.mipmap.goti);
            } else {
                goti3.setImageResource(R.mipmap.goti2);
            }
        }

        resetBoxTimer();
        int size = userBeadslist.size();

        //Upload the placed goat's position to the cloud database.
        if (!isBotPlaying) {
            db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat" + size, "p3");
        }

        disableAllQuestionMarks();

        if (userBeadslist.size() == 1) {
            useroldpos1 = "p3";
        } else if (userBeadslist.size() == 2) {
            useroldpos2 = "p3";
        } else if (userBeadslist.size() == 3) {
            useroldpos3 = "p3";
        }

        // If user list is greater than two then we should check for winning conditions and all.

        if (userBeadslist.size() > 2) {
            checkUserWinningConditions();
        } else {
            oppturnSound();
        }
    }

    // this function is used to check the user click on a question mark .
    private void questionClicked4() {
        // Same steps as questionClicked1 for position p4, including the goatN numbering taken from
        // the list size after the add.
        postaken4 = true;
        if (timer4 != null) {
            timer4.cancel();
        }
        playGoatMoveSound();
        userBeadslist.add("p4");
        question4.clearAnimation();

        if(!isNetworkError) {
            question4.setVisibility(View.GONE);
            goti4.setVisibility(View.VISIBLE);
        }

        if (istimeStampgreater) {
            if (isOppositionGoati) {
                goti4.setImageResource(R.mipmap.goti2);
            } else {
                goti4.setImageResource(R.mipmap.goti);
            }
        } else {
            if (isOppositionGoati) {
                goti4.setImageResource(R.mipmap.goti);
            } else {
                goti4.setImageResource(R.mipmap.goti2);
            }
        }

        resetBoxTimer();
        int size = userBeadslist.size();

        //Upload the placed goat's position to the cloud database.
        if (!isBotPlaying) {
            db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat" + size, "p4");
        }
        disableAllQuestionMarks();

        if (userBeadslist.size() == 1) {
            useroldpos1 = "p4";
        } else if (userBeadslist.size() == 2) {
            useroldpos2 = "p4";
        } else if (userBeadslist.size() == 3) {
            useroldpos3 = "p4";
        }

        // If user list is greater than two then we should check for winning conditions and all.

        if (userBeadslist.size() > 2) {
            checkUserWinningConditions();
        } else {
            oppturnSound();
        }
    }

    // this function is used to check the user click on a question mark .
    private void questionClicked5() {
        // Same steps as questionClicked1 for position p5, including the goatN numbering taken from
        // the list size after the add.
        postaken5 = true;
        if (timer5 != null) {
            timer5.cancel();
        }
        playGoatMoveSound();
        userBeadslist.add("p5");
        question5.clearAnimation();

        if(!isNetworkError) {
            question5.setVisibility(View.GONE);
            goti5.setVisibility(View.VISIBLE);
        }

        if (istimeStampgreater) {
            if (isOppositionGoati) {
                goti5.setImageResource(R.mipmap.goti2);
            } else {
                goti5.setImageResource(R.mipmap.goti);
            }
        } else {
            if (isOppositionGoati) {
                goti5.setImageResource(R.mipmap.goti);
            } else {
                goti5.setImageResource(R.mipmap.goti2);
            }
        }

        resetBoxTimer();
        int size = userBeadslist.size();

        //Upload the placed goat's position to the cloud database.
        if (!isBotPlaying) {
            db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat" + size, "p5");
        }
        disableAllQuestionMarks();

        if (userBeadslist.size() == 1) {
            useroldpos1 = "p5";
        } else if (userBeadslist.size() == 2) {
            useroldpos2 = "p5";
        } else if (userBeadslist.size() == 3) {
            useroldpos3 = "p5";
        }

        // If user list is greater than two then we should check for winning conditions and all.

        if (userBeadslist.size() > 2) {
            checkUserWinningConditions();
        } else {
            oppturnSound();
        }
    }

    // this function is used to check the user click on a question mark .
    private void questionClicked6() {
        // Same steps as questionClicked1 for position p6, including the goatN numbering taken from
        // the list size after the add.
        postaken6 = true;
        if (timer6 != null) {
            timer6.cancel();
        }
        playGoatMoveSound();
        userBeadslist.add("p6");
        question6.clearAnimation();

        if(!isNetworkError) {
            question6.setVisibility(View.GONE);
            goti6.setVisibility(View.VISIBLE);
        }

        if (istimeStampgreater) {
            if (isOppositionGoati) {
                goti6.setImageResource(R.mipmap.goti2);
            } else {
                goti6.setImageResource(R.mipmap.goti);
            }
        } else {
            if (isOppositionGoati) {
                goti6.setImageResource(R.mipmap.goti);
            } else {
                goti6.setImageResource(R.mipmap.goti2);
            }
        }

        resetBoxTimer();
        int size = userBeadslist.size();

        //Upload the placed goat's position to the cloud database.
        if (!isBotPlaying) {
            db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat" + size, "p6");
        }
        disableAllQuestionMarks();

        if (userBeadslist.size() == 1) {
            useroldpos1 = "p6";
        } else if (userBeadslist.size() == 2) {
            useroldpos2 = "p6";
        } else if (userBeadslist.size() == 3) {
            useroldpos3 = "p6";
        }

        // If user list is greater than two then we should check for winning conditions and all.

        if (userBeadslist.size() > 2) {
            checkUserWinningConditions();
        } else {
            oppturnSound();
        }
    }

    // this function is used to check the user click on a question mark .
    private void questionClicked7() {
        // Same steps as questionClicked1 for position p7, including the goatN numbering taken from
        // the list size after the add.
        postaken7 = true;
        if (timer7 != null) {
            timer7.cancel();
        }
        playGoatMoveSound();
        userBeadslist.add("p7");
        question7.clearAnimation();

        if(!isNetworkError) {
            question7.setVisibility(View.GONE);
            goti7.setVisibility(View.VISIBLE);
        }

        if (istimeStampgreater) {
            if (isOppositionGoati) {
                goti7.setImageResource(R.mipmap.goti2);
            } else {
                goti7.setImageResource(R.mipmap.goti);
            }
        } else {
            if (isOppositionGoati) {
                goti7.setImageResource(R.mipmap.goti);
            } else {
                goti7.setImageResource(R.mipmap.goti2);
            }
        }

        resetBoxTimer();
        int size = userBeadslist.size();

        //Upload the placed goat's position to the cloud database.
        if (!isBotPlaying) {
            db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat" + size, "p7");
        }

        disableAllQuestionMarks();

        if (userBeadslist.size() == 1) {
            useroldpos1 = "p7";
        } else if (userBeadslist.size() == 2) {
            useroldpos2 = "p7";
        } else if (userBeadslist.size() == 3) {
            useroldpos3 = "p7";
        }

        // If user list is greater than two then we should check for winning conditions and all.

        if (userBeadslist.size() > 2) {
            checkUserWinningConditions();
        } else {
            oppturnSound();
        }
    }

    // this function is used to check the user click on a question mark .
    private void questionClicked8() {
        // Same steps as questionClicked1 for position p8, including the goatN numbering taken from
        // the list size after the add.
        postaken8 = true;
        if (timer8 != null) {
            timer8.cancel();
        }
        playGoatMoveSound();
        userBeadslist.add("p8");
        question8.clearAnimation();
        if(!isNetworkError) {
            question8.setVisibility(View.GONE);
            goti8.setVisibility(View.VISIBLE);
        }

        if (istimeStampgreater) {
            if (isOppositionGoati) {
                goti8.setImageResource(R.mipmap.goti2);
            } else {
                goti8.setImageResource(R.mipmap.goti);
            }
        } else {
            if (isOppositionGoati) {
                goti8.setImageResource(R.mipmap.goti);
            } else {
                goti8.setImageResource(R.mipmap.goti2);
            }
        }

        resetBoxTimer();
        int size = userBeadslist.size();

        //Upload the placed goat's position to the cloud database.
        if (!isBotPlaying) {
            db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat" + size, "p8");
        }
        disableAllQuestionMarks();

        if (userBeadslist.size() == 1) {
            useroldpos1 = "p8";
        } else if (userBeadslist.size() == 2) {
            useroldpos2 = "p8";
        } else if (userBeadslist.size() == 3) {
            useroldpos3 = "p8";
        }

        // If user list is greater than two then we should check for winning conditions and all.

        if (userBeadslist.size() > 2) {
            checkUserWinningConditions();
        } else {
            oppturnSound();
        }
    }

    // this function is used to check the user click on a question mark .
    private void questionClicked9() {
        // Same steps as questionClicked1 for position p9, including the goatN numbering taken from
        // the list size after the add.
        postaken9 = true;

        if (timer9 != null) {
            timer9.cancel();
        }

        playGoatMoveSound();

        userBeadslist.add("p9");

        question9.clearAnimation();
        if(!isNetworkError) {
            question9.setVisibility(View.GONE);
            goti9.setVisibility(View.VISIBLE);
        }

        if (istimeStampgreater) {
            if (isOppositionGoati) {
                goti9.setImageResource(R.mipmap.goti2);
            } else {
                goti9.setImageResource(R.mipmap.goti);
            }
        } else {
            if (isOppositionGoati) {
                goti9.setImageResource(R.mipmap.goti);
            } else {
                goti9.setImageResource(R.mipmap.goti2);
            }
        }
        resetBoxTimer();

        int size = userBeadslist.size();

        //Upload the placed goat's position to the cloud database.
        if (!isBotPlaying) {
            db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat" + size, "p9");
        }

        disableAllQuestionMarks();

        if (userBeadslist.size() == 1) {
            useroldpos1 = "p9";
        } else if (userBeadslist.size() == 2) {
            useroldpos2 = "p9";
        } else if (userBeadslist.size() == 3) {
            useroldpos3 = "p9";
        }

        // If user list is greater than two then we should check for winning conditions and all.

        if (userBeadslist.size() > 2) {
            checkUserWinningConditions();
        } else {
            oppturnSound();
        }

    }

    //moves the user's goat from one position to an adjacent one, animates it and syncs its new position.
    private void moveGoatToNextPositionAuto(String pos, String newpos) {
        // pos is matched ignoring case against p1 to p9. Any other value skips every branch, so
        // only the removal and slot update below run.
        usernewpos = newpos;

        // Each branch frees pos, adds newpos to the list, and sets the flag and plays the
        // animation only for a neighbour. p5 reaches all eight positions, corners reach their two
        // edges and p5, and edges reach their two corners and p5. For example, p1 can go to p2, p4
        // or p5, and p2 to p1, p3 or p5.
        if (pos.equalsIgnoreCase("p1")) {
            postaken1 = false;

            playGoatMoveSound();

            // A newpos outside the listed neighbours is still added to the list, but it gets no
            // taken flag and no animation.
            userBeadslist.add(usernewpos);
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
        } else if (pos.equalsIgnoreCase("p2")) {
            postaken2 = false;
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

        } else if (pos.equalsIgnoreCase("p3")) {
            postaken3 = false;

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

        } else if (pos.equalsIgnoreCase("p4")) {
            postaken4 = false;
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

        } else if (pos.equalsIgnoreCase("p5")) {
            postaken5 = false;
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

        } else if (pos.equalsIgnoreCase("p6")) {
            postaken6 = false;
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
        } else if (pos.equalsIgnoreCase("p7")) {
            postaken7 = false;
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

        } else if (pos.equalsIgnoreCase("p8")) {
            postaken8 = false;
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
        } else if (pos.equalsIgnoreCase("p9")) {
            postaken9 = false;
            resetBoxTimer();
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

        }

        // The old position leaves the list only after the new one has been added.
        userBeadslist.remove(pos);

        // Finds which of the three goats stood on pos and moves that slot, together with its cloud
        // field goatN, to newpos. The else-if chain updates only the first matching slot, and if
        // no slot holds pos, nothing is written.
        if (useroldpos1.equalsIgnoreCase(pos)) {
            // Bot games keep the new position in memory only.
            if (!isBotPlaying) {
                db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat1", newpos);
            }
            useroldpos1 = newpos;
        } else if (useroldpos2.equalsIgnoreCase(pos)) {
            if (!isBotPlaying) {
                db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat2", newpos);
            }
            useroldpos2 = newpos;
        } else if (useroldpos3.equalsIgnoreCase(pos)) {
            if (!isBotPlaying) {
                db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat3", newpos);
            }
            useroldpos3 = newpos;

        }

    }

}

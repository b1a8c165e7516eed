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
 * Game screen for a board of nine points, p1 to p9. It places and moves the local user's pieces,
 * keeps the board flags in step, and mirrors each piece's point to Firestore unless a bot game is
 * running.
 */
public class Private_Table extends LocalizationActivity implements ChatContract.View {

    private FirebaseFirestore db;

    private ImageView question7, question8, question9, question3, question4, question5, question6;
    private ImageView goti7, goti8, goti9, goti3, goti4, goti5, goti6;

    private Timer timer3, timer4, timer5, timer6, timer7, timer8, timer9;

    /**
     * One flag per point, true while a piece sits there. The placement and move code sets and
     * clears these flags by hand, so every path that changes userBeadslist must update them too.
     */
    private Boolean postaken1 = false, postaken4 = false, postaken2 = false, postaken3 = false, postaken5 = false,
            postaken6 = false, postaken7 = false, postaken8 = false, postaken9 = false;

    private Boolean isOppositionGoati = false, istimeStampgreater = false, isNetworkError = false;
    private Boolean isBotPlaying = false;

    private MyArrayList userBeadslist;

    /**
     * useroldpos1..3 hold the current point of the user's first, second and third piece. Their
     * slot number matches the "goat1".."goat3" field written to Firestore.
     */
    private String useroldpos1, useroldpos2, useroldpos3, usernewpos,  userid;

    // ------------------------ GOAT PLACEMENT ------------------------

    private void questionClicked3() {
        postaken3 = true;
        if (timer3 != null) timer3.cancel();
        playGoatMoveSound();
        userBeadslist.add("p3");
        question3.clearAnimation();
        // The marker is swapped for the piece only while there is no network error. The list, the
        // flags and the image below are still updated, so local state runs ahead of what is shown.
        if (!isNetworkError) {
            question3.setVisibility(View.GONE);
            goti3.setVisibility(View.VISIBLE);
        }
        // The image is goti2 when both flags match and goti when they differ. For example,
        // true/true gives goti2 and true/false gives goti.
        if (istimeStampgreater) {
            if (isOppositionGoati) goti3.setImageResource(R.mipmap.goti2); else goti3.setImageResource(R.mipmap.goti);
        } else {
            if (isOppositionGoati) goti3.setImageResource(R.mipmap.goti); else goti3.setImageResource(R.mipmap.goti2);
        }
        resetBoxTimer();
        // The size is read after the add, so it counts this piece. The first placement writes
        // "goat1", the second "goat2", and the third "goat3".
        final int size = userBeadslist.size();
        // Bot games skip the remote write and stay local only.
        if (!isBotPlaying) db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat" + size, "p3");
        disableAllQuestionMarks();
        // The list size picks the slot. A fourth or later add leaves every slot unchanged.
        if (userBeadslist.size() == 1) useroldpos1 = "p3"; else if (userBeadslist.size() == 2) useroldpos2 = "p3"; else if (userBeadslist.size() == 3) useroldpos3 = "p3";
        // A win needs three pieces, so the check runs only from the third placement on. Earlier
        // placements just hand the turn over with the sound.
        if (userBeadslist.size() > 2) checkUserWinningConditions(); else oppturnSound();
    }

    /**
     * Same steps as questionClicked3, for p4.
     */
    private void questionClicked4() {
        postaken4 = true;
        if (timer4 != null) timer4.cancel();
        playGoatMoveSound();
        userBeadslist.add("p4");
        question4.clearAnimation();
        if (!isNetworkError) {
            question4.setVisibility(View.GONE);
            goti4.setVisibility(View.VISIBLE);
        }
        if (istimeStampgreater) {
            if (isOppositionGoati) goti4.setImageResource(R.mipmap.goti2); else goti4.setImageResource(R.mipmap.goti);
        } else {
            if (isOppositionGoati) goti4.setImageResource(R.mipmap.goti); else goti4.setImageResource(R.mipmap.goti2);
        }
        resetBoxTimer();
        final int size = userBeadslist.size();
        if (!isBotPlaying) db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat" + size, "p4");
        disableAllQuestionMarks();
        if (userBeadslist.size() == 1) useroldpos1 = "p4"; else if (userBeadslist.size() == 2) useroldpos2 = "p4"; else if (userBeadslist.size() == 3) useroldpos3 = "p4";
        if (userBeadslist.size() > 2) checkUserWinningConditions(); else oppturnSound();
    }

    /**
     * Same steps as questionClicked3, for p5.
     */
    private void questionClicked5() {
        postaken5 = true;
        if (timer5 != null) timer5.cancel();
        playGoatMoveSound();
        userBeadslist.add("p5");
        question5.clearAnimation();
        if (!isNetworkError) {
            question5.setVisibility(View.GONE);
            goti5.setVisibility(View.VISIBLE);
        }
        if (istimeStampgreater) {
            if (isOppositionGoati) goti5.setImageResource(R.mipmap.goti2); else goti5.setImageResource(R.mipmap.goti);
        } else {
            if (isOppositionGoati) goti5.setImageResource(R.mipmap.goti); else goti5.setImageResource(R.mipmap.goti2);
        }
        resetBoxTimer();
        final int size = userBeadslist.size();
        if (!isBotPlaying) db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat" + size, "p5");
        disableAllQuestionMarks();
        if (userBeadslist.size() == 1) useroldpos1 = "p5"; else if (userBeadslist.size() == 2) useroldpos2 = "p5"; else if (userBeadslist.size() == 3) useroldpos3 = "p5";
        if (userBeadslist.size() > 2) checkUserWinningConditions(); else oppturnSound();
    }

    /**
     * Same steps as questionClicked3, for p6.
     */
    private void questionClicked6() {
        postaken6 = true;
        if (timer6 != null) timer6.cancel();
        playGoatMoveSound();
        userBeadslist.add("p6");
        question6.clearAnimation();
        if (!isNetworkError) {
            question6.setVisibility(View.GONE);
            goti6.setVisibility(View.VISIBLE);
        }
        if (istimeStampgreater) {
            if (isOppositionGoati) goti6.setImageResource(R.mipmap.goti2); else goti6.setImageResource(R.mipmap.goti);
        } else {
            if (isOppositionGoati) goti6.setImageResource(R.mipmap.goti); else goti6.setImageResource(R.mipmap.goti2);
        }
        resetBoxTimer();
        final int size = userBeadslist.size();
        if (!isBotPlaying) db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat" + size, "p6");
        disableAllQuestionMarks();
        if (userBeadslist.size() == 1) useroldpos1 = "p6"; else if (userBeadslist.size() == 2) useroldpos2 = "p6"; else if (userBeadslist.size() == 3) useroldpos3 = "p6";
        if (userBeadslist.size() > 2) checkUserWinningConditions(); else oppturnSound();
    }

    /**
     * Same steps as questionClicked3, for p7.
     */
    private void questionClicked7() {
        postaken7 = true;
        if (timer7 != null) timer7.cancel();
        playGoatMoveSound();
        userBeadslist.add("p7");
        question7.clearAnimation();
        if (!isNetworkError) {
            question7.setVisibility(View.GONE);
            goti7.setVisibility(View.VISIBLE);
        }
        if (istimeStampgreater) {
            if (isOppositionGoati) goti7.setImageResource(R.mipmap.goti2); else goti7.setImageResource(R.mipmap.goti);
        } else {
            if (isOppositionGoati) goti7.setImageResource(R.mipmap.goti); else goti7.setImageResource(R.mipmap.goti2);
        }
        resetBoxTimer();
        final int size = userBeadslist.size();
        if (!isBotPlaying) db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat" + size, "p7");
        disableAllQuestionMarks();
        if (userBeadslist.size() == 1) useroldpos1 = "p7"; else if (userBeadslist.size() == 2) useroldpos2 = "p7"; else if (userBeadslist.size() == 3) useroldpos3 = "p7";
        if (userBeadslist.size() > 2) checkUserWinningConditions(); else oppturnSound();
    }

    /**
     * Same steps as questionClicked3, for p8.
     */
    private void questionClicked8() {
        postaken8 = true;
        if (timer8 != null) timer8.cancel();
        playGoatMoveSound();
        userBeadslist.add("p8");
        question8.clearAnimation();
        if (!isNetworkError) {
            question8.setVisibility(View.GONE);
            goti8.setVisibility(View.VISIBLE);
        }
        if (istimeStampgreater) {
            if (isOppositionGoati) goti8.setImageResource(R.mipmap.goti2); else goti8.setImageResource(R.mipmap.goti);
        } else {
            if (isOppositionGoati) goti8.setImageResource(R.mipmap.goti); else goti8.setImageResource(R.mipmap.goti2);
        }
        resetBoxTimer();
        final int size = userBeadslist.size();
        if (!isBotPlaying) db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat" + size, "p8");
        disableAllQuestionMarks();
        if (userBeadslist.size() == 1) useroldpos1 = "p8"; else if (userBeadslist.size() == 2) useroldpos2 = "p8"; else if (userBeadslist.size() == 3) useroldpos3 = "p8";
        if (userBeadslist.size() > 2) checkUserWinningConditions(); else oppturnSound();
    }

    /**
     * Same steps as questionClicked3, for p9.
     */
    private void questionClicked9() {
        postaken9 = true;
        if (timer9 != null) timer9.cancel();
        playGoatMoveSound();
        userBeadslist.add("p9");
        question9.clearAnimation();
        if (!isNetworkError) {
            question9.setVisibility(View.GONE);
            goti9.setVisibility(View.VISIBLE);
        }
        if (istimeStampgreater) {
            if (isOppositionGoati) goti9.setImageResource(R.mipmap.goti2); else goti9.setImageResource(R.mipmap.goti);
        } else {
            if (isOppositionGoati) goti9.setImageResource(R.mipmap.goti); else goti9.setImageResource(R.mipmap.goti2);
        }
        resetBoxTimer();
        final int size = userBeadslist.size();
        if (!isBotPlaying) db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat" + size, "p9");
        disableAllQuestionMarks();
        if (userBeadslist.size() == 1) useroldpos1 = "p9"; else if (userBeadslist.size() == 2) useroldpos2 = "p9"; else if (userBeadslist.size() == 3) useroldpos3 = "p9";
        if (userBeadslist.size() > 2) checkUserWinningConditions(); else oppturnSound();
    }

    // ------------------------ GOAT MOVEMENT HANDLING ------------------------

    private void moveGoatToNextPositionAuto(String oldPos, String usernewpos) {
        // The parameter shadows the field, so the field is stored first. The animation methods may
        // read it.
        this.usernewpos = usernewpos;
        // The old point's flag is cleared before the new one is set in each branch.
        if (oldPos.equalsIgnoreCase("p1")) {
            postaken1 = false;
            playGoatMoveSound();
            userBeadslist.add(this.usernewpos);
            if (this.usernewpos.equalsIgnoreCase("p2")) {
                postaken2 = true; animationfromg1tog2();
            } else if (this.usernewpos.equalsIgnoreCase("p5")) {
                postaken5 = true; animationfromg1tog5();
            } else if (this.usernewpos.equalsIgnoreCase("p4")) {
                postaken4 = true; animationfromg1tog4();
            }
        } else if (oldPos.equalsIgnoreCase("p2")) {
            postaken2 = false;
            playGoatMoveSound();
            userBeadslist.add(this.usernewpos);
            if (this.usernewpos.equalsIgnoreCase("p3")) {
                postaken3 = true; animationfromg2tog3();
            } else if (this.usernewpos.equalsIgnoreCase("p5")) {
                postaken5 = true; animationfromg2tog5();
            } else if (this.usernewpos.equalsIgnoreCase("p1")) {
                postaken1 = true; animationfromg2tog1();
            }
        } else if (oldPos.equalsIgnoreCase("p3")) {
            postaken3 = false;
            playGoatMoveSound();
            userBeadslist.add(this.usernewpos);
            if (this.usernewpos.equalsIgnoreCase("p2")) {
                postaken2 = true; animationfromg3tog2();
            } else if (this.usernewpos.equalsIgnoreCase("p5")) {
                postaken5 = true; animationfromg3tog5();
            } else if (this.usernewpos.equalsIgnoreCase("p6")) {
                postaken6 = true; animationfromg3tog6();
            }
        } else if (oldPos.equalsIgnoreCase("p4")) {
            postaken4 = false;
            playGoatMoveSound();
            userBeadslist.add(this.usernewpos);
            if (this.usernewpos.equalsIgnoreCase("p1")) {
                postaken1 = true; animationfromg4tog1();
            } else if (this.usernewpos.equalsIgnoreCase("p5")) {
                postaken5 = true; animationfromg4tog5();
            } else if (this.usernewpos.equalsIgnoreCase("p7")) {
                postaken7 = true; animationfromg4tog7();
            }
        } else if (oldPos.equalsIgnoreCase("p5")) {
            postaken5 = false;
            playGoatMoveSound();
            userBeadslist.add(this.usernewpos);
            if (this.usernewpos.equalsIgnoreCase("p1")) {
                postaken1 = true; animationfromg5tog1();
            } else if (this.usernewpos.equalsIgnoreCase("p2")) {
                postaken2 = true; animationfromg5tog2();
            } else if (this.usernewpos.equalsIgnoreCase("p3")) {
                postaken3 = true; animationfromg5tog3();
            } else if (this.usernewpos.equalsIgnoreCase("p4")) {
                postaken4 = true; animationfromg5tog4();
            } else if (this.usernewpos.equalsIgnoreCase("p6")) {
                postaken6 = true; animationfromg5tog6();
            } else if (this.usernewpos.equalsIgnoreCase("p7")) {
                postaken7 = true; animationfromg5tog7();
            } else if (this.usernewpos.equalsIgnoreCase("p8")) {
                postaken8 = true; animationfromg5tog8();
            } else if (this.usernewpos.equalsIgnoreCase("p9")) {
                postaken9 = true; animationfromg5tog9();
            }
        } else if (oldPos.equalsIgnoreCase("p6")) {
            postaken6 = false;
            playGoatMoveSound();
            userBeadslist.add(this.usernewpos);
            if (this.usernewpos.equalsIgnoreCase("p3")) {
                postaken3 = true; animationfromg6tog3();
            } else if (this.usernewpos.equalsIgnoreCase("p5")) {
                postaken5 = true; animationfromg6tog5();
            } else if (this.usernewpos.equalsIgnoreCase("p9")) {
                postaken9 = true; animationfromg6tog9();
            }
        } else if (oldPos.equalsIgnoreCase("p7")) {
            postaken7 = false;
            playGoatMoveSound();
            userBeadslist.add(this.usernewpos);
            if (this.usernewpos.equalsIgnoreCase("p4")) {
                postaken4 = true; animationfromg7tog4();
            } else if (this.usernewpos.equalsIgnoreCase("p5")) {
                postaken5 = true; animationfromg7tog5();
            } else if (this.usernewpos.equalsIgnoreCase("p8")) {
                postaken8 = true; animationfromg7tog8();
            }
        } else if (oldPos.equalsIgnoreCase("p8")) {
            postaken8 = false;
            playGoatMoveSound();
            userBeadslist.add(this.usernewpos);
            if (this.usernewpos.equalsIgnoreCase("p7")) {
                postaken7 = true; animationfromg8tog7();
            } else if (this.usernewpos.equalsIgnoreCase("p5")) {
                postaken5 = true; animationfromg8tog5();
            } else if (this.usernewpos.equalsIgnoreCase("p9")) {
                postaken9 = true; animationfromg8tog9();
            }
        } else if (oldPos.equalsIgnoreCase("p9")) {
            postaken9 = false;
            // Only the p9 branch resets the box timer during a move.
            resetBoxTimer();
            playGoatMoveSound();
            userBeadslist.add(this.usernewpos);
            if (this.usernewpos.equalsIgnoreCase("p6")) {
                postaken6 = true; animationfromg9tog6();
            } else if (this.usernewpos.equalsIgnoreCase("p5")) {
                postaken5 = true; animationfromg9tog5();
            } else if (this.usernewpos.equalsIgnoreCase("p8")) {
                postaken8 = true; animationfromg9tog8();
            }
        }
        // The old point is removed only after the new one was added, so the list stays non-empty
        // during the move. If oldPos matches none of p1 to p9, this remove still runs and nothing
        // is added.
        userBeadslist.remove(oldPos);

        // The first slot whose point equals oldPos is rewritten, both locally and in its matching
        // Firestore field. Each slot is dereferenced when reached, so useroldpos1..3 must already
        // be set. A null slot reached here throws a NullPointerException.
        if (useroldpos1.equalsIgnoreCase(oldPos)) {
            if (!isBotPlaying) db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat1", usernewpos);
            useroldpos1 = usernewpos;
        } else if (useroldpos2.equalsIgnoreCase(oldPos)) {
            if (!isBotPlaying) db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat2", usernewpos);
            useroldpos2 = usernewpos;
        } else if (useroldpos3.equalsIgnoreCase(oldPos)) {
            if (!isBotPlaying) db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat3", usernewpos);
            useroldpos3 = usernewpos;
        }
    }

}

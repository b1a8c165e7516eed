package com.calmeza.teentani.PlayerModules;
import android.view.View;
import android.widget.ImageView;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.calmeza.teentani.ChatUtils.ChatContract;
import com.calmeza.teentani.Globals;
import com.calmeza.teentani.LocalizationActivity;
import com.calmeza.teentani.Utils.MyArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class PlayOnlineActivity extends LocalizationActivity implements ChatContract.View {

    private ImageView question1, question2, question3, question4, question5, question6, question7, question8, question9;

    /**
     * True while square pN holds a goat. Only squares still false ever get a question mark.
     */
    private Boolean postaken1 = false, postaken4 = false, postaken2 = false, postaken3 = false, postaken5 = false,
            postaken6 = false, postaken7 = false, postaken8 = false, postaken9 = false;
    private Boolean isAutoPlay = false;
    /**
     * Starts true so that the first snapshot the listener receives is skipped.
     */
    private Boolean isGameStart = true;
    private Boolean isOppositionGoati = false, isHybrid=false, isNetworkError=false;

    private FirebaseFirestore db;
    /**
     * Hold square names "p1".."p9". A size of three separates the placement phase from the move
     * phase.
     */
    private MyArrayList userBeadslist, oppositionBeadslist;
    private String usernewpos, oppositionId;
    private Timer timer1, timer2, timer3, timer4, timer5, timer6, timer7, timer8, timer9, delayTimer3;
    private Timer gotitimer1, gotitimer2, gotitimer3, gotitimer4, gotitimer5, gotitimer6, gotitimer7, gotitimer8, gotitimer9;
    private ListenerRegistration listenerRegistration;
    /**
     * Last square seen for each opposition goat. They start as "" so the first non-empty value
     * counts as a change.
     */
    private String oppsitionoldpos1 = "", oppsitionoldpos2 = "", oppsitionoldpos3 = "";

    /**
     * Shows a mark and starts timerfuncN for every untaken square. It is used while goats are
     * still being placed, when any free square is allowed.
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
     * Cancels and nulls every mark timer, whether or not its square is taken. The null checks make
     * repeated calls harmless.
     */
    private void disableAllQuestionMarks() {
        if (timer1 != null) {
            timer1.cancel();
            timer1 = null;
        }
        // The animation is cleared before hiding, since a view with a running animation can still
        // be drawn after it is set to GONE.
        question1.clearAnimation();
        question1.setVisibility(View.GONE);
        if (timer2 != null) {
            timer2.cancel();
            timer2 = null;
        }
        question2.clearAnimation();
        question2.setVisibility(View.GONE);
        if (timer3 != null) {
            timer3.cancel();
            timer3 = null;
        }
        question3.clearAnimation();
        question3.setVisibility(View.GONE);
        if (timer4 != null) {
            timer4.cancel();
            timer4 = null;
        }
        question4.clearAnimation();
        question4.setVisibility(View.GONE);
        if (timer5 != null) {
            timer5.cancel();
            timer5 = null;
        }
        question5.clearAnimation();
        question5.setVisibility(View.GONE);
        if (timer6 != null) {
            timer6.cancel();
            timer6 = null;
        }
        question6.clearAnimation();
        question6.setVisibility(View.GONE);
        if (timer7 != null) {
            timer7.cancel();
            timer7 = null;
        }
        question7.clearAnimation();
        question7.setVisibility(View.GONE);
        if (timer8 != null) {
            timer8.cancel();
            timer8 = null;
        }
        question8.clearAnimation();
        question8.setVisibility(View.GONE);
        if (timer9 != null) {
            timer9.cancel();
            timer9 = null;
        }
        question9.clearAnimation();
        question9.setVisibility(View.GONE);
    }

    private void listenforOppositionGoats() {
        // Listens to the opponent's document under
        // GameSessions/<Globals.datachild>/<oppositionId>/<oppositionId>. Each snapshot is
        // compared against the last seen goat1..goat3 values. The registration is kept in
        // listenerRegistration.
        listenerRegistration = db.collection("GameSessions").document(Globals.datachild).collection(oppositionId).document(oppositionId).addSnapshotListener(new EventListener<DocumentSnapshot>() {
            @Override
            public void onEvent(DocumentSnapshot documentSnapshot, FirebaseFirestoreException e) {
                if (e != null) {
                    return;
                }
                if (documentSnapshot.exists()) {
                    // The first snapshot after registering shows what is already stored, not a new
                    // move. It only clears isGameStart and is otherwise ignored.
                    if (!isGameStart) {
                        // While isHybrid or isNetworkError is set, snapshots are dropped and the
                        // old positions are not updated. The later comparison is then made against
                        // the last position seen before that.
                        if(!isHybrid&!isNetworkError) {
                            // At most one changed goat is handled per snapshot, checked in goat1,
                            // goat2, goat3 order. A later field that also changed is not looked at
                            // in this pass.
                            if (!documentSnapshot.getString("goat1").equalsIgnoreCase(oppsitionoldpos1)) {
                                // An empty value means this goat is not on the board yet. Nothing
                                // changes and oppsitionoldpos1 keeps its value, so the same field
                                // is checked again on the next snapshot.
                                if (!documentSnapshot.getString("goat1").equalsIgnoreCase("")) {
                                    isOppositionGoati = true;
                                    // More than two opposition goats means all three are placed,
                                    // so a changed field is a move from oppsitionoldpos1 to the
                                    // new square. The old value is the source square, so it must
                                    // be read here before it is overwritten below.
                                    if (oppositionBeadslist.size() > 2) {
                                        moveOppositionGoats(oppsitionoldpos1, documentSnapshot.getString("goat1"));
                                        oppositionBeadslist.remove(oppsitionoldpos1);
                                        oppositionBeadslist.add(documentSnapshot.getString("goat1"));

                                        // Gives the move one second on screen before this player's
                                        // options appear. The TimerTask runs on the Timer's own
                                        // thread, so the view work is posted with runOnUiThread.
                                        delayTimer3 = new Timer();
                                        delayTimer3.schedule(new TimerTask() {
                                            @Override
                                            public void run() {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        getQuestionEnablingpoints();
                                                    }
                                                });

                                                return;
                                            }
                                        }, 1000);
                                    } else {
                                        // Placement phase: the opponent has fewer than three
                                        // goats, so the new value is a fresh placement, not a
                                        // move.
                                        compareGoatsPositions(documentSnapshot.getString("goat1"));
                                        // At size 2 this is the opponent's third placement, so the
                                        // list reaches three and the win check runs before the
                                        // user's turn is offered. After the delay, a user with
                                        // more than two goats sees only reachable squares;
                                        // otherwise every untaken square is offered.
                                        if (oppositionBeadslist.size() == 2) {
                                            oppositionBeadslist.add(documentSnapshot.getString("goat1"));
                                            checkOppositionWinningConditions();
                                            delayTimer3 = new Timer();
                                            delayTimer3.schedule(new TimerTask() {
                                                @Override
                                                public void run() {
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            if (userBeadslist.size() > 2) {
                                                                getQuestionEnablingpoints();
                                                            } else {
                                                                enableAllQuestionMarks();
                                                                myturnSound();
                                                            }
                                                        }
                                                    });

                                                    return;
                                                }
                                            }, 1000);
                                        } else {
                                            // First or second opposition placement: the user may
                                            // place anywhere free at once, under auto play or the
                                            // turn timer.
                                            oppositionBeadslist.add(documentSnapshot.getString("goat1"));
                                            enableAllQuestionMarks();
                                            myturnSound();
                                            if (isAutoPlay) {
                                                startAutoPlay();
                                            } else {
                                                startTimer();
                                            }
                                        }
                                    }
                                    // Recorded after handling so the next snapshot is compared
                                    // against this position. In the move branch, the previous
                                    // value has already been used as the source square and removed
                                    // from oppositionBeadslist.
                                    oppsitionoldpos1 = documentSnapshot.getString("goat1");
                                }
                            } else if (!documentSnapshot.getString("goat2").equalsIgnoreCase(oppsitionoldpos2)) {
                                if (!documentSnapshot.getString("goat2").equalsIgnoreCase("")) {
                                    isOppositionGoati = true;
                                    if (oppositionBeadslist.size() > 2) {
                                        moveOppositionGoats(oppsitionoldpos2, documentSnapshot.getString("goat2"));
                                        oppositionBeadslist.remove(oppsitionoldpos2);
                                        oppositionBeadslist.add(documentSnapshot.getString("goat2"));

                                        delayTimer3 = new Timer();
                                        delayTimer3.schedule(new TimerTask() {
                                            @Override
                                            public void run() {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        getQuestionEnablingpoints();
                                                    }
                                                });

                                                return;
                                            }
                                        }, 1000);
                                    } else {
                                        compareGoatsPositions(documentSnapshot.getString("goat2"));
                                        if (oppositionBeadslist.size() == 2) {
                                            oppositionBeadslist.add(documentSnapshot.getString("goat2"));
                                            checkOppositionWinningConditions();
                                            delayTimer3 = new Timer();
                                            delayTimer3.schedule(new TimerTask() {
                                                @Override
                                                public void run() {
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            if (userBeadslist.size() > 2) {
                                                                getQuestionEnablingpoints();
                                                            } else {
                                                                enableAllQuestionMarks();
                                                                myturnSound();
                                                            }
                                                        }
                                                    });

                                                    return;
                                                }
                                            }, 1000);
                                        } else {
                                            oppositionBeadslist.add(documentSnapshot.getString("goat2"));
                                            enableAllQuestionMarks();
                                            myturnSound();
                                            if (isAutoPlay) {
                                                startAutoPlay();
                                            } else {
                                                startTimer();
                                            }
                                        }
                                    }
                                    oppsitionoldpos2 = documentSnapshot.getString("goat2");
                                }
                            } else if (!documentSnapshot.getString("goat3").equalsIgnoreCase(oppsitionoldpos3)) {
                                if (!documentSnapshot.getString("goat3").equalsIgnoreCase("")) {
                                    isOppositionGoati = true;
                                    if (oppositionBeadslist.size() > 2) {
                                        moveOppositionGoats(oppsitionoldpos3, documentSnapshot.getString("goat3"));
                                        oppositionBeadslist.remove(oppsitionoldpos3);
                                        oppositionBeadslist.add(documentSnapshot.getString("goat3"));

                                        delayTimer3 = new Timer();
                                        delayTimer3.schedule(new TimerTask() {
                                            @Override
                                            public void run() {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        getQuestionEnablingpoints();
                                                    }
                                                });

                                                return;
                                            }
                                        }, 1000);
                                    } else {
                                        compareGoatsPositions(documentSnapshot.getString("goat3"));
                                        if (oppositionBeadslist.size() == 2) {
                                            oppositionBeadslist.add(documentSnapshot.getString("goat3"));
                                            checkOppositionWinningConditions();
                                            delayTimer3 = new Timer();
                                            delayTimer3.schedule(new TimerTask() {
                                                @Override
                                                public void run() {
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            if (userBeadslist.size() > 2) {
                                                                getQuestionEnablingpoints();
                                                            } else {
                                                                enableAllQuestionMarks();
                                                                myturnSound();
                                                            }
                                                        }
                                                    });

                                                    return;
                                                }
                                            }, 1000);
                                        } else {
                                            oppositionBeadslist.add(documentSnapshot.getString("goat3"));
                                            enableAllQuestionMarks();
                                            myturnSound();
                                            if (isAutoPlay) {
                                                startAutoPlay();
                                            } else {
                                                startTimer();
                                            }
                                        }
                                    }
                                    oppsitionoldpos3 = documentSnapshot.getString("goat3");
                                }
                            }
                        }
                    } else {
                        isGameStart = false;
                    }
                }

            }
        });
    }
    /**
     * Shows a mark only where getAllgoatsMovementPositions lists a square that is also untaken.
     * This is used once goats move instead of being placed. For example, a list of [p2, p5] with
     * p5 taken shows only question2.
     */
    private void getQuestionEnablingpoints() {
        MyArrayList tempArraylist = getAllgoatsMovementPositions();
        if (tempArraylist.contains("p1") && !postaken1) {
            question1.setVisibility(View.VISIBLE);
            timerfunc1();
        }
        if (tempArraylist.contains("p2") && !postaken2) {
            question2.setVisibility(View.VISIBLE);
            timerfunc2();
        }
        if (tempArraylist.contains("p3") && !postaken3) {
            question3.setVisibility(View.VISIBLE);
            timerfunc3();
        }
        if (tempArraylist.contains("p4") && !postaken4) {
            question4.setVisibility(View.VISIBLE);
            timerfunc4();
        }
        if (tempArraylist.contains("p5") && !postaken5) {
            question5.setVisibility(View.VISIBLE);
            timerfunc5();
        }
        if (tempArraylist.contains("p6") && !postaken6) {
            question6.setVisibility(View.VISIBLE);
            timerfunc6();
        }
        if (tempArraylist.contains("p7") && !postaken7) {
            question7.setVisibility(View.VISIBLE);
            timerfunc7();
        }
        if (tempArraylist.contains("p8") && !postaken8) {
            question8.setVisibility(View.VISIBLE);
            timerfunc8();
        }
        if (tempArraylist.contains("p9") && !postaken9) {
            question9.setVisibility(View.VISIBLE);
            timerfunc9();
        }
    }
    // animate the user's goats that sit next to the newly taken position
    private void enablegotiAnimation() {
        if (usernewpos.equalsIgnoreCase("p1")) {
            if (userBeadslist.contains("p2")) {
                setGotitimer2();
            }
            if (userBeadslist.contains("p4")) {
                setGotitimer4();

            }
            if (userBeadslist.contains("p5")) {
                setGotitimer5();
            }
        }
        if (usernewpos.equalsIgnoreCase("p2")) {
            if (userBeadslist.contains("p1")) {
                setGotitimer1();
            }
            if (userBeadslist.contains("p3")) {
                setGotitimer3();
            }
            if (userBeadslist.contains("p5")) {
                setGotitimer5();
            }
        }

        if (usernewpos.equalsIgnoreCase("p3")) {
            if (userBeadslist.contains("p2")) {
                setGotitimer2();
            }
            if (userBeadslist.contains("p6")) {
                setGotitimer6();
            }
            if (userBeadslist.contains("p5")) {
                setGotitimer5();
            }
        }

        if (usernewpos.equalsIgnoreCase("p4")) {
            if (userBeadslist.contains("p1")) {
                setGotitimer1();
            }
            if (userBeadslist.contains("p7")) {
                setGotitimer7();
            }
            if (userBeadslist.contains("p5")) {
                setGotitimer5();
            }
        }

        if (usernewpos.equalsIgnoreCase("p5")) {
            if (userBeadslist.contains("p1")) {
                setGotitimer1();
            }
            if (userBeadslist.contains("p2")) {
                setGotitimer2();
            }
            if (userBeadslist.contains("p3")) {
                setGotitimer3();
            }
            if (userBeadslist.contains("p4")) {
                setGotitimer4();
            }
            if (userBeadslist.contains("p6")) {
                setGotitimer6();
            }
            if (userBeadslist.contains("p7")) {
                setGotitimer7();
            }
            if (userBeadslist.contains("p8")) {
                setGotitimer8();
            }
            if (userBeadslist.contains("p9")) {
                setGotitimer9();
            }
        }

        if (usernewpos.equalsIgnoreCase("p6")) {
            if (userBeadslist.contains("p3")) {
                setGotitimer3();
            }
            if (userBeadslist.contains("p9")) {
                setGotitimer9();
            }
            if (userBeadslist.contains("p5")) {
                setGotitimer5();
            }
        }

        if (usernewpos.equalsIgnoreCase("p7")) {
            if (userBeadslist.contains("p8")) {
                setGotitimer8();
            }
            if (userBeadslist.contains("p4")) {
                setGotitimer4();
            }
            if (userBeadslist.contains("p5")) {
                setGotitimer5();
            }
        }
        if (usernewpos.equalsIgnoreCase("p8")) {
            if (userBeadslist.contains("p7")) {
                setGotitimer7();
            }
            if (userBeadslist.contains("p9")) {
                setGotitimer9();
            }
            if (userBeadslist.contains("p5")) {
                setGotitimer5();
            }
        }

        if (usernewpos.equalsIgnoreCase("p9")) {
            if (userBeadslist.contains("p8")) {
                setGotitimer8();
            }
            if (userBeadslist.contains("p6")) {
                setGotitimer6();
            }
            if (userBeadslist.contains("p5")) {
                setGotitimer5();
            }
        }

    }

    /**
     * Calling cancel on an already cancelled java.util.Timer has no effect, so repeated calls are
     * harmless. The fields are left pointing at the cancelled timers.
     */
    private void disableGotiTimer() {

        if (gotitimer1 != null) {
            gotitimer1.cancel();

        }
        if (gotitimer2 != null) {
            gotitimer2.cancel();

        }
        if (gotitimer3 != null) {
            gotitimer3.cancel();

        }
        if (gotitimer4 != null) {
            gotitimer4.cancel();

        }
        if (gotitimer5 != null) {
            gotitimer5.cancel();

        }
        if (gotitimer6 != null) {
            gotitimer6.cancel();

        }
        if (gotitimer7 != null) {
            gotitimer7.cancel();

        }
        if (gotitimer8 != null) {
            gotitimer8.cancel();

        }
        if (gotitimer9 != null) {
            gotitimer9.cancel();
        }

    }
}

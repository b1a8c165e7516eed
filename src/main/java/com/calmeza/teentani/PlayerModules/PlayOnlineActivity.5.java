package com.calmeza.teentani.PlayerModules;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import com.google.firebase.firestore.FirebaseFirestore;
import com.calmeza.teentani.ChatUtils.ChatContract;
import com.calmeza.teentani.Globals;
import com.calmeza.teentani.LocalizationActivity;
import com.calmeza.teentani.Utils.MyArrayList;

/**
 * Game screen for the user's three goats on a nine-point board. This part wires the tap handlers
 * that move a goat to a point that was chosen beforehand.
 */
public class PlayOnlineActivity extends LocalizationActivity implements ChatContract.View{

    //Beads

    private Boolean postaken1=false;
    /**
     * postakenN is true while point pN is occupied. A move clears the flag of the point it leaves
     * and sets the flag of the point it enters.
     */
    private Boolean postaken4=false;
    private Boolean postaken2=false;
    private Boolean postaken3=false;
    private Boolean postaken5=false;
    private Boolean postaken6=false;
    private Boolean postaken7=false;
    private Boolean postaken8=false;

    private Boolean postaken9=false;
    /**
     * Points held by the user's goats, as "p1" to "p9". A move swaps the old point for usernewpos.
     */
    private MyArrayList userBeadslist;
    /**
     * Destination of the next goat move. Every handler reads it as the target, so it must be set
     * before a goat is tapped.
     */
    private String usernewpos;

    //Last known positions of the user's three goats
    private String useroldpos1 = "";
    private String useroldpos2 = "";

    /**
     * The empty start values match no point. Until they are filled, a move still passes the checks
     * but updates no goat slot and writes nothing to Firestore.
     */
    private String useroldpos3 = "";

    /**
     * goti1 to goti9 are the views for points p1 to p9, not for single goats. The goat that moves
     * is found by matching the tapped point against useroldpos1 to useroldpos3.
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

    private String userid;

    /**
     * While true, every goat tap is ignored.
     */
    private Boolean isAutoPlay = false;
    /**
     * While true, moves change only local state and no Firestore update is sent.
     */
    private Boolean isBotPlaying = false;
    /**
     * Set for one move at a time. A successful move clears it first, and a rejected move leaves it
     * set so the user can try again.
     */
    private Boolean isgoatEnabled = false;

    //Firebase

    private FirebaseFirestore db;


    // Moves the tapped goat to usernewpos if allowed and, unless a bot is playing, stores the move in the game session
    private void setgoatsclicklisteners() {
        // The branches in these handlers describe a 3x3 board numbered row by row: p1 p2 p3 / p4
        // p5 p6 / p7 p8 p9. Each corner joins its two edge neighbours and p5, each edge joins its
        // two corners and p5, and p5 joins all eight. Edge points never join each other, so p2 to
        // p4 is not a move.
        goti1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // & binds tighter than &&, so this reads (not autoplay & goats enabled) && (more
                // than two points held & p1 held), and both sides of each & are always evaluated.
                // size()>2 means all three goats are placed before any can move. A tap that fails
                // this test is dropped without a message.
                if (!isAutoPlay & isgoatEnabled && userBeadslist.size()>2 & userBeadslist.contains("p1")) {
                    // checkifGoatcanMove gives the points reachable from p1. A destination outside
                    // that set only shows "Wrong Move!".
                    if (checkifGoatcanMove("p1").contains(usernewpos)) {
                        // Cleared before anything else, so a second tap during the sound or
                        // animation cannot move again.
                        isgoatEnabled = false;
                        postaken1 = false;
                        // The old point is swapped for the destination, so the list keeps matching
                        // the goats on the board.
                        userBeadslist.remove("p1");
                        resetBoxTimer();

                        playGoatMoveSound();
                        // The branches below cover the points joined to p1: p2, p4 and the centre
                        // p5. Each one marks its point taken and runs the matching animation.
                        userBeadslist.add(usernewpos);

                        //Check beads animation direction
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

                        // Finds which goat slot stood on p1. Slot 1, 2 or 3 picks the Firestore
                        // field goat1, goat2 or goat3, and the else-if chain updates only the
                        // first match.
                        if (useroldpos1.equalsIgnoreCase("p1")) {
                            if (!isBotPlaying) {
                                // Writes to GameSessions/{Globals.datachild}/{userid}/{userid}.
                                // The update is not awaited and fails if that document does not
                                // exist. The local slot below changes either way.
                                db.collection("GameSessions")
                                        .document(Globals.datachild).collection(userid).document(userid)
                                        .update("goat1", usernewpos);
                            }

                            // Keeping the slot in step with the board lets the next tap on the new
                            // point find this goat.
                            useroldpos1 = usernewpos;
                        } else if (useroldpos2.equalsIgnoreCase("p1")) {
                            if (!isBotPlaying) {
                                db.collection("GameSessions")
                                        .document(Globals.datachild).collection(userid).document(userid)
                                        .update("goat2", usernewpos);
                            }useroldpos2 = usernewpos;

                        } else if (useroldpos3.equalsIgnoreCase("p1")) {
                            if (!isBotPlaying) {
                                db.collection("GameSessions")
                                        .document(Globals.datachild).collection(userid).document(userid)
                                        .update("goat3", usernewpos);
                            }

                            useroldpos3 = usernewpos;
                        }



                    } else {
                        // isgoatEnabled stays true here, so the user can tap another goat or
                        // choose another point.
                        Toast.makeText(PlayOnlineActivity.this, "Wrong Move!", Toast.LENGTH_LONG).show();
                    }
                }

            }
        });
        goti2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isAutoPlay & isgoatEnabled && userBeadslist.size()>2 & userBeadslist.contains("p2")) {
                    if (checkifGoatcanMove("p2").contains(usernewpos)) {
                        isgoatEnabled = false;
                        postaken2 = false;
                        userBeadslist.remove("p2");
                        resetBoxTimer();

                        playGoatMoveSound();
                        // Points joined to the top edge p2: p1, p3 and the centre p5.
                        userBeadslist.add(usernewpos);

                        //Check beads animation direction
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
                        // Same slot lookup as for p1. Fields goat1 to goat3 always follow
                        // useroldpos1 to useroldpos3.
                        if (useroldpos1.equalsIgnoreCase("p2")) {
                            if (!isBotPlaying) {
                                db.collection("GameSessions")
                                        .document(Globals.datachild).collection(userid).document(userid)
                                        .update("goat1", usernewpos);
                            }
                            useroldpos1 = usernewpos;
                        } else if (useroldpos2.equalsIgnoreCase("p2")) {
                            if (!isBotPlaying) {
                                db.collection("GameSessions")
                                        .document(Globals.datachild).collection(userid).document(userid)
                                        .update("goat2", usernewpos);
                            }
                            useroldpos2 = usernewpos;
                        }  else if (useroldpos3.equalsIgnoreCase("p2")) {
                            if (!isBotPlaying) {
                                db.collection("GameSessions")
                                        .document(Globals.datachild).collection(userid).document(userid)
                                        .update("goat3", usernewpos);
                            }
                            useroldpos3 = usernewpos;
                        }

                    } else {
                        Toast.makeText(PlayOnlineActivity.this, "Wrong Move!", Toast.LENGTH_LONG).show();
                    }
                }

            }
        });
        goti3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isAutoPlay & isgoatEnabled && userBeadslist.size()>2 & userBeadslist.contains("p3")) {
                    if (checkifGoatcanMove("p3").contains(usernewpos)) {
                        isgoatEnabled = false;
                        postaken3 = false;
                        userBeadslist.remove("p3");
                        resetBoxTimer();
                        playGoatMoveSound();
                        // Points joined to the corner p3: p2, p6 and the centre p5.
                        userBeadslist.add(usernewpos);

                        //Check beads animation direction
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
                            if (!isBotPlaying) {
                                db.collection("GameSessions")
                                        .document(Globals.datachild).collection(userid).document(userid)
                                        .update("goat1", usernewpos);
                            }
                            useroldpos1 = usernewpos;
                        } else if (useroldpos2.equalsIgnoreCase("p3")) {
                            if (!isBotPlaying) {
                                db.collection("GameSessions")
                                        .document(Globals.datachild).collection(userid).document(userid)
                                        .update("goat2", usernewpos);
                            }
                            useroldpos2 = usernewpos;
                        }   else if (useroldpos3.equalsIgnoreCase("p3")) {
                            if (!isBotPlaying) {
                                db.collection("GameSessions")
                                        .document(Globals.datachild).collection(userid).document(userid)
                                        .update("goat3", usernewpos);
                            }
                            useroldpos3 = usernewpos;
                        }


                    } else {
                        Toast.makeText(PlayOnlineActivity.this, "Wrong Move!", Toast.LENGTH_LONG).show();
                    }
                }

            }
        });
        goti4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isAutoPlay & isgoatEnabled && userBeadslist.size()>2 & userBeadslist.contains("p4")) {
                    if (checkifGoatcanMove("p4").contains(usernewpos)) {
                        isgoatEnabled = false;
                        postaken4 = false;
                        userBeadslist.remove("p4");
                        resetBoxTimer();
                        playGoatMoveSound();
                        // Points joined to the left edge p4: p1, p7 and the centre p5.
                        userBeadslist.add(usernewpos);

                        //Check beads animation direction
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
                            if (!isBotPlaying) {
                                db.collection("GameSessions")
                                        .document(Globals.datachild).collection(userid).document(userid)
                                        .update("goat1", usernewpos);
                            }
                            useroldpos1 = usernewpos;
                        } else if (useroldpos2.equalsIgnoreCase("p4")) {
                            if (!isBotPlaying) {
                                db.collection("GameSessions")
                                        .document(Globals.datachild).collection(userid).document(userid)
                                        .update("goat2", usernewpos);
                            }
                            useroldpos2 = usernewpos;
                        }  else if (useroldpos3.equalsIgnoreCase("p4")) {
                            if (!isBotPlaying) {
                                db.collection("GameSessions")
                                        .document(Globals.datachild).collection(userid).document(userid)
                                        .update("goat3", usernewpos);
                            }
                            useroldpos3 = usernewpos;
                        }

                    } else {
                        Toast.makeText(PlayOnlineActivity.this, "Wrong Move!", Toast.LENGTH_LONG).show();
                    }
                }

            }
        });
        goti5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isAutoPlay & isgoatEnabled && userBeadslist.size()>2 & userBeadslist.contains("p5")) {
                    if (checkifGoatcanMove("p5").contains(usernewpos)) {
                        isgoatEnabled = false;
                        postaken5 = false;
                        userBeadslist.remove("p5");
                        resetBoxTimer();
                        playGoatMoveSound();
                        // The centre p5 joins all eight other points, so every destination has its
                        // own branch here.
                        userBeadslist.add(usernewpos);


                        //Check beads animation direction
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
                            if (!isBotPlaying) {
                                db.collection("GameSessions")
                                        .document(Globals.datachild).collection(userid).document(userid)
                                        .update("goat1", usernewpos);
                            }
                            useroldpos1 = usernewpos;
                        } else if (useroldpos2.equalsIgnoreCase("p5")){
                            if (!isBotPlaying) {
                                db.collection("GameSessions")
                                        .document(Globals.datachild).collection(userid).document(userid)
                                        .update("goat2", usernewpos);
                            }
                            useroldpos2 = usernewpos;
                        }  else if (useroldpos3.equalsIgnoreCase("p5")) {
                            if (!isBotPlaying) {
                                db.collection("GameSessions")
                                        .document(Globals.datachild).collection(userid).document(userid)
                                        .update("goat3", usernewpos);
                            }
                            useroldpos3 = usernewpos;
                        }

                    } else {
                        Toast.makeText(PlayOnlineActivity.this, "Wrong Move!", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        goti6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isAutoPlay & isgoatEnabled && userBeadslist.size()>2 & userBeadslist.contains("p6")) {
                    if (checkifGoatcanMove("p6").contains(usernewpos)) {
                        isgoatEnabled = false;
                        postaken6 = false;
                        userBeadslist.remove("p6");
                        resetBoxTimer();
                        playGoatMoveSound();
                        // Points joined to the right edge p6: p3, p9 and the centre p5.
                        userBeadslist.add(usernewpos);

                        //Check beads animation direction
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
                            if (!isBotPlaying) {
                                db.collection("GameSessions")
                                        .document(Globals.datachild).collection(userid).document(userid)
                                        .update("goat1", usernewpos);
                            }
                            useroldpos1 = usernewpos;
                        } else if (useroldpos2.equalsIgnoreCase("p6")) {
                            if (!isBotPlaying) {
                                db.collection("GameSessions")
                                        .document(Globals.datachild).collection(userid).document(userid)
                                        .update("goat2", usernewpos);
                            }
                            useroldpos2 = usernewpos;
                        } else if (useroldpos3.equalsIgnoreCase("p6")) {
                            if (!isBotPlaying) {
                                db.collection("GameSessions")
                                        .document(Globals.datachild).collection(userid).document(userid)
                                        .update("goat3", usernewpos);
                            }
                            useroldpos3 = usernewpos;
                        }

                    } else {
                        Toast.makeText(PlayOnlineActivity.this, "Wrong Move!", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        goti7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isAutoPlay & isgoatEnabled && userBeadslist.size()>2 & userBeadslist.contains("p7")) {
                    if (checkifGoatcanMove("p7").contains(usernewpos)) {
                        isgoatEnabled = false;
                        postaken7 = false;

                        userBeadslist.remove("p7");
                        resetBoxTimer();
                        playGoatMoveSound();
                        // Points joined to the corner p7: p4, p8 and the centre p5.
                        userBeadslist.add(usernewpos);


                        //Check beads animation direction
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
                            if (!isBotPlaying) {
                                db.collection("GameSessions")
                                        .document(Globals.datachild).collection(userid).document(userid)
                                        .update("goat1", usernewpos);
                            }
                            useroldpos1 = usernewpos;
                        } else if (useroldpos2.equalsIgnoreCase("p7")) {
                            if (!isBotPlaying) {
                                db.collection("GameSessions")
                                        .document(Globals.datachild).collection(userid).document(userid)
                                        .update("goat2", usernewpos);
                            }
                            useroldpos2 = usernewpos;
                        } else if (useroldpos3.equalsIgnoreCase("p7")) {
                            if (!isBotPlaying) {
                                db.collection("GameSessions")
                                        .document(Globals.datachild).collection(userid).document(userid)
                                        .update("goat3", usernewpos);
                            }
                            useroldpos3 = usernewpos;
                        }

                    } else {
                        Toast.makeText(PlayOnlineActivity.this, "Wrong Move!", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        goti8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isAutoPlay & isgoatEnabled && userBeadslist.size()>2 & userBeadslist.contains("p8")) {
                    if (checkifGoatcanMove("p8").contains(usernewpos)) {
                        isgoatEnabled = false;
                        postaken8 = false;
                        userBeadslist.remove("p8");
                        resetBoxTimer();
                        playGoatMoveSound();
                        // Points joined to the bottom edge p8: p7, p9 and the centre p5.
                        userBeadslist.add(usernewpos);

                        //Check beads animation direction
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
                            if (!isBotPlaying) {
                                db.collection("GameSessions")
                                        .document(Globals.datachild).collection(userid).document(userid)
                                        .update("goat1", usernewpos);
                            }
                            useroldpos1 = usernewpos;
                        } else if (useroldpos2.equalsIgnoreCase("p8")) {
                            if (!isBotPlaying) {
                                db.collection("GameSessions")
                                        .document(Globals.datachild).collection(userid).document(userid)
                                        .update("goat2", usernewpos);
                            }
                            useroldpos2 = usernewpos;
                        } else if (useroldpos3.equalsIgnoreCase("p8")) {
                            if (!isBotPlaying) {
                                db.collection("GameSessions")
                                        .document(Globals.datachild).collection(userid).document(userid)
                                        .update("goat3", usernewpos);
                            }
                            useroldpos3 = usernewpos;
                        }

                    } else {
                        Toast.makeText(PlayOnlineActivity.this, "Wrong Move!", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        goti9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isAutoPlay & isgoatEnabled && userBeadslist.size()>2 & userBeadslist.contains("p9")) {
                    if (checkifGoatcanMove("p9").contains(usernewpos)) {
                        isgoatEnabled = false;
                        postaken9 = false;
                        userBeadslist.remove("p9");
                        resetBoxTimer();
                        playGoatMoveSound();
                        // Points joined to the corner p9: p6, p8 and the centre p5.
                        userBeadslist.add(usernewpos);

                        //Check beads animation direction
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
                            if (!isBotPlaying) {
                                db.collection("GameSessions")
                                        .document(Globals.datachild).collection(userid).document(userid)
                                        .update("goat1", usernewpos);
                            }
                            useroldpos1 = usernewpos;
                        } else if (useroldpos2.equalsIgnoreCase("p9")) {
                            if (!isBotPlaying) {
                                db.collection("GameSessions")
                                        .document(Globals.datachild).collection(userid).document(userid)
                                        .update("goat2", usernewpos);
                            }
                            useroldpos2 = usernewpos;
                        } else if (useroldpos3.equalsIgnoreCase("p9")) {
                            if (!isBotPlaying) {
                                db.collection("GameSessions")
                                        .document(Globals.datachild).collection(userid).document(userid)
                                        .update("goat3", usernewpos);
                            }
                            useroldpos3 = usernewpos;
                        }
                    } else {
                        Toast.makeText(PlayOnlineActivity.this, "Wrong Move!", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

    }

}

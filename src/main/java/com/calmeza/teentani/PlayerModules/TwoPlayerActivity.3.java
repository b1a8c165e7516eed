package com.calmeza.teentani.PlayerModules;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import com.calmeza.teentani.LocalizationActivity;
import com.calmeza.teentani.Utils.MyArrayList;

/**
 * This is the two-player board screen. There are nine positions, p1 to p9, each drawn by one goat
 * view, and each side keeps a list of the positions its goats occupy. One device serves both
 * sides, switched by isSecondPlayer.
 */
public class TwoPlayerActivity extends LocalizationActivity {
    /**
     * goti1 to goti9 map in order to positions p1 to p9. The click handler of gotiN acts only on
     * the goat standing on pN.
     */
    private ImageView goti1, goti2, goti3, goti4, goti5, goti6, goti7, goti8, goti9;
    /**
     * Entries are position names "p1" to "p9". A successful move swaps exactly one entry, so it
     * never changes the list size.
     */
    private MyArrayList userBeadslist, oppositionBeadslist;
    /**
     * These count the goats placed by each side. Every move handler requires the count to be above
     * 2, so the third placement unlocks moving for that side.
     */
    private int goticount = 0, goticountOpposition = 0;
    /**
     * postakenN is true while a goat of either side stands on pN. isSecondPlayer selects which
     * side's count, list, destination and slots a click uses. isgoatEnabled stays true from
     * choosing a destination until a move succeeds.
     */
    private Boolean postaken1 = false, postaken4 = false, postaken2 = false, postaken3 = false, postaken5 = false, postaken6 = false, postaken7 = false, postaken8 = false, postaken9 = false, isSecondPlayer = false, isgoatEnabled = false;
    /**
     * Up to three tracked positions per side, one per goat. A move rewrites only the slot that
     * held the source position. They start empty, so no slot matches any position until one is
     * stored.
     */
    private String oppsitionoldpos1 = "", oppsitionoldpos2 = "", oppsitionoldpos3 = "", useroldpos1 = "", useroldpos2 = "", useroldpos3 = "";
    /**
     * The destination chosen for the next move, one per side. Click handlers compare it
     * case-insensitively with the "p1" to "p9" names and never clear it, so it keeps its value
     * until the next choice.
     */
    private String usernewpos = "", oppositionnewpos = "";

    // Clicking a goat moves it to the position chosen beforehand, if that move is allowed.
    private void setgoatsclicklisteners() {
        goti1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a chosen destination, no list, flag or slot changes, whichever goat is
                // clicked.
                if (isgoatEnabled) {
                    // A click on a goat that belongs to the side not selected here fails the
                    // contains check below and is ignored. It does not fall through to the other
                    // side's branch.
                    if (!isSecondPlayer) {
                        // Moving is allowed only once this side has placed more than two goats, so
                        // goticount must be 3 or more. Before that, a click here changes nothing,
                        // shows no toast and leaves isgoatEnabled set. Because & evaluates both
                        // operands, userBeadslist is queried even while goticount is 0, so the
                        // list must already exist when the listeners can fire.
                        if (goticount > 2 & userBeadslist.contains("p1")) {

                            // The move is accepted only if usernewpos is among the positions
                            // checkifGoatcanMove reports for p1. A rejected move leaves every
                            // list, flag and slot as it was and keeps isgoatEnabled true. The
                            // player can then click a different goat for the same chosen position
                            // without choosing again.
                            if (checkifGoatcanMove("p1").contains(usernewpos)) {
                                // Cleared before anything else so that one chosen position yields
                                // at most one move. Any further goat click then shows "Choose
                                // position first!" until a new destination is chosen.
                                isgoatEnabled = false;
                                // postaken flags describe the board, not one side. Both players'
                                // branches write the same nine flags, so a flag set by one side's
                                // move also marks that position for the other side.
                                postaken1 = false;
                                // Removing the source before adding the destination keeps one
                                // entry per goat. With three goats placed, the list still has
                                // three entries after the move.
                                userBeadslist.remove("p1");
                                playGoatMoveSound();
                                userBeadslist.add(usernewpos);
                                // Only p2, p5 and p4 are handled here, the three neighbours of p1
                                // on the board. If usernewpos passes the check above but matches
                                // none of these, the list already holds it while no postaken flag
                                // is set and no animation runs. So the targets checkifGoatcanMove
                                // gives for p1 must stay within this set, and the same holds for
                                // every goat handler below.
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

                                // Exactly one of the three old-position slots follows the goat.
                                // The first slot holding "p1", checked in order 1, 2, 3, is
                                // rewritten to the new position. If none holds "p1", no slot
                                // changes. Example: slots p1, p7, p3 and a move to p2 give p2, p7,
                                // p3.
                                if (useroldpos1.equalsIgnoreCase("p1")) {
                                    useroldpos1 = usernewpos;
                                } else if (useroldpos2.equalsIgnoreCase("p1")) {
                                    useroldpos2 = usernewpos;

                                } else if (useroldpos3.equalsIgnoreCase("p1")) {
                                    useroldpos3 = usernewpos;

                                }
                            } else {
                                // This is the only refusal that is reported. It is reached only
                                // when this side owns the goat on p1 and has more than two goats
                                // placed. A too-early click or a click on a goat this side does
                                // not own is ignored silently.
                                Toast.makeText(TwoPlayerActivity.this, "Wrong Move!", Toast.LENGTH_LONG).show();
                            }


                        }

                    } else {
                        // The second player's branch mirrors the first. It reads
                        // goticountOpposition, oppositionBeadslist and oppositionnewpos, and
                        // rewrites the oppsitionoldpos slots. The postaken flags and the animation
                        // calls are the same ones the first player uses.
                        if (goticountOpposition > 2 & oppositionBeadslist.contains("p1")) {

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
                    // This toast appears for a click on any goat view, including the other side's
                    // goats, because the flag is checked before ownership or move count.
                    Toast.makeText(TwoPlayerActivity.this, "Choose position first!", Toast.LENGTH_LONG).show();
                }
            }
        });
        // The goat on p2 is an edge position. Its handled destinations are p1, p3 and p5 only,
        // with no step to p4 or p6.
        goti2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isgoatEnabled) {
                    if (!isSecondPlayer) {
                        if (goticount > 2 & userBeadslist.contains("p2")) {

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
        // The goat on p3 is a corner. Its handled destinations are p2, p5 and p6.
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
        // The goat on p4 is an edge position. Its handled destinations are p1, p5 and p7.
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
        // The goat on the centre p5 is the only one with eight handled destinations, every other
        // position on the board. The checks are on distinct names, so their order does not matter.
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
                                // Each of the eight targets sets only its own postaken flag. The
                                // source flag for p5 was already cleared above.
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
        // The goat on p6 is an edge position. Its handled destinations are p3, p5 and p9.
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
        // The goat on p7 is a corner. Its handled destinations are p4, p5 and p8.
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
        // The goat on p8 is an edge position. Its handled destinations are p7, p5 and p9.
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
        // The goat on p9 is a corner. Its handled destinations are p6, p5 and p8.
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

}

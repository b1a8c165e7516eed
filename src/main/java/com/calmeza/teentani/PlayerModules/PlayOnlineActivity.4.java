package com.calmeza.teentani.PlayerModules;

import android.view.View;
import android.widget.ImageView;
import com.calmeza.teentani.ChatUtils.ChatContract;
import com.calmeza.teentani.LocalizationActivity;
import com.calmeza.teentani.Utils.MyArrayList;

public class PlayOnlineActivity extends LocalizationActivity implements ChatContract.View {
    /**
     * One view per board position; clicking the Nth view stands for position "pN".
     */
    private ImageView question1, question2, question3, question4, question5, question6, question7, question8, question9;

    /**
     * Unboxed by the click handlers, so it must never be set to null.
     */
    private Boolean isAutoPlay = false;
    /**
     * Its size decides whether a click places a bead or picks a move target, so it must be set
     * before the listeners can fire.
     */
    private MyArrayList userBeadslist;

    private Boolean isgoatEnabled = false;

    private String usernewpos;
    /**
     * These start non-null so the comparisons in getAllgoatsMovementPositions can run before any
     * bead has been placed.
     */
    private String useroldpos1 = "", useroldpos2 = "", useroldpos3 = "";

    // While fewer than three beads are placed a click places one; afterwards it picks the target position of a move.
    private void questionsClicks() {
        // All nine listeners are identical apart from the position string and the questionClickedN
        // call, so a change to one must be repeated in all nine.
        question1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isAutoPlay) {
                    if (userBeadslist.size() < 3) {
                        questionClicked1();
                    } else {
                        // The stored string must use the same "pN" spelling as the adjacency
                        // tables below, or no move will ever match it.
                        usernewpos = "p1";
                        disableAllQuestionMarks();
                        isgoatEnabled = true;
                    }
                }
            }
        });
        question2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isAutoPlay) {
                    if (userBeadslist.size() < 3) {
                        questionClicked2();
                    } else {
                        usernewpos = "p2";
                        disableAllQuestionMarks();
                        isgoatEnabled = true;
                    }
                }
            }
        });
        question3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isAutoPlay) {
                    if (userBeadslist.size() < 3) {
                        questionClicked3();
                    } else {
                        usernewpos = "p3";
                        disableAllQuestionMarks();
                        isgoatEnabled = true;
                    }
                }
            }
        });
        question4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isAutoPlay) {
                    if (userBeadslist.size() < 3) {
                        questionClicked4();
                    } else {
                        usernewpos = "p4";
                        disableAllQuestionMarks();
                        isgoatEnabled = true;
                    }
                }
            }
        });
        question5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isAutoPlay) {
                    if (userBeadslist.size() < 3) {
                        questionClicked5();
                    } else {
                        usernewpos = "p5";
                        disableAllQuestionMarks();
                        isgoatEnabled = true;
                    }
                }
            }
        });
        question6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isAutoPlay) {
                    if (userBeadslist.size() < 3) {
                        questionClicked6();
                    } else {
                        usernewpos = "p6";
                        disableAllQuestionMarks();
                        isgoatEnabled = true;
                    }
                }
            }
        });
        question7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isAutoPlay) {
                    if (userBeadslist.size() < 3) {
                        questionClicked7();
                    } else {
                        usernewpos = "p7";
                        disableAllQuestionMarks();
                        isgoatEnabled = true;
                    }
                }
            }
        });
        question8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isAutoPlay) {
                    if (userBeadslist.size() < 3) {
                        questionClicked8();
                    } else {
                        usernewpos = "p8";
                        disableAllQuestionMarks();
                        isgoatEnabled = true;
                    }
                }
            }
        });
        question9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isAutoPlay) {
                    if (userBeadslist.size() < 3) {
                        questionClicked9();
                    } else {
                        usernewpos = "p9";
                        disableAllQuestionMarks();
                        isgoatEnabled = true;
                    }
                }
            }
        });
    }

    // Positions adjacent to the given board position.
    private MyArrayList checkifGoatcanMove(String upos) {
        // The board is read row by row as p1 p2 p3 / p4 p5 p6 / p7 p8 p9. A cell links to its
        // orthogonal neighbours and to p5, and only p5 links diagonally, so corners and edges get
        // three entries and p5 gets eight.
        MyArrayList goatMovelist = new MyArrayList();
        // The match ignores case, so "P1" counts as "p1". An unknown string returns an empty list,
        // and a null upos throws.
        if (upos.equalsIgnoreCase("p1")) {
            goatMovelist.add("p2");
            goatMovelist.add("p4");
            goatMovelist.add("p5");
        } else if (upos.equalsIgnoreCase("p2")) {
            goatMovelist.add("p1");
            goatMovelist.add("p3");
            goatMovelist.add("p5");
        } else if (upos.equalsIgnoreCase("p3")) {
            goatMovelist.add("p2");
            goatMovelist.add("p6");
            goatMovelist.add("p5");
        } else if (upos.equalsIgnoreCase("p4")) {
            goatMovelist.add("p1");
            goatMovelist.add("p7");
            goatMovelist.add("p5");
        } else if (upos.equalsIgnoreCase("p5")) {
            // p5 is the only position joined to every other cell.
            goatMovelist.add("p1");
            goatMovelist.add("p2");
            goatMovelist.add("p3");
            goatMovelist.add("p4");
            goatMovelist.add("p6");
            goatMovelist.add("p7");
            goatMovelist.add("p8");
            goatMovelist.add("p9");
        } else if (upos.equalsIgnoreCase("p6")) {
            goatMovelist.add("p3");
            goatMovelist.add("p9");
            goatMovelist.add("p5");
        } else if (upos.equalsIgnoreCase("p7")) {
            goatMovelist.add("p4");
            goatMovelist.add("p8");
            goatMovelist.add("p5");
        } else if (upos.equalsIgnoreCase("p8")) {
            goatMovelist.add("p7");
            goatMovelist.add("p9");
            goatMovelist.add("p5");
        } else if (upos.equalsIgnoreCase("p9")) {
            goatMovelist.add("p6");
            goatMovelist.add("p8");
            goatMovelist.add("p5");
        }
        return goatMovelist;
    }

    // Positions adjacent to any of the user's three bead positions.
    private MyArrayList getAllgoatsMovementPositions() {//returns repeated values
        // Each block gives the same neighbours as checkifGoatcanMove, so the two tables must be
        // edited together.
        MyArrayList goatmoveList = new MyArrayList();
        // Each block adds its neighbours once, even when two bead fields hold the same position.
        // Blocks run in position order, not bead order.
        if ((useroldpos1.equalsIgnoreCase("p1")) || (useroldpos2.equalsIgnoreCase("p1")) || (useroldpos3.equalsIgnoreCase("p1"))) {
            goatmoveList.add("p2");
            goatmoveList.add("p4");
            goatmoveList.add("p5");
        }
        if ((useroldpos1.equalsIgnoreCase("p2")) || (useroldpos2.equalsIgnoreCase("p2")) || (useroldpos3.equalsIgnoreCase("p2"))) {
            goatmoveList.add("p1");
            goatmoveList.add("p3");
            goatmoveList.add("p5");
        }
        if ((useroldpos1.equalsIgnoreCase("p3")) || (useroldpos2.equalsIgnoreCase("p3")) || (useroldpos3.equalsIgnoreCase("p3"))) {
            goatmoveList.add("p2");
            goatmoveList.add("p6");
            goatmoveList.add("p5");
        }
        if ((useroldpos1.equalsIgnoreCase("p4")) || (useroldpos2.equalsIgnoreCase("p4")) || (useroldpos3.equalsIgnoreCase("p4"))) {
            goatmoveList.add("p1");
            goatmoveList.add("p7");
            goatmoveList.add("p5");
        }
        // Overlap produces the duplicates. For example, beads on p1 and p3 give p2 p4 p5 p2 p6 p5,
        // so p2 and p5 appear twice.
        if ((useroldpos1.equalsIgnoreCase("p5")) || (useroldpos2.equalsIgnoreCase("p5")) || (useroldpos3.equalsIgnoreCase("p5"))) {
            goatmoveList.add("p1");
            goatmoveList.add("p2");
            goatmoveList.add("p3");
            goatmoveList.add("p4");
            goatmoveList.add("p6");
            goatmoveList.add("p7");
            goatmoveList.add("p8");
            goatmoveList.add("p9");
        }
        if ((useroldpos1.equalsIgnoreCase("p6")) || (useroldpos2.equalsIgnoreCase("p6")) || (useroldpos3.equalsIgnoreCase("p6"))) {
            goatmoveList.add("p3");
            goatmoveList.add("p9");
            goatmoveList.add("p5");
        }
        if ((useroldpos1.equalsIgnoreCase("p7")) || (useroldpos2.equalsIgnoreCase("p7")) || (useroldpos3.equalsIgnoreCase("p7"))) {
            goatmoveList.add("p4");
            goatmoveList.add("p8");
            goatmoveList.add("p5");
        }
        if ((useroldpos1.equalsIgnoreCase("p8")) || (useroldpos2.equalsIgnoreCase("p8")) || (useroldpos3.equalsIgnoreCase("p8"))) {
            goatmoveList.add("p7");
            goatmoveList.add("p9");
            goatmoveList.add("p5");
        }
        if ((useroldpos1.equalsIgnoreCase("p9")) || (useroldpos2.equalsIgnoreCase("p9")) || (useroldpos3.equalsIgnoreCase("p9"))) {
            goatmoveList.add("p6");
            goatmoveList.add("p8");
            goatmoveList.add("p5");
        }

        // Nothing here removes cells already held. For example, beads on p1 and p2 list each
        // other's positions. If no bead field names a position, the list is empty.
        return goatmoveList;
    }
}

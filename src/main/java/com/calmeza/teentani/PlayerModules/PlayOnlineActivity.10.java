package com.calmeza.teentani.PlayerModules;

import com.calmeza.teentani.ChatUtils.ChatContract;
import com.calmeza.teentani.LocalizationActivity;
import com.calmeza.teentani.Utils.MyArrayList;

/**
 * The two bead lists hold position names that AutoGoatMove compares against the literal strings
 * "p1" to "p9".
 */
public class PlayOnlineActivity
        extends LocalizationActivity
        implements ChatContract.View {
    /**
     * Positions held by the user's side. Every branch of AutoGoatMove requires this list to report
     * at least one position. It must be non-null whenever AutoGoatMove runs, because the first
     * condition already calls contains on it.
     */
    private MyArrayList userBeadslist;
    /**
     * Positions held by the opposing side. It must also be non-null before AutoGoatMove runs,
     * since the first condition calls contains on it even when the user-side checks fail.
     */
    private MyArrayList oppositionBeadslist;

    // Checks the bead positions of both players and picks an automatic goat move,
    // or falls back to a random placement.
    private void AutoGoatMove() {
        // This runs before any pattern is tested, so it happens on every path, including the
        // random placement at the end.
        disableAllQuestionMarks();
        // The chain is first-match-wins, so moving a branch up or down changes the move picked
        // whenever several patterns hold. For example, with the user on p1, p2, p5 and p6 and the
        // opposition on neither p3 nor p9, this branch moves p6 to p3. The branches at 80 and 161
        // would also match but are never reached. The conditions use &, which on booleans
        // evaluates every operand, so every contains call in a condition runs even after one is
        // false; the truth value is the same as with &&.
        if (userBeadslist.contains("p1") & userBeadslist.contains("p2") & userBeadslist.contains("p6") & !oppositionBeadslist.contains("p3")) {
            // In every branch, usernewpos is the position passed second to the move call.
            String usernewpos = "p3";
            // In every branch, the position passed first is one that the same condition required
            // the user list to contain.
            String s = "p6";
            // Arguments go source first, destination second; swapping them would ask for a move
            // from a position the user may not hold.
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p3") & userBeadslist.contains("p6") & userBeadslist.contains("p8") & !oppositionBeadslist.contains("p9")) {
            String usernewpos = "p9";
            String s = "p8";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p4") & userBeadslist.contains("p8") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p7")) {
            String usernewpos = "p7";
            String s = "p4";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p2") & userBeadslist.contains("p4") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p1")) {
            String usernewpos = "p1";
            String s = "p2";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p4") & userBeadslist.contains("p2") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p1")) {
            String usernewpos = "p1";
            String s = "p4";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p4") & userBeadslist.contains("p2") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p1")) {
            String usernewpos = "p1";
            String s = "p2";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p9") & userBeadslist.contains("p6") & userBeadslist.contains("p2") & !oppositionBeadslist.contains("p3")) {
            String usernewpos = "p3";
            String s = "p2";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p7") & userBeadslist.contains("p8") & userBeadslist.contains("p6") & !oppositionBeadslist.contains("p9")) {
            String usernewpos = "p9";
            String s = "p6";
            moveGoatToNextPositionAuto(s, usernewpos);
        }
        else if (userBeadslist.contains("p1") & userBeadslist.contains("p7") & userBeadslist.contains("p5") & !oppositionBeadslist.contains("p4")) {
            String usernewpos = "p4";
            String s = "p5";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p3") & userBeadslist.contains("p5") & !oppositionBeadslist.contains("p2")) {
            String usernewpos = "p2";
            String s = "p5";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p3") & userBeadslist.contains("p9") & userBeadslist.contains("p5") & !oppositionBeadslist.contains("p6")) {
            String usernewpos = "p6";
            String s = "p5";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p7") & userBeadslist.contains("p9") & userBeadslist.contains("p5") & !oppositionBeadslist.contains("p8")) {
            String usernewpos = "p8";
            String s = "p5";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p8") & userBeadslist.contains("p1") & !oppositionBeadslist.contains("p2")) {
            String usernewpos = "p2";
            String s = "p1";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p7") & userBeadslist.contains("p2") & !oppositionBeadslist.contains("p3")) {
            String usernewpos = "p3";
            String s = "p2";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p4") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p6")) {
            String usernewpos = "p6";
            String s = "p3";
            moveGoatToNextPositionAuto(s, usernewpos);
        }
        else if (userBeadslist.contains("p5") & userBeadslist.contains("p1") & userBeadslist.contains("p6") & !oppositionBeadslist.contains("p9")) {
            String usernewpos = "p9";
            String s = "p6";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p2") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p8")) {
            String usernewpos = "p8";
            String s = "p9";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p8") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p2")) {
            String usernewpos = "p2";
            String s = "p3";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p6") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p4")) {
            String usernewpos = "p6";
            String s = "p7";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p4") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p1")) {
            String usernewpos = "p1";
            String s = "p4";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p1") & userBeadslist.contains("p6") & !oppositionBeadslist.contains("p4")) {
            String usernewpos = "p4";
            String s = "p1";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p4") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p7")) {
            String usernewpos = "p7";
            String s = "p4";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p2") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p8")) {
            String usernewpos = "p8";
            String s = "p7";
            moveGoatToNextPositionAuto(s, usernewpos);
        }
        else if (userBeadslist.contains("p5") & userBeadslist.contains("p1") & userBeadslist.contains("p8") & !oppositionBeadslist.contains("p9")) {
            String usernewpos = "p9";
            String s = "p8";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p4") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p6")) {
            String usernewpos = "p6";
            String s = "p9";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p7") & userBeadslist.contains("p6") & !oppositionBeadslist.contains("p3")) {
            String usernewpos = "p3";
            String s = "p6";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p8") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p2")) {
            String usernewpos = "p2";
            String s = "p3";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p9") & userBeadslist.contains("p2") & !oppositionBeadslist.contains("p1")) {
            String usernewpos = "p1";
            String s = "p2";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p2") & userBeadslist.contains("p3") & userBeadslist.contains("p5") & !oppositionBeadslist.contains("p1")) {
            String usernewpos = "p1";
            String s = "p5";
            moveGoatToNextPositionAutoBotAi(s, usernewpos);
        } else if (userBeadslist.contains("p6") & userBeadslist.contains("p9") & userBeadslist.contains("p5") & !oppositionBeadslist.contains("p3")) {
            String usernewpos = "p3";
            String s = "p5";
            moveGoatToNextPositionAutoBotAi(s, usernewpos);
        } else if (userBeadslist.contains("p7") & userBeadslist.contains("p8") & userBeadslist.contains("p5") & !oppositionBeadslist.contains("p9")) {
            String usernewpos = "p9";
            String s = "p5";
            moveGoatToNextPositionAutoBotAi(s, usernewpos);
        } else if (userBeadslist.contains("p4") & userBeadslist.contains("p7") & userBeadslist.contains("p5") & !oppositionBeadslist.contains("p1")) {
            String usernewpos = "p1";
            String s = "p5";
            moveGoatToNextPositionAutoBotAi(s, usernewpos);
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p4") & userBeadslist.contains("p5") & !oppositionBeadslist.contains("p7")) {
            String usernewpos = "p7";
            String s = "p5";
            moveGoatToNextPositionAutoBotAi(s, usernewpos);
        } else if (userBeadslist.contains("p8") & userBeadslist.contains("p9") & userBeadslist.contains("p5") & !oppositionBeadslist.contains("p7")) {
            String usernewpos = "p7";
            String s = "p5";
            moveGoatToNextPositionAutoBotAi(s, usernewpos);
        } else if (userBeadslist.contains("p3") & userBeadslist.contains("p6") & userBeadslist.contains("p5") & !oppositionBeadslist.contains("p9")) {
            String usernewpos = "p9";
            String s = "p5";
            moveGoatToNextPositionAutoBotAi(s, usernewpos);
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p2") & userBeadslist.contains("p5") & !oppositionBeadslist.contains("p3")) {
            String usernewpos = "p3";
            String s = "p5";
            moveGoatToNextPositionAutoBotAi(s, usernewpos);
        }
        else if (userBeadslist.contains("p1") & userBeadslist.contains("p9") & userBeadslist.contains("p4") & !oppositionBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p4";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p9") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p7";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p9") & userBeadslist.contains("p8") & !oppositionBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p8";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p9") & userBeadslist.contains("p6") & !oppositionBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p6";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p9") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p3";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p9") & userBeadslist.contains("p2") & !oppositionBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p2";
            moveGoatToNextPositionAuto(s, usernewpos);
        }
        else if (userBeadslist.contains("p7") & userBeadslist.contains("p3") & userBeadslist.contains("p8") & !oppositionBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p8";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p7") & userBeadslist.contains("p3") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p9";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p7") & userBeadslist.contains("p3") & userBeadslist.contains("p6") & !oppositionBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p6";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p7") & userBeadslist.contains("p3") & userBeadslist.contains("p2") & !oppositionBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p2";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p7") & userBeadslist.contains("p3") & userBeadslist.contains("p1") & !oppositionBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p1";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p7") & userBeadslist.contains("p3") & userBeadslist.contains("p4") & !oppositionBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p4";
            moveGoatToNextPositionAuto(s, usernewpos);
        }
        else if (userBeadslist.contains("p7") & userBeadslist.contains("p3") & userBeadslist.contains("p4") & !oppositionBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p4";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p4") & userBeadslist.contains("p6") & userBeadslist.contains("p1") & !oppositionBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p1";
            moveGoatToNextPositionAuto(s, usernewpos);
        }
        else if (userBeadslist.contains("p4") & userBeadslist.contains("p6") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p7";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p4") & userBeadslist.contains("p6") & userBeadslist.contains("p2") & !oppositionBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p2";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p4") & userBeadslist.contains("p6") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p3";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p4") & userBeadslist.contains("p6") & userBeadslist.contains("p8") & !oppositionBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p8";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p4") & userBeadslist.contains("p6") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p9";
            moveGoatToNextPositionAuto(s, usernewpos);
        }
        else if (userBeadslist.contains("p2") & userBeadslist.contains("p8") & userBeadslist.contains("p1") & !oppositionBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p1";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p2") & userBeadslist.contains("p8") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p3";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p2") & userBeadslist.contains("p8") & userBeadslist.contains("p4") & !oppositionBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p4";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p2") & userBeadslist.contains("p8") & userBeadslist.contains("p6") & !oppositionBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p6";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p2") & userBeadslist.contains("p8") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p7";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p2") & userBeadslist.contains("p8") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p9";
            moveGoatToNextPositionAuto(s, usernewpos);
        }
        else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p2") & !userBeadslist.contains("p3") & userBeadslist.contains("p6")) {
            String usernewpos = "p3";
            String s = "p6";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p6") & !userBeadslist.contains("p9") & userBeadslist.contains("p8")) {
            String usernewpos = "p9";
            String s = "p8";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p8") & !userBeadslist.contains("p7") & userBeadslist.contains("p4")) {
            String usernewpos = "p7";
            String s = "p4";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p4") & !userBeadslist.contains("p1") & userBeadslist.contains("p2")) {
            String usernewpos = "p1";
            String s = "p2";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p1") & userBeadslist.contains("p4")) {
            String usernewpos = "p1";
            String s = "p4";
            moveGoatToNextPositionAuto(s, usernewpos);
        }
        else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p3") & userBeadslist.contains("p2")) {
            String usernewpos = "p3";
            String s = "p2";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p9") & userBeadslist.contains("p6")) {
            String usernewpos = "p9";
            String s = "p6";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p1") & !userBeadslist.contains("p7") & userBeadslist.contains("p8")) {
            String usernewpos = "p7";
            String s = "p8";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p2") & !userBeadslist.contains("p1") & userBeadslist.contains("p4")) {
            String usernewpos = "p1";
            String s = "p4";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p3") & userBeadslist.contains("p2")) {
            String usernewpos = "p3";
            String s = "p2";
            moveGoatToNextPositionAuto(s, usernewpos);
        }
        else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p8") & !userBeadslist.contains("p2") & userBeadslist.contains("p1")) {
            String usernewpos = "p2";
            String s = "p1";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p6") & userBeadslist.contains("p3")) {
            String usernewpos = "p6";
            String s = "p3";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p8") & !userBeadslist.contains("p9") & userBeadslist.contains("p6")) {
            String usernewpos = "p9";
            String s = "p6";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p8") & userBeadslist.contains("p9")) {
            String usernewpos = "p8";
            String s = "p9";
            moveGoatToNextPositionAuto(s, usernewpos);
        }
        else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p4") & !userBeadslist.contains("p7") & userBeadslist.contains("p8")) {
            String usernewpos = "p7";
            String s = "p8";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p6") & !userBeadslist.contains("p4") & userBeadslist.contains("p7")) {
            String usernewpos = "p4";
            String s = "p7";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p1") & userBeadslist.contains("p2")) {
            String usernewpos = "p1";
            String s = "p2";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p6") & !userBeadslist.contains("p4") & userBeadslist.contains("p1")) {
            String usernewpos = "p4";
            String s = "p1";
            moveGoatToNextPositionAuto(s, usernewpos);
        }
        else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p8") & !userBeadslist.contains("p7") & userBeadslist.contains("p4")) {
            String usernewpos = "p7";
            String s = "p4";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p8") & userBeadslist.contains("p7")) {
            String usernewpos = "p8";
            String s = "p7";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p6") & !userBeadslist.contains("p9") & userBeadslist.contains("p8")) {
            String usernewpos = "p9";
            String s = "p8";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p6") & userBeadslist.contains("p9")) {
            String usernewpos = "p6";
            String s = "p9";
            moveGoatToNextPositionAuto(s, usernewpos);
        }
        else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p3") & userBeadslist.contains("p6")) {
            String usernewpos = "p3";
            String s = "p6";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p8") & !userBeadslist.contains("p2") & userBeadslist.contains("p3")) {
            String usernewpos = "p2";
            String s = "p3";
            moveGoatToNextPositionAuto(s, usernewpos);
        }
        else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p2") & userBeadslist.contains("p6") & !userBeadslist.contains("p3")) {
            String usernewpos = "p3";
            String s = "p6";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p6") & userBeadslist.contains("p8") & !userBeadslist.contains("p9")) {
            String usernewpos = "p9";
            String s = "p8";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p8") & userBeadslist.contains("p4") & !userBeadslist.contains("p7")) {
            String usernewpos = "p7";
            String s = "p4";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p4") & userBeadslist.contains("p2") & !userBeadslist.contains("p1")) {
            String usernewpos = "p1";
            String s = "p2";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p3") & userBeadslist.contains("p4") & !userBeadslist.contains("p1")) {
            String usernewpos = "p1";
            String s = "p4";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p9") & userBeadslist.contains("p2") & !userBeadslist.contains("p3")) {
            String usernewpos = "p3";
            String s = "p2";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p7") & userBeadslist.contains("p6") & !userBeadslist.contains("p9")) {
            String usernewpos = "p9";
            String s = "p6";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p4") & userBeadslist.contains("p8") & !userBeadslist.contains("p7")) {
            String usernewpos = "p7";
            String s = "p8";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p8") & userBeadslist.contains("p5") & !userBeadslist.contains("p9")) {
            String usernewpos = "p9";
            String s = "p5";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p6") & userBeadslist.contains("p5") & !userBeadslist.contains("p3")) {
            String usernewpos = "p3";
            String s = "p5";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p2") & userBeadslist.contains("p5") & !userBeadslist.contains("p1")) {
            String usernewpos = "p1";
            String s = "p5";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p4") & userBeadslist.contains("p5") & !userBeadslist.contains("p7")) {
            String usernewpos = "p7";
            String s = "p5";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p9") & userBeadslist.contains("p5") & !userBeadslist.contains("p6")) {
            String usernewpos = "p6";
            String s = "p5";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p3") & userBeadslist.contains("p5") & !userBeadslist.contains("p9")) {
            String usernewpos = "p9";
            String s = "p5";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p2") & userBeadslist.contains("p5") & !userBeadslist.contains("p3")) {
            String usernewpos = "p3";
            String s = "p5";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p4") & userBeadslist.contains("p5") & !userBeadslist.contains("p1")) {
            String usernewpos = "p1";
            String s = "p5";
            moveGoatToNextPositionAuto(s, usernewpos);
        }
        else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p9") & userBeadslist.contains("p2") & !userBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p2";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p9") & userBeadslist.contains("p3") & !userBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p3";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p9") & userBeadslist.contains("p4") & !userBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p4";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p9") & userBeadslist.contains("p6") & !userBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p6";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p9") & userBeadslist.contains("p7") & !userBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p7";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p9") & userBeadslist.contains("p8") & !userBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p8";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p8") & userBeadslist.contains("p1") & !userBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p1";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p8") & userBeadslist.contains("p3") & !userBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p3";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p8") & userBeadslist.contains("p4") & !userBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p4";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p8") & userBeadslist.contains("p6") & !userBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p6";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p8") & userBeadslist.contains("p7") & !userBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p7";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p8") & userBeadslist.contains("p9") & !userBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p9";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p7") & userBeadslist.contains("p1") & !userBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p1";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p7") & userBeadslist.contains("p2") & !userBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p2";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p7") & userBeadslist.contains("p4") & !userBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p4";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p7") & userBeadslist.contains("p6") & !userBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p6";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p7") & userBeadslist.contains("p8") & !userBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p8";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p7") & userBeadslist.contains("p9") & !userBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p9";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p6") & userBeadslist.contains("p1") & !userBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p1";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p6") & userBeadslist.contains("p2") & !userBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p2";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p6") & userBeadslist.contains("p3") & !userBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p3";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p6") & userBeadslist.contains("p7") & !userBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p7";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p6") & userBeadslist.contains("p8") & !userBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p8";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p6") & userBeadslist.contains("p9") & !userBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p9";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else {
            // This is reached only when no pattern above matched. Because every branch needs
            // userBeadslist.contains to report at least one position, a user list that reports
            // none always lands here.
            GoatsRandomPlacements();
        }
    }
}

package com.calmeza.teentani.PlayerModules;
import android.view.View;
import com.calmeza.teentani.ChatUtils.ChatContract;
import com.calmeza.teentani.LocalizationActivity;
import com.calmeza.teentani.Utils.MyArrayList;

/**
 * Game screen that also serves as a ChatContract.View. The move logic below treats a square as
 * held by a side only when that side's bead list contains its name. The names used are "p1" to
 * "p9", so userBeadslist and oppositionBeadslist must store exactly those strings for any pattern
 * to match.
 */
public class Private_Table extends LocalizationActivity implements ChatContract.View {
    //Arraylist of Opposition Player
    private MyArrayList oppositionBeadslist;

    //Arraylist of User
 private MyArrayList userBeadslist;

    // Picks the bot's goat move from fixed board patterns; falls back to a random placement.
    private void AutoGoatMove() {
        // This runs on every path, before any pattern is tested, so the random fallback at the end
        // also starts after disableAllQuestionMarks. Both bead lists must be non-null by now. A
        // null list throws NullPointerException at the first contains below, after this call has
        // already run.
        disableAllQuestionMarks();
        if (
                userBeadslist.contains("p1")&
                        userBeadslist.contains("p2")&
                        userBeadslist.contains("p6")&
                        !oppositionBeadslist.contains("p3"))
        {moveGoatToNextPositionAuto("p6","p3");}

        else if (
                userBeadslist.contains("p3")&
                        userBeadslist.contains("p6")&
                        userBeadslist.contains("p8")&
                        !oppositionBeadslist.contains("p9"))
        {moveGoatToNextPositionAuto("p8","p9");}

        else if (
                userBeadslist.contains("p4")&
                        userBeadslist.contains("p8")&
                        userBeadslist.contains("p9")&
                        !oppositionBeadslist.contains("p7"))
        {moveGoatToNextPositionAuto("p4","p7");}
        else if (
                userBeadslist.contains("p2")&
                        userBeadslist.contains("p4")&
                        userBeadslist.contains("p7")&
                        !oppositionBeadslist.contains("p1"))
        {moveGoatToNextPositionAuto("p2","p1");}
        else if (
                userBeadslist.contains("p4")&
                        userBeadslist.contains("p2")&
                        userBeadslist.contains("p3")&
                        !oppositionBeadslist.contains("p1"))
        {moveGoatToNextPositionAuto("p4","p1");}
        else if (
                userBeadslist.contains("p4")&
                        userBeadslist.contains("p2")&
                        userBeadslist.contains("p7")&
                        !oppositionBeadslist.contains("p1"))
        {moveGoatToNextPositionAuto("p2","p1");}
        else if (
                userBeadslist.contains("p9")&
                        userBeadslist.contains("p6")&
                        userBeadslist.contains("p2")&
                        !oppositionBeadslist.contains("p3"))
        {moveGoatToNextPositionAuto("p2","p3");}
        else if (
                userBeadslist.contains("p7")&
                        userBeadslist.contains("p8")&
                        userBeadslist.contains("p6")&
                        !oppositionBeadslist.contains("p9"))
        {moveGoatToNextPositionAuto("p6","p9");}
        else if (
                userBeadslist.contains("p1")&
                        userBeadslist.contains("p7")&
                        userBeadslist.contains("p5")&
                        !oppositionBeadslist.contains("p4"))
        {moveGoatToNextPositionAuto("p5","p4");}
        else if (
                userBeadslist.contains("p1")&
                        userBeadslist.contains("p3")&
                        userBeadslist.contains("p5")&
                        !oppositionBeadslist.contains("p2"))
        {moveGoatToNextPositionAuto("p5","p2");}
        else if (
                userBeadslist.contains("p3")&
                        userBeadslist.contains("p9")&
                        userBeadslist.contains("p5")&
                        !oppositionBeadslist.contains("p6"))
        {moveGoatToNextPositionAuto("p5","p6");}
        else if (
                userBeadslist.contains("p7")&
                        userBeadslist.contains("p9")&
                        userBeadslist.contains("p5")&
                        !oppositionBeadslist.contains("p8"))
        {moveGoatToNextPositionAuto("p5","p8");}
        else if (
                userBeadslist.contains("p5")&
                        userBeadslist.contains("p8")&
                        userBeadslist.contains("p1")&
                        !oppositionBeadslist.contains("p2"))
        {moveGoatToNextPositionAuto("p1","p2");}
        else if (
                userBeadslist.contains("p5")&
                        userBeadslist.contains("p7")&
                        userBeadslist.contains("p2")&
                        !oppositionBeadslist.contains("p3"))
        {moveGoatToNextPositionAuto("p2","p3");}
        else if (
                userBeadslist.contains("p5")&
                        userBeadslist.contains("p4")&
                        userBeadslist.contains("p3")&
                        !oppositionBeadslist.contains("p6"))
        {moveGoatToNextPositionAuto("p3","p6");}
        else if (
                userBeadslist.contains("p5")&
                        userBeadslist.contains("p1")&
                        userBeadslist.contains("p6")&
                        !oppositionBeadslist.contains("p9"))
        {moveGoatToNextPositionAuto("p6","p9");}
        else if (
                userBeadslist.contains("p5")&
                        userBeadslist.contains("p2")&
                        userBeadslist.contains("p9")&
                        !oppositionBeadslist.contains("p8"))
        {moveGoatToNextPositionAuto("p9","p8");}
        else if (
                userBeadslist.contains("p5")&
                        userBeadslist.contains("p8")&
                        userBeadslist.contains("p3")&
                        !oppositionBeadslist.contains("p2"))
        {moveGoatToNextPositionAuto("p3","p2");}
        else if (
                userBeadslist.contains("p5")&
                        userBeadslist.contains("p6")&
                        userBeadslist.contains("p7")&
                        !oppositionBeadslist.contains("p4"))
        {moveGoatToNextPositionAuto("p7","p4");}
        else if (
                userBeadslist.contains("p5")&
                        userBeadslist.contains("p4")&
                        userBeadslist.contains("p9")&
                        !oppositionBeadslist.contains("p1"))
        {moveGoatToNextPositionAuto("p4","p1");}
        else if (
                userBeadslist.contains("p5")&
                        userBeadslist.contains("p1")&
                        userBeadslist.contains("p6")&
                        !oppositionBeadslist.contains("p4"))
        {moveGoatToNextPositionAuto("p1","p4");}
        else if (
                userBeadslist.contains("p5")&
                        userBeadslist.contains("p4")&
                        userBeadslist.contains("p3")&
                        !oppositionBeadslist.contains("p7"))
        {moveGoatToNextPositionAuto("p4","p7");}
        else if (
                userBeadslist.contains("p5")&
                        userBeadslist.contains("p2")&
                        userBeadslist.contains("p7")&
                        !oppositionBeadslist.contains("p8"))
        {moveGoatToNextPositionAuto("p7","p8");}
        else if (
                userBeadslist.contains("p5")&
                        userBeadslist.contains("p1")&
                        userBeadslist.contains("p8")&
                        !oppositionBeadslist.contains("p9"))
        {moveGoatToNextPositionAuto("p8","p9");}
        else if (
                userBeadslist.contains("p5")&
                        userBeadslist.contains("p4")&
                        userBeadslist.contains("p9")&
                        !oppositionBeadslist.contains("p6"))
        {moveGoatToNextPositionAuto("p9","p6");}
        else if (
                userBeadslist.contains("p5")&
                        userBeadslist.contains("p7")&
                        userBeadslist.contains("p6")&
                        !oppositionBeadslist.contains("p3"))
        {moveGoatToNextPositionAuto("p6","p3");}
        else if (
                userBeadslist.contains("p5")&
                        userBeadslist.contains("p8")&
                        userBeadslist.contains("p3")&
                        !oppositionBeadslist.contains("p2"))
        {moveGoatToNextPositionAuto("p3","p2");}
        else if (
                userBeadslist.contains("p5")&
                        userBeadslist.contains("p9")&
                        userBeadslist.contains("p2")&
                        !oppositionBeadslist.contains("p1"))
        {moveGoatToNextPositionAuto("p2","p1");}
        else if (
                userBeadslist.contains("p2")&
                        userBeadslist.contains("p3")&
                        userBeadslist.contains("p5")&
                        !oppositionBeadslist.contains("p1"))
        {moveGoatToNextPositionAutoBotAi("p5","p1");}
        else if (
                userBeadslist.contains("p6")&
                        userBeadslist.contains("p9")&
                        userBeadslist.contains("p5")&
                        !oppositionBeadslist.contains("p3"))
        {moveGoatToNextPositionAutoBotAi("p5","p3");}
        else if (
                userBeadslist.contains("p7")&
                        userBeadslist.contains("p8")&
                        userBeadslist.contains("p5")&
                        !oppositionBeadslist.contains("p9"))
        {moveGoatToNextPositionAutoBotAi("p5","p9");}
        else if (
                userBeadslist.contains("p4")&
                        userBeadslist.contains("p7")&
                        userBeadslist.contains("p5")&
                        !oppositionBeadslist.contains("p1"))
        {moveGoatToNextPositionAutoBotAi("p5","p1");}
        else if (
                userBeadslist.contains("p1")&
                        userBeadslist.contains("p4")&
                        userBeadslist.contains("p5")&
                        !oppositionBeadslist.contains("p7"))
        {moveGoatToNextPositionAutoBotAi("p5","p7");}
        else if (
                userBeadslist.contains("p8")&
                        userBeadslist.contains("p9")&
                        userBeadslist.contains("p5")&
                        !oppositionBeadslist.contains("p7"))
        {moveGoatToNextPositionAutoBotAi("p5","p7");}
        else if (
                userBeadslist.contains("p3")&
                        userBeadslist.contains("p6")&
                        userBeadslist.contains("p5")&
                        !oppositionBeadslist.contains("p9"))
        {moveGoatToNextPositionAutoBotAi("p5","p9");}
        else if (
                userBeadslist.contains("p1")&
                        userBeadslist.contains("p2")&
                        userBeadslist.contains("p5")&
                        !oppositionBeadslist.contains("p3"))
        {moveGoatToNextPositionAutoBotAi("p5","p3");}
 else if (
                userBeadslist.contains("p1")&
                        userBeadslist.contains("p9")&
                        userBeadslist.contains("p4")&
                        !oppositionBeadslist.contains("p5"))
         {moveGoatToNextPositionAuto("p4","p5");}
        else if (
                userBeadslist.contains("p1")&
                        userBeadslist.contains("p9")&
                        userBeadslist.contains("p7")&
                        !oppositionBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p7","p5");}
        else if (
                userBeadslist.contains("p1")&
                        userBeadslist.contains("p9")&
                        userBeadslist.contains("p8")&
                        !oppositionBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p8","p5");}
        else if (
                userBeadslist.contains("p1")&
                        userBeadslist.contains("p9")&
                        userBeadslist.contains("p6")&
                        !oppositionBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p6","p5");}
        else if (
                userBeadslist.contains("p1")&
                        userBeadslist.contains("p9")&
                        userBeadslist.contains("p3")&
                        !oppositionBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p3","p5");}
        else if (
                userBeadslist.contains("p1")&
                        userBeadslist.contains("p9")&
                        userBeadslist.contains("p2")&
                        !oppositionBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p2","p5");}
        else if (
                userBeadslist.contains("p7")&
                        userBeadslist.contains("p3")&
                        userBeadslist.contains("p8")&
                        !oppositionBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p8","p5");}
        else if (
                userBeadslist.contains("p7")&
                        userBeadslist.contains("p3")&
                        userBeadslist.contains("p9")&
                        !oppositionBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p9","p5");}
        else if (
                userBeadslist.contains("p7")&
                        userBeadslist.contains("p3")&
                        userBeadslist.contains("p6")&
                        !oppositionBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p6","p5");}
        else if (
                userBeadslist.contains("p7")&
                        userBeadslist.contains("p3")&
                        userBeadslist.contains("p2")&
                        !oppositionBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p2","p5");}
        else if (
                userBeadslist.contains("p7")&
                        userBeadslist.contains("p3")&
                        userBeadslist.contains("p1")&
                        !oppositionBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p1","p5");}
        else if (
                userBeadslist.contains("p7")&
                        userBeadslist.contains("p3")&
                        userBeadslist.contains("p4")&
                        !oppositionBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p4","p5");}
        else if (
            userBeadslist.contains("p7")&
                    userBeadslist.contains("p3")&
                    userBeadslist.contains("p4")&
                    !oppositionBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p4","p5");}
        else if (userBeadslist.contains("p4")&
                userBeadslist.contains("p6")&
                userBeadslist.contains("p1")&
                !oppositionBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p1","p5");}
        else if (userBeadslist.contains("p4")&
                userBeadslist.contains("p6")&
                userBeadslist.contains("p7")&
                !oppositionBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p7","p5");}
        else if (userBeadslist.contains("p4")&
                userBeadslist.contains("p6")&
                userBeadslist.contains("p2")&
                !oppositionBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p2","p5");}
        else if (userBeadslist.contains("p4")&
                userBeadslist.contains("p6")&
                userBeadslist.contains("p3")&
                !oppositionBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p3","p5");}
        else if (userBeadslist.contains("p4")&
                userBeadslist.contains("p6")&
                userBeadslist.contains("p8")&
                !oppositionBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p8","p5");}
        else if (userBeadslist.contains("p4")&
                userBeadslist.contains("p6")&
                userBeadslist.contains("p9")&
                !oppositionBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p9","p5");}
        else if (userBeadslist.contains("p2")&
                userBeadslist.contains("p8")&
                userBeadslist.contains("p1")&
                !oppositionBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p1","p5");}
        else if (userBeadslist.contains("p2")&
                userBeadslist.contains("p8")&
                userBeadslist.contains("p3")&
                !oppositionBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p3","p5");}
        else if (userBeadslist.contains("p2")&
                userBeadslist.contains("p8")&
                userBeadslist.contains("p4")&
                !oppositionBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p4","p5");}
        else if (userBeadslist.contains("p2")&
                userBeadslist.contains("p8")&
                userBeadslist.contains("p6")&
                !oppositionBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p6","p5");}
        else if (userBeadslist.contains("p2")&
                userBeadslist.contains("p8")&
                userBeadslist.contains("p7")&
                !oppositionBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p7","p5");}
        else if (userBeadslist.contains("p2")&
                userBeadslist.contains("p8")&
                userBeadslist.contains("p9")&
                !oppositionBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p9","p5");}
        else if (oppositionBeadslist.contains("p5")&
                oppositionBeadslist.contains("p1")&
                oppositionBeadslist.contains("p2")&
                !userBeadslist.contains("p3")&
                userBeadslist.contains("p6"))
        {moveGoatToNextPositionAuto("p6","p3");}

        else if (oppositionBeadslist.contains("p5")&
                oppositionBeadslist.contains("p3")&
                oppositionBeadslist.contains("p6")&
                !userBeadslist.contains("p9")&
                userBeadslist.contains("p8"))
        {moveGoatToNextPositionAuto("p8","p9");}

        else if (oppositionBeadslist.contains("p5")&
                oppositionBeadslist.contains("p9")&
                oppositionBeadslist.contains("p8")&
                !userBeadslist.contains("p7")&
                userBeadslist.contains("p4"))
        {moveGoatToNextPositionAuto("p4","p7");}

        else if (oppositionBeadslist.contains("p5")&
                oppositionBeadslist.contains("p7")&
                oppositionBeadslist.contains("p4")&
                !userBeadslist.contains("p1")&
                userBeadslist.contains("p2"))
        {moveGoatToNextPositionAuto("p2","p1");}

        else if (oppositionBeadslist.contains("p5")&
                oppositionBeadslist.contains("p2")&
                oppositionBeadslist.contains("p3")&
                !userBeadslist.contains("p1")&
                userBeadslist.contains("p4"))
        {moveGoatToNextPositionAuto("p4","p1");}

        else if (oppositionBeadslist.contains("p5")&
                oppositionBeadslist.contains("p6")&
                oppositionBeadslist.contains("p9")&
                !userBeadslist.contains("p3")&
                userBeadslist.contains("p2"))
        {moveGoatToNextPositionAuto("p2","p3");}

        else if (oppositionBeadslist.contains("p5")&
                oppositionBeadslist.contains("p8")&
                oppositionBeadslist.contains("p7")&
                !userBeadslist.contains("p9")&
                userBeadslist.contains("p6"))
        {moveGoatToNextPositionAuto("p6","p9");}

        else if (oppositionBeadslist.contains("p5")&
                oppositionBeadslist.contains("p4")&
                oppositionBeadslist.contains("p1")&
                !userBeadslist.contains("p7")&
                userBeadslist.contains("p8"))
        {moveGoatToNextPositionAuto("p8","p7");}

        else if (oppositionBeadslist.contains("p5")&
                oppositionBeadslist.contains("p9")&
                oppositionBeadslist.contains("p2")&
                !userBeadslist.contains("p1")&
                userBeadslist.contains("p4"))
        {moveGoatToNextPositionAuto("p4","p1");}

        else if (oppositionBeadslist.contains("p5")&
                oppositionBeadslist.contains("p6")&
                oppositionBeadslist.contains("p7")&
                !userBeadslist.contains("p3")&
                userBeadslist.contains("p2"))
        {moveGoatToNextPositionAuto("p2","p3");}

        else if (oppositionBeadslist.contains("p5")&
                oppositionBeadslist.contains("p3")&
                oppositionBeadslist.contains("p8")&
                !userBeadslist.contains("p2")&
                userBeadslist.contains("p1"))
        {moveGoatToNextPositionAuto("p1","p2");}

        else if (oppositionBeadslist.contains("p5")&
                oppositionBeadslist.contains("p4")&
                oppositionBeadslist.contains("p9")&
                !userBeadslist.contains("p6")&
                userBeadslist.contains("p3"))
        {moveGoatToNextPositionAuto("p3","p6");}

        else if (oppositionBeadslist.contains("p5")&
                oppositionBeadslist.contains("p1")&
                oppositionBeadslist.contains("p8")&
                !userBeadslist.contains("p9")&
                userBeadslist.contains("p6"))
        {moveGoatToNextPositionAuto("p6","p9");}

        else if (oppositionBeadslist.contains("p5")&
                oppositionBeadslist.contains("p2")&
                oppositionBeadslist.contains("p7")&
                !userBeadslist.contains("p8")&
                userBeadslist.contains("p9"))
        {moveGoatToNextPositionAuto("p9","p8");}

        else if (oppositionBeadslist.contains("p5")&
                oppositionBeadslist.contains("p3")&
                oppositionBeadslist.contains("p4")&
                !userBeadslist.contains("p7")&
                userBeadslist.contains("p8"))
        {moveGoatToNextPositionAuto("p8","p7");}
        else if (oppositionBeadslist.contains("p5")&
                oppositionBeadslist.contains("p1")&
                oppositionBeadslist.contains("p6")&
                !userBeadslist.contains("p4")&
                userBeadslist.contains("p7"))
        {moveGoatToNextPositionAuto("p7","p4");}

        else if (oppositionBeadslist.contains("p5")&
                oppositionBeadslist.contains("p4")&
                oppositionBeadslist.contains("p9")&
                !userBeadslist.contains("p1")&
                userBeadslist.contains("p2"))
        {moveGoatToNextPositionAuto("p2","p1");}

        else if (oppositionBeadslist.contains("p5")&
                oppositionBeadslist.contains("p7")&
                oppositionBeadslist.contains("p6")&
                !userBeadslist.contains("p4")&
                userBeadslist.contains("p1"))
        {moveGoatToNextPositionAuto("p1","p4");}

        else if (oppositionBeadslist.contains("p5")&
                oppositionBeadslist.contains("p3")&
                oppositionBeadslist.contains("p8")&
                !userBeadslist.contains("p7")&
                userBeadslist.contains("p4"))
        {moveGoatToNextPositionAuto("p4","p7");}

        else if (oppositionBeadslist.contains("p5")&
                oppositionBeadslist.contains("p2")&
                oppositionBeadslist.contains("p9")&
                !userBeadslist.contains("p8")&
                userBeadslist.contains("p7"))
        {moveGoatToNextPositionAuto("p7","p8");}
        else if (oppositionBeadslist.contains("p5")&
                oppositionBeadslist.contains("p1")&
                oppositionBeadslist.contains("p6")&
                !userBeadslist.contains("p9")&
                userBeadslist.contains("p8"))
        {moveGoatToNextPositionAuto("p8","p9");}
        else if (oppositionBeadslist.contains("p5")&
                oppositionBeadslist.contains("p4")&
                oppositionBeadslist.contains("p3")&
                !userBeadslist.contains("p6")&
                userBeadslist.contains("p9"))
        {moveGoatToNextPositionAuto("p9","p6");}
        else if (oppositionBeadslist.contains("p5")&
                oppositionBeadslist.contains("p2")&
                oppositionBeadslist.contains("p7")&
                !userBeadslist.contains("p3")&
                userBeadslist.contains("p6"))
        {moveGoatToNextPositionAuto("p6","p3");}
        else if (oppositionBeadslist.contains("p5")&
                oppositionBeadslist.contains("p1")&
                oppositionBeadslist.contains("p8")&
                !userBeadslist.contains("p2")&
                userBeadslist.contains("p3"))
        {moveGoatToNextPositionAuto("p3","p2");}
        else if (oppositionBeadslist.contains("p1")&
                oppositionBeadslist.contains("p2")&
                userBeadslist.contains("p6")&
                !userBeadslist.contains("p3"))
        {moveGoatToNextPositionAuto("p6","p3");}
        else if (oppositionBeadslist.contains("p3")&
                oppositionBeadslist.contains("p6")&
                userBeadslist.contains("p8")&
                !userBeadslist.contains("p9"))
        {moveGoatToNextPositionAuto("p8","p9");}
        else if (oppositionBeadslist.contains("p9")&
                oppositionBeadslist.contains("p8")&
                userBeadslist.contains("p4")&
                !userBeadslist.contains("p7"))
        {moveGoatToNextPositionAuto("p4","p7");}
        else if (oppositionBeadslist.contains("p7")&
                oppositionBeadslist.contains("p4")&
                userBeadslist.contains("p2")&
                !userBeadslist.contains("p1"))
        {moveGoatToNextPositionAuto("p2","p1");}
        else if (oppositionBeadslist.contains("p2")&
                oppositionBeadslist.contains("p3")&
                userBeadslist.contains("p4")&
                !userBeadslist.contains("p1"))
        {moveGoatToNextPositionAuto("p4","p1");}
        else if (oppositionBeadslist.contains("p6")&
                oppositionBeadslist.contains("p9")&
                userBeadslist.contains("p2")&
                !userBeadslist.contains("p3"))
        {moveGoatToNextPositionAuto("p2","p3");}
        else if (oppositionBeadslist.contains("p6")&
                oppositionBeadslist.contains("p7")&
                userBeadslist.contains("p6")&
                !userBeadslist.contains("p9"))
        {moveGoatToNextPositionAuto("p6","p9");}
        else if (oppositionBeadslist.contains("p1")&
                oppositionBeadslist.contains("p4")&
                userBeadslist.contains("p8")&
                !userBeadslist.contains("p7"))
        {moveGoatToNextPositionAuto("p8","p7");}
        else if (oppositionBeadslist.contains("p7")&
                oppositionBeadslist.contains("p8")&
                userBeadslist.contains("p5")&
                !userBeadslist.contains("p9"))
        {moveGoatToNextPositionAuto("p5","p9");}
        else if (oppositionBeadslist.contains("p9")&
                oppositionBeadslist.contains("p6")&
                userBeadslist.contains("p5")&
                !userBeadslist.contains("p3"))
        {moveGoatToNextPositionAuto("p5","p3");}
        else if (oppositionBeadslist.contains("p3")&
                oppositionBeadslist.contains("p2")&
                userBeadslist.contains("p5")&
                !userBeadslist.contains("p1"))
        {moveGoatToNextPositionAuto("p5","p1");}
        else if (oppositionBeadslist.contains("p1")&
                oppositionBeadslist.contains("p4")&
                userBeadslist.contains("p5")&
                !userBeadslist.contains("p7"))
        {moveGoatToNextPositionAuto("p5","p7");}
        else if (oppositionBeadslist.contains("p8")&
                oppositionBeadslist.contains("p9")&
                userBeadslist.contains("p5")&
                !userBeadslist.contains("p6"))
        {moveGoatToNextPositionAuto("p5","p6");}
        else if (oppositionBeadslist.contains("p6")&
                oppositionBeadslist.contains("p3")&
                userBeadslist.contains("p5")&
                !userBeadslist.contains("p9"))
        {moveGoatToNextPositionAuto("p5","p9");}
        else if (oppositionBeadslist.contains("p1")&
                oppositionBeadslist.contains("p2")&
                userBeadslist.contains("p5")&
                !userBeadslist.contains("p3"))
        {moveGoatToNextPositionAuto("p5","p3");}
        else if (oppositionBeadslist.contains("p7")&
                oppositionBeadslist.contains("p4")&
                userBeadslist.contains("p5")&
                !userBeadslist.contains("p1"))
        {moveGoatToNextPositionAuto("p5","p1");}
        else if (oppositionBeadslist.contains("p1")&
                oppositionBeadslist.contains("p9")&
                userBeadslist.contains("p2")&
                !userBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p2","p5");}
        else if (oppositionBeadslist.contains("p1")&
                oppositionBeadslist.contains("p9")&
                userBeadslist.contains("p3")&
                !userBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p3","p5");}
        else if (oppositionBeadslist.contains("p1")&
                oppositionBeadslist.contains("p9")&
                userBeadslist.contains("p4")&
                !userBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p4","p5");}
        else if (oppositionBeadslist.contains("p1")&
                oppositionBeadslist.contains("p9")&
                userBeadslist.contains("p6")&
                !userBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p6","p5");}
        else if (oppositionBeadslist.contains("p1")&
                oppositionBeadslist.contains("p9")&
                userBeadslist.contains("p7")&
                !userBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p7","p5");}
        else if (oppositionBeadslist.contains("p1")&
                oppositionBeadslist.contains("p9")&
                userBeadslist.contains("p8")&
                !userBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p8","p5");}
        else if (oppositionBeadslist.contains("p2")&
                oppositionBeadslist.contains("p8")&
                userBeadslist.contains("p1")&
                !userBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p1","p5");}
        else if (oppositionBeadslist.contains("p2")&
                oppositionBeadslist.contains("p8")&
                userBeadslist.contains("p3")&
                !userBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p3","p5");}
        else if (oppositionBeadslist.contains("p2")&
                oppositionBeadslist.contains("p8")&
                userBeadslist.contains("p4")&
                !userBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p4","p5");}
        else if (oppositionBeadslist.contains("p2")&
                oppositionBeadslist.contains("p8")&
                userBeadslist.contains("p6")&
                !userBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p6","p5");}
        else if (oppositionBeadslist.contains("p2")&
                oppositionBeadslist.contains("p8")&
                userBeadslist.contains("p7")&
                !userBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p7","p5");}
        else if (oppositionBeadslist.contains("p2")&
                oppositionBeadslist.contains("p8")&
                userBeadslist.contains("p9")&
                !userBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p9","p5");}
        else if (oppositionBeadslist.contains("p3")&
                oppositionBeadslist.contains("p7")&
                userBeadslist.contains("p1")&
                !userBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p1","p5");}
        else if (oppositionBeadslist.contains("p3")&
                oppositionBeadslist.contains("p7")&
                userBeadslist.contains("p2")&
                !userBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p2","p5");}
        else if (oppositionBeadslist.contains("p3")&
                oppositionBeadslist.contains("p7")&
                userBeadslist.contains("p4")&
                !userBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p4","p5");}
        else if (oppositionBeadslist.contains("p3")&
                oppositionBeadslist.contains("p7")&
                userBeadslist.contains("p6")&
                !userBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p6","p5");}
        else if (oppositionBeadslist.contains("p3")&
                oppositionBeadslist.contains("p7")&
                userBeadslist.contains("p8")&
                !userBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p8","p5");}
        else if (oppositionBeadslist.contains("p3")&
                oppositionBeadslist.contains("p7")&
                userBeadslist.contains("p9")&
                !userBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p9","p5");}
        else if (oppositionBeadslist.contains("p4")&
                oppositionBeadslist.contains("p6")&
                userBeadslist.contains("p1")&
                !userBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p1","p5");}
        else if (oppositionBeadslist.contains("p4")&
                oppositionBeadslist.contains("p6")&
                userBeadslist.contains("p2")&
                !userBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p2","p5");}
        else if (oppositionBeadslist.contains("p4")&
                oppositionBeadslist.contains("p6")&
                userBeadslist.contains("p3")&
                !userBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p3","p5");}
        else if (oppositionBeadslist.contains("p4")&
                oppositionBeadslist.contains("p6")&
                userBeadslist.contains("p7")&
                !userBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p7","p5");}
        else if (oppositionBeadslist.contains("p4")&
                oppositionBeadslist.contains("p6")&
                userBeadslist.contains("p8")&
                !userBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p8","p5");}
        else if (oppositionBeadslist.contains("p4")&
                oppositionBeadslist.contains("p6")&
                userBeadslist.contains("p9")&
                !userBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p9","p5");}
        else
        {
            // Control reaches this point only when no pattern matched. Each call to AutoGoatMove
            // therefore makes exactly one of three calls: moveGoatToNextPositionAuto,
            // moveGoatToNextPositionAutoBotAi or GoatsRandomPlacements. Every condition above
            // needs at least one contains to return true. So when both lists are empty, for
            // example before either side holds a square, control always lands here.
            GoatsRandomPlacements();
        }
    }
}

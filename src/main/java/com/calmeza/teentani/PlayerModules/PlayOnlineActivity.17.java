package com.calmeza.teentani.PlayerModules;

import com.calmeza.teentani.ChatUtils.ChatContract;
import com.calmeza.teentani.LocalizationActivity;
import com.calmeza.teentani.Utils.MyArrayList;

/**
 * Screen for online and bot play. It also serves as the chat view through ChatContract.View.
 */
public class PlayOnlineActivity extends LocalizationActivity implements ChatContract.View{

    /**
     * Points held by the side the bot moves, as "p1".."p9" strings. Every move below takes its
     * source from a point this list was just checked to contain.
     */
    private MyArrayList oppositionBeadslist;
    /**
     * Points held by the other side. The bot's patterns read it both to see where a move is
     * blocked and to spot threats to answer.
     */
    private MyArrayList userBeadslist;

    //region ONLINE & BOTAI CHANCE PROCSS
    // Picks the bot's goat move from fixed board patterns; falls back to a random placement.
    private void AutoGoatMoveBotAi() {

        // The first branch that matches decides the move, so reordering branches changes the bot's
        // play whenever several patterns hold at once. For example, if the opposition holds p1,
        // p2, p5 and p6 and the user lacks p3, this branch moves p6 to p3 before the p1/p2/p5
        // pattern further down, which would move p5 to p3, is ever reached. The single & does not
        // short-circuit, so every contains call in a condition runs even after one is false. Both
        // lists must be non-null, or this first test throws.
        if((oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p2") &oppositionBeadslist.contains("p6"))
                &(!userBeadslist.contains("p3"))){
            moveGoatToNextPositionAutoBotAi("p6", "p3");
        }
        else if ((oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p8"))
                &(!userBeadslist.contains("p9"))){
            moveGoatToNextPositionAutoBotAi("p8", "p9");
        }
        else if ((oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p9"))
                &(!userBeadslist.contains("p7"))){
            moveGoatToNextPositionAutoBotAi("p4", "p7");
        }
        else if ((oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p7"))
                &(!userBeadslist.contains("p1"))){
            moveGoatToNextPositionAutoBotAi("p2", "p1");
        }
        else if ((oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p3"))
                &(!userBeadslist.contains("p1"))){
            moveGoatToNextPositionAutoBotAi("p4", "p1");
        }
        else if ((oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p7"))
                &(!userBeadslist.contains("p1"))){
            moveGoatToNextPositionAutoBotAi("p2", "p1");
        }
        else if ((oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p2"))
                &(!userBeadslist.contains("p3"))){
            moveGoatToNextPositionAutoBotAi("p2", "p3");
        }
        else if ((oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p6"))
                &(!userBeadslist.contains("p9"))){
            moveGoatToNextPositionAutoBotAi("p6", "p9");
        }
        else if ((oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p5"))
                &(!userBeadslist.contains("p4"))){
            moveGoatToNextPositionAutoBotAi("p5", "p4");
        }
        else if ((oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p5"))
                &(!userBeadslist.contains("p2"))){
            moveGoatToNextPositionAutoBotAi("p5", "p2");
        }
        else if ((oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p5"))
                &(!userBeadslist.contains("p6"))){
            moveGoatToNextPositionAutoBotAi("p5", "p6");
        }
        else if ((oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p5"))
                &(!userBeadslist.contains("p8"))){
            moveGoatToNextPositionAutoBotAi("p5", "p8");
        }
        else if ((oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p1"))
                &(!userBeadslist.contains("p2"))){
            moveGoatToNextPositionAutoBotAi("p1", "p2");
        }
        else if ((oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p2"))
                &(!userBeadslist.contains("p3"))){
            moveGoatToNextPositionAutoBotAi("p2", "p3");
        }
        else if ((oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p3"))
                &(!userBeadslist.contains("p6"))){
            moveGoatToNextPositionAutoBotAi("p3", "p6");
        }
        else if ((oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p6"))
                &(!userBeadslist.contains("p9"))){
            moveGoatToNextPositionAutoBotAi("p6", "p9");
        }
        else if ((oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p9"))
                &(!userBeadslist.contains("p8"))){
            moveGoatToNextPositionAutoBotAi("p9", "p8");
        }
        else if ((oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p3"))
                &(!userBeadslist.contains("p2"))){
            moveGoatToNextPositionAutoBotAi("p3", "p2");
        }
        else if ((oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p7"))
                &(!userBeadslist.contains("p4"))){
            moveGoatToNextPositionAutoBotAi("p7", "p4");
        }
        else if ((oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p9"))
                &(!userBeadslist.contains("p1"))){
            moveGoatToNextPositionAutoBotAi("p4", "p1");
        }
        else if ((oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p6"))
                &(!userBeadslist.contains("p4"))){
            moveGoatToNextPositionAutoBotAi("p1", "p4");
        }
        else if ((oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p3"))
                &(!userBeadslist.contains("p7"))){
            moveGoatToNextPositionAutoBotAi("p4", "p7");
        }
        else if ((oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p7"))
                &(!userBeadslist.contains("p8"))){
            moveGoatToNextPositionAutoBotAi("p7", "p8");
        }
        else if ((oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p8"))
                &(!userBeadslist.contains("p9"))){
            moveGoatToNextPositionAutoBotAi("p8", "p9");
        }
        else if ((oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p9"))
                &(!userBeadslist.contains("p6"))){
            moveGoatToNextPositionAutoBotAi("p9", "p6");
        }
        else if ((oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p6"))
                &(!userBeadslist.contains("p3"))){
            moveGoatToNextPositionAutoBotAi("p6", "p3");
        }
        else if ((oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p3"))
                &(!userBeadslist.contains("p2"))){
            moveGoatToNextPositionAutoBotAi("p3", "p2");
        }
        else if ((oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p2"))
                &(!userBeadslist.contains("p1"))){
            moveGoatToNextPositionAutoBotAi("p2", "p1");
        }
        else if ((oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p5"))
                &(!userBeadslist.contains("p1"))){
            moveGoatToNextPositionAutoBotAi("p5", "p1");
        }
        else if ((oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p5"))
                &(!userBeadslist.contains("p3"))){
            moveGoatToNextPositionAutoBotAi("p5", "p3");
        }
        else if ((oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p5"))
                &(!userBeadslist.contains("p9"))){
            moveGoatToNextPositionAutoBotAi("p5", "p9");
        }
        else if ((oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p5"))
                &(!userBeadslist.contains("p1"))){
            moveGoatToNextPositionAutoBotAi("p5", "p1");
        }
        else if ((oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p5"))
                &(!userBeadslist.contains("p7"))){
            moveGoatToNextPositionAutoBotAi("p5", "p7");
        }
        else if ((oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p5"))
                &(!userBeadslist.contains("p7"))){
            moveGoatToNextPositionAutoBotAi("p5", "p7");
        }
        else if ((oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p5"))
                &(!userBeadslist.contains("p9"))){
            moveGoatToNextPositionAutoBotAi("p5", "p9");
        }
        else if ((oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p5"))
                &(!userBeadslist.contains("p3"))){
            moveGoatToNextPositionAutoBotAi("p5", "p3");
        }
        else if ((oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p4"))
                &(!userBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p4", "p5");
        }
        else if ((oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p7"))
                &(!userBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p7", "p5");
        }
        else if ((oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p8"))
                &(!userBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p8", "p5");
        }
        else if ((oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p6"))
                &(!userBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p6", "p5");
        }
        else if ((oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p3"))
                &(!userBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p3", "p5");
        }
        else if ((oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p2"))
                &(!userBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p2", "p5");
        }
        else if ((oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p8"))
                &(!userBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p8", "p5");
        }
        else if ((oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p9"))
                &(!userBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p9", "p5");
        }
        else if ((oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p6"))
                &(!userBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p6", "p5");
        }
        else if ((oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p2"))
                &(!userBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p2", "p5");
        }
        else if ((oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p1"))
                &(!userBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p1", "p5");
        }
        else if ((oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p4"))
                &(!userBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p4", "p5");
        }
        else if ((oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p4"))
                &(!userBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p4", "p5");
        }
        else if ((oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p1"))
                &(!userBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p1", "p5");
        }
        else if ((oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p7"))
                &(!userBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p7", "p5");
        }
        else if ((oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p2"))
                &(!userBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p2", "p5");
        }
        else if ((oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p3"))
                &(!userBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p3", "p5");
        }
        else if ((oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p8"))
                &(!userBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p8", "p5");
        }
        else if ((oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p9"))
                &(!userBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p9", "p5");
        }
        else if ((oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p1"))
                &(!userBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p1", "p5");
        }
        else if ((oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p3"))
                &(!userBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p3", "p5");
        }
        else if ((oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p4"))
                &(!userBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p4", "p5");
        }
        else if ((oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p6"))
                &(!userBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p6", "p5");
        }
        else if ((oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p7"))
                &(!userBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p7", "p5");
        }
        else if ((oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p9"))
                &(!userBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p9", "p5");
        }
        else if ((userBeadslist.contains("p5")  & userBeadslist.contains("p1") & userBeadslist.contains("p2"))
                &(!oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p6"))){
            moveGoatToNextPositionAutoBotAi("p6", "p3");
        }
        else if ((userBeadslist.contains("p5")  & userBeadslist.contains("p3") & userBeadslist.contains("p6"))
                &(!oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p8"))){
            moveGoatToNextPositionAutoBotAi("p8", "p9");
        }
        else if ((userBeadslist.contains("p5")  & userBeadslist.contains("p9") & userBeadslist.contains("p8"))
                &(!oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p4"))){
            moveGoatToNextPositionAutoBotAi("p4", "p7");
        }
        else if ((userBeadslist.contains("p5")  & userBeadslist.contains("p7") & userBeadslist.contains("p4"))
                &(!oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p2"))){
            moveGoatToNextPositionAutoBotAi("p2", "p1");
        }
        else if ((userBeadslist.contains("p5")  & userBeadslist.contains("p2") & userBeadslist.contains("p3"))
                &(!oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p4"))){
            moveGoatToNextPositionAutoBotAi("p4", "p1");
        }
        else if ((userBeadslist.contains("p5")  & userBeadslist.contains("p6") & userBeadslist.contains("p9"))
                &(!oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p2"))){
            moveGoatToNextPositionAutoBotAi("p2", "p3");
        }
        else if ((userBeadslist.contains("p5")  & userBeadslist.contains("p8") & userBeadslist.contains("p7"))
                &(!oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p6"))){
            moveGoatToNextPositionAutoBotAi("p6", "p9");
        }
        else if ((userBeadslist.contains("p5")  & userBeadslist.contains("p4") & userBeadslist.contains("p1"))
                &(!oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p8"))){
            moveGoatToNextPositionAutoBotAi("p8", "p7");
        }
        else if ((userBeadslist.contains("p5")  & userBeadslist.contains("p9") & userBeadslist.contains("p2"))
                &(!oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p4"))){
            moveGoatToNextPositionAutoBotAi("p4", "p1");
        }
        else if ((userBeadslist.contains("p5")  & userBeadslist.contains("p6") & userBeadslist.contains("p7"))
                &(!oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p2"))){
            moveGoatToNextPositionAutoBotAi("p2", "p3");
        }
        else if ((userBeadslist.contains("p5")  & userBeadslist.contains("p3") & userBeadslist.contains("p8"))
                &(!oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p1"))){
            moveGoatToNextPositionAutoBotAi("p1", "p2");
        }
        else if ((userBeadslist.contains("p5")  & userBeadslist.contains("p4") & userBeadslist.contains("p9"))
                &(!oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p3"))){
            moveGoatToNextPositionAutoBotAi("p3", "p6");
        }
        else if ((userBeadslist.contains("p5")  & userBeadslist.contains("p1") & userBeadslist.contains("p8"))
                &(!oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p6"))){
            moveGoatToNextPositionAutoBotAi("p6", "p9");
        }
        else if ((userBeadslist.contains("p5")  & userBeadslist.contains("p2") & userBeadslist.contains("p7"))
                &(!oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p9"))){
            moveGoatToNextPositionAutoBotAi("p9", "p8");
        }
        else if ((userBeadslist.contains("p5")  & userBeadslist.contains("p3") & userBeadslist.contains("p4"))
                &(!oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p8"))){
            moveGoatToNextPositionAutoBotAi("p8", "p7");
        }
        else if ((userBeadslist.contains("p5")  & userBeadslist.contains("p1") & userBeadslist.contains("p6"))
                &(!oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p7"))){
            moveGoatToNextPositionAutoBotAi("p7", "p4");
        }
        else if ((userBeadslist.contains("p5")  & userBeadslist.contains("p4") & userBeadslist.contains("p9"))
                &(!oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p2"))){
            moveGoatToNextPositionAutoBotAi("p2", "p1");
        }
        else if ((userBeadslist.contains("p5")  & userBeadslist.contains("p7") & userBeadslist.contains("p6"))
                &(!oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p1"))){
            moveGoatToNextPositionAutoBotAi("p1", "p4");
        }
        else if ((userBeadslist.contains("p5")  & userBeadslist.contains("p3") & userBeadslist.contains("p8"))
                &(!oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p4"))){
            moveGoatToNextPositionAutoBotAi("p4", "p7");
        }
        else if ((userBeadslist.contains("p5")  & userBeadslist.contains("p2") & userBeadslist.contains("p9"))
                &(!oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p7"))){
            moveGoatToNextPositionAutoBotAi("p7", "p8");
        }
        else if ((userBeadslist.contains("p5")  & userBeadslist.contains("p1") & userBeadslist.contains("p6"))
                &(!oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p8"))){
            moveGoatToNextPositionAutoBotAi("p8", "p9");
        }
        else if ((userBeadslist.contains("p5")  & userBeadslist.contains("p4") & userBeadslist.contains("p3"))
                &(!oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p9"))){
            moveGoatToNextPositionAutoBotAi("p9", "p6");
        }
        else if ((userBeadslist.contains("p5")  & userBeadslist.contains("p2") & userBeadslist.contains("p7"))
                &(!oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p6"))){
            moveGoatToNextPositionAutoBotAi("p6", "p3");
        }
        else if ((userBeadslist.contains("p5")  & userBeadslist.contains("p1") & userBeadslist.contains("p8"))
                &(!oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p3"))){
            moveGoatToNextPositionAutoBotAi("p3", "p2");
        }
        else if ((userBeadslist.contains("p1")  & userBeadslist.contains("p2"))
                &(!oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p6"))){
            moveGoatToNextPositionAutoBotAi("p6", "p3");
        }
        else if ((userBeadslist.contains("p3")  & userBeadslist.contains("p6"))
                &(!oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p8"))){
            moveGoatToNextPositionAutoBotAi("p8", "p9");
        }
        else if ((userBeadslist.contains("p9")  & userBeadslist.contains("p8"))
                &(!oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p4"))){
            moveGoatToNextPositionAutoBotAi("p4", "p7");
        }
        else if ((userBeadslist.contains("p7")  & userBeadslist.contains("p4"))
                &(!oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p2"))){
            moveGoatToNextPositionAutoBotAi("p2", "p1");
        }
        else if ((userBeadslist.contains("p2")  & userBeadslist.contains("p3"))
                &(!oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p4"))){
            moveGoatToNextPositionAutoBotAi("p4", "p1");
        }
        else if ((userBeadslist.contains("p6")  & userBeadslist.contains("p9"))
                &(!oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p2"))){
            moveGoatToNextPositionAutoBotAi("p2", "p3");
        }
        else if ((userBeadslist.contains("p6")  & userBeadslist.contains("p7"))
                &(!oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p6"))){
            moveGoatToNextPositionAutoBotAi("p6", "p9");
        }
        else if ((userBeadslist.contains("p1")  & userBeadslist.contains("p4"))
                &(!oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p8"))){
            moveGoatToNextPositionAutoBotAi("p8", "p7");
        }
        else if ((userBeadslist.contains("p7")  & userBeadslist.contains("p8"))
                &(!oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p5", "p9");
        }
        else if ((userBeadslist.contains("p9")  & userBeadslist.contains("p6"))
                &(!oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p5", "p3");
        }
        else if ((userBeadslist.contains("p3")  & userBeadslist.contains("p2"))
                &(!oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p5", "p1");
        }
        else if ((userBeadslist.contains("p1")  & userBeadslist.contains("p4"))
                &(!oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p5", "p7");
        }
        else if ((userBeadslist.contains("p8")  & userBeadslist.contains("p9"))
                &(!oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p5", "p6");
        }
        else if ((userBeadslist.contains("p6")  & userBeadslist.contains("p3"))
                &(!oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p5", "p9");
        }
        else if ((userBeadslist.contains("p1")  & userBeadslist.contains("p2"))
                &(!oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p5", "p3");
        }
        else if ((userBeadslist.contains("p7")  & userBeadslist.contains("p4"))
                &(!oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p5", "p1");
        }
        else if ((userBeadslist.contains("p1")  & userBeadslist.contains("p9"))
                &(oppositionBeadslist.contains("p2") & !oppositionBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p2", "p5");
        }
        else if ((userBeadslist.contains("p1")  & userBeadslist.contains("p9"))
                &(oppositionBeadslist.contains("p3") & !oppositionBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p3", "p5");
        }
        else if ((userBeadslist.contains("p1")  & userBeadslist.contains("p9"))
                &(oppositionBeadslist.contains("p4") & !oppositionBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p4", "p5");
        }
        else if ((userBeadslist.contains("p1")  & userBeadslist.contains("p9"))
                &(oppositionBeadslist.contains("p6") & !oppositionBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p6", "p5");
        }
        else if ((userBeadslist.contains("p1")  & userBeadslist.contains("p9"))
                &(oppositionBeadslist.contains("p7") & !oppositionBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p7", "p5");
        }
        else if ((userBeadslist.contains("p1")  & userBeadslist.contains("p9"))
                &(oppositionBeadslist.contains("p8") & !oppositionBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p8", "p5");
        }
        else if ((userBeadslist.contains("p2")  & userBeadslist.contains("p8"))
                &(oppositionBeadslist.contains("p1") & !oppositionBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p1", "p5");
        }
        else if ((userBeadslist.contains("p2")  & userBeadslist.contains("p8"))
                &(oppositionBeadslist.contains("p3") & !oppositionBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p3", "p5");
        }
        else if ((userBeadslist.contains("p2")  & userBeadslist.contains("p8"))
                &(oppositionBeadslist.contains("p4") & !oppositionBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p4", "p5");
        }
        else if ((userBeadslist.contains("p2")  & userBeadslist.contains("p8"))
                &(oppositionBeadslist.contains("p6") & !oppositionBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p6", "p5");
        }
        else if ((userBeadslist.contains("p2")  & userBeadslist.contains("p8"))
                &(oppositionBeadslist.contains("p7") & !oppositionBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p7", "p5");
        }
        else if ((userBeadslist.contains("p2")  & userBeadslist.contains("p8"))
                &(oppositionBeadslist.contains("p9") & !oppositionBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p9", "p5");
        }
        else if ((userBeadslist.contains("p3")  & userBeadslist.contains("p7"))
                &(oppositionBeadslist.contains("p1") & !oppositionBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p1", "p5");
        }
        else if ((userBeadslist.contains("p3")  & userBeadslist.contains("p7"))
                &(oppositionBeadslist.contains("p2") & !oppositionBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p2", "p5");
        }
        else if ((userBeadslist.contains("p3")  & userBeadslist.contains("p7"))
                &(oppositionBeadslist.contains("p4") & !oppositionBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p4", "p5");
        }
        else if ((userBeadslist.contains("p3")  & userBeadslist.contains("p7"))
                &(oppositionBeadslist.contains("p6") & !oppositionBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p6", "p5");
        }
        else if ((userBeadslist.contains("p3")  & userBeadslist.contains("p7"))
                &(oppositionBeadslist.contains("p8") & !oppositionBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p8", "p5");
        }
        else if ((userBeadslist.contains("p3")  & userBeadslist.contains("p7"))
                &(oppositionBeadslist.contains("p9") & !oppositionBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p9", "p5");
        }
        else if ((userBeadslist.contains("p4")  & userBeadslist.contains("p6"))
                &(oppositionBeadslist.contains("p1") & !oppositionBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p1", "p5");
        }
        else if ((userBeadslist.contains("p4")  & userBeadslist.contains("p6"))
                &(oppositionBeadslist.contains("p2") & !oppositionBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p2", "p5");
        }
        else if ((userBeadslist.contains("p4")  & userBeadslist.contains("p6"))
                &(oppositionBeadslist.contains("p3") & !oppositionBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p3", "p5");
        }
        else if ((userBeadslist.contains("p4")  & userBeadslist.contains("p6"))
                &(oppositionBeadslist.contains("p7") & !oppositionBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p7", "p5");
        }
        else if ((userBeadslist.contains("p4")  & userBeadslist.contains("p6"))
                &(oppositionBeadslist.contains("p8") & !oppositionBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p8", "p5");
        }
        else if ((userBeadslist.contains("p4")  & userBeadslist.contains("p6"))
                &(oppositionBeadslist.contains("p9") & !oppositionBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p9", "p5");
        }
        else{
            // Reached only when no pattern matched. Every branch needs at least one contains to be
            // true, so empty lists always end up here.
            GoatsRandomPlacementsBotAi();
        }

    }



}

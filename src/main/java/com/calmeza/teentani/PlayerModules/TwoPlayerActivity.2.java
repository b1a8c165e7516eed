package com.calmeza.teentani.PlayerModules;

import com.calmeza.teentani.LocalizationActivity;
import com.calmeza.teentani.Utils.MyArrayList;

// Holds the previous-position fields for the player and the opposition, and the helpers
// that build the list of adjacent board points each position can move to.
public class TwoPlayerActivity extends LocalizationActivity {

    /**
     * Each field holds a point name "p1".."p9". The empty string stands for no recorded position
     * and matches no branch below.
     */
    private String oppsitionoldpos1="";
    private String oppsitionoldpos2="";
    private String oppsitionoldpos3="";
    private String useroldpos1="";
    private String useroldpos2="";
    private String useroldpos3="";

    /**
     * Returns the neighbours of every point held in the three useroldpos fields, in p1..p9 branch
     * order rather than piece order. Points held by pieces are not removed. A value that matches
     * no "p1".."p9" (ignoring case), such as the initial empty string, adds nothing.
     */
    private MyArrayList getAllgoatsMovementPositions() {
        MyArrayList myValidMovements = new MyArrayList();

        // Each point's branch runs at most once, even if two of the player's fields hold the same
        // value. A point is offered once per branch that names it, so with pieces on p1 and p3, p2
        // is added twice.
        if(useroldpos1.equalsIgnoreCase("p1") || useroldpos2.equalsIgnoreCase("p1") || useroldpos3.equalsIgnoreCase("p1")){
            myValidMovements.add("p2");
            myValidMovements.add("p4");
            myValidMovements.add("p5");

        }
        if(useroldpos1.equalsIgnoreCase("p2") || useroldpos2.equalsIgnoreCase("p2") || useroldpos3.equalsIgnoreCase("p2")){
            myValidMovements.add("p1");
            myValidMovements.add("p3");
            myValidMovements.add("p5");

        }
        if(useroldpos1.equalsIgnoreCase("p3") || useroldpos2.equalsIgnoreCase("p3") || useroldpos3.equalsIgnoreCase("p3")){
            myValidMovements.add("p2");
            myValidMovements.add("p6");
            myValidMovements.add("p5");

        }
        if(useroldpos1.equalsIgnoreCase("p4") || useroldpos2.equalsIgnoreCase("p4") || useroldpos3.equalsIgnoreCase("p4")){
            myValidMovements.add("p1");
            myValidMovements.add("p7");
            myValidMovements.add("p5");

        }
        // The centre p5 is the only point linked to all eight others. Corners link to their two
        // edge neighbours and p5, and edges link to their two corners and p5. Edges never link to
        // each other, so p2 does not reach p4.
        if(useroldpos1.equalsIgnoreCase("p5") || useroldpos2.equalsIgnoreCase("p5") || useroldpos3.equalsIgnoreCase("p5")){
            myValidMovements.add("p1");
            myValidMovements.add("p2");
            myValidMovements.add("p3");
            myValidMovements.add("p4");
            myValidMovements.add("p6");
            myValidMovements.add("p7");
            myValidMovements.add("p8");
            myValidMovements.add("p9");

        }
        if(useroldpos1.equalsIgnoreCase("p6") || useroldpos2.equalsIgnoreCase("p6") || useroldpos3.equalsIgnoreCase("p6")){
            myValidMovements.add("p3");
            myValidMovements.add("p9");
            myValidMovements.add("p5");

        }
        if(useroldpos1.equalsIgnoreCase("p7") || useroldpos2.equalsIgnoreCase("p7") || useroldpos3.equalsIgnoreCase("p7")){
            myValidMovements.add("p4");
            myValidMovements.add("p8");
            myValidMovements.add("p5");

        }
        if(useroldpos1.equalsIgnoreCase("p8") || useroldpos2.equalsIgnoreCase("p8") || useroldpos3.equalsIgnoreCase("p8")){
            myValidMovements.add("p7");
            myValidMovements.add("p9");
            myValidMovements.add("p5");

        }
        if(useroldpos1.equalsIgnoreCase("p9") || useroldpos2.equalsIgnoreCase("p9") || useroldpos3.equalsIgnoreCase("p9")){
            myValidMovements.add("p6");
            myValidMovements.add("p8");
            myValidMovements.add("p5");

        }
        return myValidMovements;
    }

    /**
     * Same adjacency table as getAllgoatsMovementPositions, read from the oppsitionoldpos fields.
     * A change to one table must be made in both.
     */
    private MyArrayList getAllgoatsMovementPositionsOpposition() {
        MyArrayList myValidMovements = new MyArrayList();

        if(oppsitionoldpos1.equalsIgnoreCase("p1") || oppsitionoldpos2.equalsIgnoreCase("p1") || oppsitionoldpos3.equalsIgnoreCase("p1")){
            myValidMovements.add("p2");
            myValidMovements.add("p4");
            myValidMovements.add("p5");

        }
        if(oppsitionoldpos1.equalsIgnoreCase("p2") || oppsitionoldpos2.equalsIgnoreCase("p2") || oppsitionoldpos3.equalsIgnoreCase("p2")){
            myValidMovements.add("p1");
            myValidMovements.add("p3");
            myValidMovements.add("p5");

        }
        if(oppsitionoldpos1.equalsIgnoreCase("p3") || oppsitionoldpos2.equalsIgnoreCase("p3") || oppsitionoldpos3.equalsIgnoreCase("p3")){
            myValidMovements.add("p2");
            myValidMovements.add("p6");
            myValidMovements.add("p5");

        }
        if(oppsitionoldpos1.equalsIgnoreCase("p4") || oppsitionoldpos2.equalsIgnoreCase("p4") || oppsitionoldpos3.equalsIgnoreCase("p4")){
            myValidMovements.add("p1");
            myValidMovements.add("p7");
            myValidMovements.add("p5");

        }
        if(oppsitionoldpos1.equalsIgnoreCase("p5") || oppsitionoldpos2.equalsIgnoreCase("p5") || oppsitionoldpos3.equalsIgnoreCase("p5")){
            myValidMovements.add("p1");
            myValidMovements.add("p2");
            myValidMovements.add("p3");
            myValidMovements.add("p4");
            myValidMovements.add("p6");
            myValidMovements.add("p7");
            myValidMovements.add("p8");
            myValidMovements.add("p9");

        }
        if(oppsitionoldpos1.equalsIgnoreCase("p6") || oppsitionoldpos2.equalsIgnoreCase("p6") || oppsitionoldpos3.equalsIgnoreCase("p6")){
            myValidMovements.add("p3");
            myValidMovements.add("p9");
            myValidMovements.add("p5");

        }
        if(oppsitionoldpos1.equalsIgnoreCase("p7") || oppsitionoldpos2.equalsIgnoreCase("p7") || oppsitionoldpos3.equalsIgnoreCase("p7")){
            myValidMovements.add("p4");
            myValidMovements.add("p8");
            myValidMovements.add("p5");

        }
        if(oppsitionoldpos1.equalsIgnoreCase("p8") || oppsitionoldpos2.equalsIgnoreCase("p8") || oppsitionoldpos3.equalsIgnoreCase("p8")){
            myValidMovements.add("p7");
            myValidMovements.add("p9");
            myValidMovements.add("p5");

        }
        if(oppsitionoldpos1.equalsIgnoreCase("p9") || oppsitionoldpos2.equalsIgnoreCase("p9") || oppsitionoldpos3.equalsIgnoreCase("p9")){
            myValidMovements.add("p6");
            myValidMovements.add("p8");
            myValidMovements.add("p5");

        }
        return myValidMovements;
    }

}

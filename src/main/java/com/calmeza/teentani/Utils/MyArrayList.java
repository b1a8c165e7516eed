package com.calmeza.teentani.Utils;

import java.util.ArrayList;

/** A list of board cells ("p1" to "p9"): the beads of one side, or the cells a bead can move to. */
public class MyArrayList extends ArrayList<String> {
}

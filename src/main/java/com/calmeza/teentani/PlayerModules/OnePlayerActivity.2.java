package com.calmeza.teentani.PlayerModules;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import com.calmeza.teentani.LocalizationActivity;
import com.calmeza.teentani.Utils.MyArrayList;

/**
 * Single-player board of nine positions named "p1" to "p9". Each gotiN view and postakenN flag
 * belong to position pN. The player's goats are tracked both in userBeadslist and in the three
 * useroldpos slots, and these must stay in step.
 */
public class OnePlayerActivity extends LocalizationActivity implements MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener{

    /**
     * Tapping gotiN counts as tapping the goat on pN, because its handler checks userBeadslist for
     * "pN".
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

    /**
     * Holds one "pN" entry per player goat. A move removes the old entry and then adds the new
     * one, so the number of entries never changes.
     */
    private MyArrayList userBeadslist;
    /**
     * The free position the player picked. Every accepted move calls equalsIgnoreCase on it, so it
     * must be set before a goat is tapped.
     */
    private String usernewpos;
    /**
     * One slot per player goat. A move rewrites only the first slot holding the old position, so
     * two slots must never hold the same position. All three are read with equalsIgnoreCase, so
     * they must be non-null once moves begin.
     */
    private String useroldpos1;
    private String useroldpos2;
    private String useroldpos3;

    /**
     * Moves are allowed only while this is above 2, that is, from three goats on.
     */
    private int goticount = 0;

    /**
     * These are boxed Booleans that are unboxed in the tap tests and assignments, so none of them
     * may ever be set to null.
     */
    private Boolean isgoatEnabled = false;

    /**
     * True while position N is occupied. A move clears the source flag and sets the destination
     * flag.
     */
    private Boolean postaken1 = false, postaken4 = false, postaken2 = false, postaken3 = false, postaken5 = false, postaken6 = false
            , postaken7 = false, postaken8 = false, postaken9 = false;

    /**
     * While true, every goat tap is ignored.
     */
    private Boolean isAutoPlay = false;


    // Wires each goat's tap handler: once all goats are placed, a tapped goat moves to the
    // selected free position if that move is allowed, and the matching animation is played.
    private void setgoatsclicklisteners(){
        goti1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // & binds tighter than &&, so this reads (not autoplay & enabled) && (count > 2 &
                // contains). The right-hand & always evaluates contains, so userBeadslist must be
                // non-null whenever the left pair holds, even with fewer than three goats.
                if (isAutoPlay == false & isgoatEnabled && goticount > 2 & userBeadslist.contains("p1")) {


                    // The move goes ahead only if the selected position is in the list this
                    // returns for p1.
                    MyArrayList temparray = checkifGoatcanMove("p1");

                    if (temparray.contains(usernewpos)){

                        // Cleared first so a second tap cannot move another goat before the turn
                        // passes. On a wrong move it stays true, and the player may tap another
                        // goat.
                        isgoatEnabled = false;
                        postaken1 = false;
                        userBeadslist.remove("p1");
                        playGoatMoveSound();
                        // Added only after the remove, so the old and new positions of one goat
                        // are never listed together.
                        userBeadslist.add(usernewpos);
                        // From p1 the handled destinations are p2, p5 and p4. Each one sets its
                        // own taken flag and plays its own animation.
                        if (usernewpos.equalsIgnoreCase("p2")){
                            postaken2 = true;
                            animationfromg1tog2();
                        } else if(usernewpos.equalsIgnoreCase("p5")){
                            postaken5 = true;
                            animationfromg1tog5();
                        }
                        else if(usernewpos.equalsIgnoreCase("p4")){
                            postaken4 = true;
                            animationfromg1tog4();
                        }

                        // Only the first slot holding p1 is rewritten. If no slot holds it, the
                        // slots keep p1 while userBeadslist no longer does.
                        if (useroldpos1.equalsIgnoreCase("p1")){
                            useroldpos1 = usernewpos;
                        } else if(useroldpos2.equalsIgnoreCase("p1")){
                            useroldpos2 = usernewpos;
                        } else if(useroldpos3.equalsIgnoreCase("p1")){
                            useroldpos3 = usernewpos;
                        }

                    } else {
                        // Nothing is changed on a wrong move, so the same selection can be retried
                        // with another goat.
                        Toast.makeText(OnePlayerActivity.this, "Wrong Move!", Toast.LENGTH_LONG).show();
                    }

                }
            }
        });

        goti2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAutoPlay == false & isgoatEnabled && goticount > 2 & userBeadslist.contains("p2")) {

                    MyArrayList temparray = checkifGoatcanMove("p2");

                    if (temparray.contains(usernewpos)){

                        isgoatEnabled = false;
                        postaken2 = false;
                        userBeadslist.remove("p2");
                        playGoatMoveSound();
                        userBeadslist.add(usernewpos);
                        // From p2 the handled destinations are p3, p5 and p1.
                        if (usernewpos.equalsIgnoreCase("p3")){
                            postaken3 = true;
                            animationfromg2tog3();
                        } else if(usernewpos.equalsIgnoreCase("p5")){
                            postaken5 = true;
                            animationfromg2tog5();
                        }else if(usernewpos.equalsIgnoreCase("p1")){
                            postaken1 = true;
                            animationfromg2tog1();
                        }

                        if (useroldpos1.equalsIgnoreCase("p2")){
                            useroldpos1 = usernewpos;
                        } else if(useroldpos2.equalsIgnoreCase("p2")){
                            useroldpos2 = usernewpos;
                        } else if(useroldpos3.equalsIgnoreCase("p2")){
                            useroldpos3 = usernewpos;
                        }


                    } else {

                        Toast.makeText(OnePlayerActivity.this, "Wrong Move!", Toast.LENGTH_LONG).show();

                    }

                }
            }
        });

        goti3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAutoPlay == false & isgoatEnabled && goticount > 2 & userBeadslist.contains("p3")) {

                    MyArrayList temparray = checkifGoatcanMove("p3");

                    if (temparray.contains(usernewpos)){

                        isgoatEnabled = false;
                        postaken3 = false;
                        userBeadslist.remove("p3");
                        playGoatMoveSound();
                        userBeadslist.add(usernewpos);
                        // From p3 the handled destinations are p2, p5 and p6.
                        if (usernewpos.equalsIgnoreCase("p2")){
                            postaken2 = true;
                            animationfromg3tog2();
                        } else if(usernewpos.equalsIgnoreCase("p5")){
                            postaken5 = true;
                            animationfromg3tog5();
                        }
                        else if(usernewpos.equalsIgnoreCase("p6")){
                            postaken6 = true;
                            animationfromg3tog6();
                        }


                        if (useroldpos1.equalsIgnoreCase("p3")){
                            useroldpos1 = usernewpos;
                        } else if(useroldpos2.equalsIgnoreCase("p3")){
                            useroldpos2 = usernewpos;
                        } else if(useroldpos3.equalsIgnoreCase("p3")){
                            useroldpos3 = usernewpos;
                        }

                    } else {
                        Toast.makeText(OnePlayerActivity.this, "Wrong Move!", Toast.LENGTH_LONG).show();
                    }

                }
            }
        });

        goti4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAutoPlay == false & isgoatEnabled && goticount > 2 & userBeadslist.contains("p4")) {


                    MyArrayList temparray = checkifGoatcanMove("p4");

                    if (temparray.contains(usernewpos)){

                        isgoatEnabled = false;
                        postaken4 = false;
                        userBeadslist.remove("p4");
                        playGoatMoveSound();
                        userBeadslist.add(usernewpos);
                        // From p4 the handled destinations are p1, p5 and p7.
                        if (usernewpos.equalsIgnoreCase("p1")){
                            postaken1 = true;
                            animationfromg4tog1();
                        } else if(usernewpos.equalsIgnoreCase("p5")){
                            postaken5 = true;
                            animationfromg4tog5();
                        }
                        else if(usernewpos.equalsIgnoreCase("p7")){
                            postaken7 = true;
                            animationfromg4tog7();
                        }


                        if (useroldpos1.equalsIgnoreCase("p4")){
                            useroldpos1 = usernewpos;
                        } else if(useroldpos2.equalsIgnoreCase("p4")){
                            useroldpos2 = usernewpos;
                        } else if(useroldpos3.equalsIgnoreCase("p4")){
                            useroldpos3 = usernewpos;
                        }

                    } else {
                        Toast.makeText(OnePlayerActivity.this, "Wrong Move!", Toast.LENGTH_LONG).show();
                    }

                }
            }
        });

        goti5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAutoPlay == false & isgoatEnabled && goticount > 2 & userBeadslist.contains("p5")) {

                    MyArrayList temparray = checkifGoatcanMove("p5");

                    if (temparray.contains(usernewpos)){

                        isgoatEnabled = false;
                        postaken5 = false;
                        userBeadslist.remove("p5");
                        playGoatMoveSound();
                        userBeadslist.add(usernewpos);
                        // p5 is the only source with eight handled destinations, one for every
                        // other position. Every other goat can also reach p5.
                        if (usernewpos.equalsIgnoreCase("p1")){
                            postaken1 = true;
                            animationfromg5tog1();
                        } else if(usernewpos.equalsIgnoreCase("p2")){
                            postaken2 = true;
                            animationfromg5tog2();
                        }
                        else if(usernewpos.equalsIgnoreCase("p3")){
                            postaken3 = true;
                            animationfromg5tog3();
                        } else if(usernewpos.equalsIgnoreCase("p4")){
                            postaken4 = true;
                            animationfromg5tog4();
                        } else if(usernewpos.equalsIgnoreCase("p6")){
                            postaken6 = true;
                            animationfromg5tog6();
                        } else if(usernewpos.equalsIgnoreCase("p7")){
                            postaken7 = true;
                            animationfromg5tog7();
                        } else if(usernewpos.equalsIgnoreCase("p8")){
                            postaken8 = true;
                            animationfromg5tog8();
                        } else if(usernewpos.equalsIgnoreCase("p9")){
                            postaken9 = true;
                            animationfromg5tog9();
                        }


                        if (useroldpos1.equalsIgnoreCase("p5")){
                            useroldpos1 = usernewpos;
                        } else if(useroldpos2.equalsIgnoreCase("p5")){
                            useroldpos2 = usernewpos;
                        } else if(useroldpos3.equalsIgnoreCase("p5")){
                            useroldpos3 = usernewpos;
                        }

                    } else {
                        Toast.makeText(OnePlayerActivity.this, "Wrong Move!", Toast.LENGTH_LONG).show();
                    }

                }
            }
        });

        goti6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAutoPlay == false & isgoatEnabled && goticount > 2 & userBeadslist.contains("p6")) {

                    MyArrayList temparray = checkifGoatcanMove("p6");

                    if (temparray.contains(usernewpos)){
                        isgoatEnabled = false;
                        postaken6 = false;
                        userBeadslist.remove("p6");
                        playGoatMoveSound();
                        userBeadslist.add(usernewpos);
                        // From p6 the handled destinations are p3, p5 and p9.
                        if (usernewpos.equalsIgnoreCase("p3")){
                            postaken3 = true;
                            animationfromg6tog3();
                        } else if(usernewpos.equalsIgnoreCase("p5")){
                            postaken5 = true;
                            animationfromg6tog5();
                        }
                        else if(usernewpos.equalsIgnoreCase("p9")){
                            postaken9 = true;
                            animationfromg6tog9();
                        }


                        if (useroldpos1.equalsIgnoreCase("p6")){
                            useroldpos1 = usernewpos;
                        } else if(useroldpos2.equalsIgnoreCase("p6")){
                            useroldpos2 = usernewpos;
                        } else if(useroldpos3.equalsIgnoreCase("p6")){
                            useroldpos3 = usernewpos;
                        }

                    } else {
                        Toast.makeText(OnePlayerActivity.this, "Wrong Move!", Toast.LENGTH_LONG).show();
                    }

                }
            }
        });

        goti7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAutoPlay == false & isgoatEnabled && goticount > 2 & userBeadslist.contains("p7")) {

                    MyArrayList temparray = checkifGoatcanMove("p7");

                    if (temparray.contains(usernewpos)){
                        isgoatEnabled = false;
                        postaken7 = false;
                        userBeadslist.remove("p7");
                        playGoatMoveSound();
                        userBeadslist.add(usernewpos);
                        // From p7 the handled destinations are p4, p5 and p8.
                        if (usernewpos.equalsIgnoreCase("p4")){
                            postaken4 = true;
                            animationfromg7tog4();
                        } else if(usernewpos.equalsIgnoreCase("p5")){
                            postaken5 = true;
                            animationfromg7tog5();
                        }
                        else if(usernewpos.equalsIgnoreCase("p8")){
                            postaken8 = true;
                            animationfromg7tog8();
                        }

                        if (useroldpos1.equalsIgnoreCase("p7")){
                            useroldpos1 = usernewpos;
                        } else if(useroldpos2.equalsIgnoreCase("p7")){
                            useroldpos2 = usernewpos;
                        } else if(useroldpos3.equalsIgnoreCase("p7")){
                            useroldpos3 = usernewpos;
                        }

                    } else {
                        Toast.makeText(OnePlayerActivity.this, "Wrong Move!", Toast.LENGTH_LONG).show();
                    }

                }
            }
        });

        goti8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAutoPlay == false & isgoatEnabled && goticount > 2 & userBeadslist.contains("p8")) {

                    MyArrayList temparray = checkifGoatcanMove("p8");

                    if (temparray.contains(usernewpos)){
                        isgoatEnabled = false;
                        postaken8 = false;
                        userBeadslist.remove("p8");
                        playGoatMoveSound();
                        userBeadslist.add(usernewpos);
                        // From p8 the handled destinations are p7, p5 and p9.
                        if (usernewpos.equalsIgnoreCase("p7")){
                            postaken7 = true;
                            animationfromg8tog7();
                        } else if(usernewpos.equalsIgnoreCase("p5")){
                            postaken5 = true;
                            animationfromg8tog5();
                        }
                        else if(usernewpos.equalsIgnoreCase("p9")){
                            postaken9 = true;
                            animationfromg8tog9();
                        }

                        if (useroldpos1.equalsIgnoreCase("p8")){
                            useroldpos1 = usernewpos;
                        } else if(useroldpos2.equalsIgnoreCase("p8")){
                            useroldpos2 = usernewpos;
                        } else if(useroldpos3.equalsIgnoreCase("p8")){
                            useroldpos3 = usernewpos;
                        }

                    } else {
                        Toast.makeText(OnePlayerActivity.this, "Wrong Move!", Toast.LENGTH_LONG).show();
                    }

                }
            }
        });

        goti9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAutoPlay == false & isgoatEnabled && goticount > 2 & userBeadslist.contains("p9")) {

                    MyArrayList temparray = checkifGoatcanMove("p9");

                    if (temparray.contains(usernewpos)){
                        isgoatEnabled = false;
                        postaken9 = false;
                        userBeadslist.remove("p9");
                        playGoatMoveSound();
                        userBeadslist.add(usernewpos);
                        // From p9 the handled destinations are p6, p5 and p8.
                        if (usernewpos.equalsIgnoreCase("p6")){
                            postaken6 = true;
                            animationfromg9tog6();
                        } else if(usernewpos.equalsIgnoreCase("p5")){
                            postaken5 = true;
                            animationfromg9tog5();
                        }
                        else if(usernewpos.equalsIgnoreCase("p8")){
                            postaken8 = true;
                            animationfromg9tog8();
                        }

                        if (useroldpos1.equalsIgnoreCase("p9")){
                            useroldpos1 = usernewpos;
                        } else if(useroldpos2.equalsIgnoreCase("p9")){
                            useroldpos2 = usernewpos;
                        } else if(useroldpos3.equalsIgnoreCase("p9")){
                            useroldpos3 = usernewpos;
                        }

                    } else {
                        Toast.makeText(OnePlayerActivity.this, "Wrong Move!", Toast.LENGTH_LONG).show();
                    }

                }
            }
        });
    }


}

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
 * Activity for a private table that also serves as the chat view through ChatContract.View.
 */
public class Private_Table extends LocalizationActivity implements ChatContract.View {
    private FirebaseFirestore db;

    /**
     * These Boolean wrappers are unboxed in the tap checks (and isBotPlaying in the save checks),
     * so none of them may hold null.
     */
    private Boolean isAutoPlay = false;
    /**
     * One accepted move clears this flag and nothing in the goat listeners sets it back, so only
     * one goat can move until it is set true again.
     */
    private Boolean isgoatEnabled = false;
    /**
     * useroldposN is the point held by the user's goat N, stored in session field "goatN".
     * equalsIgnoreCase is called on all three and on usernewpos, so none may be null once a tap
     * gets past the first checks.
     */
    private String useroldpos1, useroldpos2, useroldpos3, usernewpos;


    /**
     * gotiN is bound to board point pN, not to a fixed goat.
     */
    private ImageView goti1, goti2, goti3, goti4, goti5, goti6, goti7, goti8, goti9;
    /**
     * Points held by the user's goats. A goat can move only while this holds more than two
     * entries.
     */
    private MyArrayList userBeadslist;
    /**
     * One flag per point pN, true while the point is occupied. Each move clears the origin flag
     * and sets the destination flag.
     */
    private Boolean postaken1 = false, postaken4 = false, postaken2 = false,
            postaken3 = false, postaken5 = false, postaken6 = false,
            postaken7 = false, postaken8 = false, postaken9 = false;

    /**
     * userid names both the collection and the document inside the session, so the path ends in
     * .../{userid}/{userid}.
     */
    private String userid;
    private Boolean isBotPlaying = false;

    // A tapped goat moves to usernewpos if that move is allowed; the new position is then
    // stored in the game session unless a bot is playing.
    private void setgoatsclicklisteners(){
        // Each listener serves a fixed point. goti1 always moves whichever user goat sits on p1,
        // and the goat's index is found by matching useroldpos1..3 against "p1".
        goti1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { // board positions for goats are addressed by ids "p1".."p9"
                // & binds tighter than &&, so this reads (!isAutoPlay & isgoatEnabled) && (size >
                // 2 & contains("p1")), and both sides of each & are always evaluated. Taps during
                // auto play, while moves are disabled, with two or fewer goats, or on a point the
                // user does not hold are ignored without a toast.
                if (!isAutoPlay & isgoatEnabled && userBeadslist.size() > 2& userBeadslist.contains("p1")){
                    MyArrayList goatavaialblemoves = checkifGoatcanMove("p1");
                    // A destination that checkifGoatcanMove did not return changes nothing and
                    // leaves isgoatEnabled true, so the player can try again.
                    if (goatavaialblemoves.contains(usernewpos)){
                        // Cleared before any other step so that a second tap cannot apply another
                        // move in the same turn.
                        isgoatEnabled= false;
                        // The origin point is freed before the destination is marked, so the flags
                        // never show the goat on both points.
                        postaken1 = false;
                        userBeadslist.remove("p1");
                        resetBoxTimer();
                        playGoatMoveSound();
                        userBeadslist.add(usernewpos);

                        // From p1 only p2, p5 and p4 have a branch. A destination outside them
                        // would still be added to userBeadslist, but it would get no flag and no
                        // animation.
                        if (usernewpos.equalsIgnoreCase("p2")){
                            postaken2 = true;
                            animationfromg1tog2();
                        }
                        else  if (usernewpos.equalsIgnoreCase("p5")){
                            postaken5 = true;
                            animationfromg1tog5();
                        }
                        else  if (usernewpos.equalsIgnoreCase("p4")){
                            postaken4 = true;
                            animationfromg1tog4();

                        }
                        // The first useroldpos equal to "p1" decides which goat moved, and its
                        // index selects the stored field goat1..goat3. If none matches, no field
                        // is written and no useroldpos changes, even though the list and flags
                        // above already changed.
                        if ( useroldpos1.equalsIgnoreCase("p1")){
                            // With a bot playing, the move stays local and only the tracked
                            // position below changes.
                            if (!isBotPlaying){
                                // update() runs asynchronously with no listener attached, so the
                                // local position below changes whether or not the write succeeds.
                                // A Firestore update also fails if the document does not exist
                                // yet.
                                db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat1",usernewpos);
                            }
                            // Keeping useroldpos1 in step with the board lets the next tap on the
                            // new point find this goat.
                            useroldpos1 = usernewpos;
                        }else if (useroldpos2.equalsIgnoreCase("p1")){
                            if (!isBotPlaying) {
                                db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat2",usernewpos);
                            }
                            useroldpos2 = usernewpos;
                        }else if (useroldpos3.equalsIgnoreCase("p1")){
                            if (!isBotPlaying) {
                                db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat3",usernewpos);
                            }
                            useroldpos3 = usernewpos;
                        }
                    }else{
                        // Shown only after the tap passed the checks above but the destination was
                        // not among the moves returned for p1.
                        Toast.makeText(Private_Table.this,"Wrong Move!",Toast.LENGTH_LONG).show();
                    }
                }
            }
        });


        goti2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same gate as for p1, applied to the goat on p2.
                if (!isAutoPlay &  isgoatEnabled && userBeadslist.size()>2& userBeadslist.contains("p2")){
                    MyArrayList goatavaialblemoves = checkifGoatcanMove("p2");
                    if (goatavaialblemoves.contains(usernewpos)){
                        isgoatEnabled= false;
                        postaken2 = false;
                        userBeadslist.remove("p2");
                        resetBoxTimer();
                        playGoatMoveSound();
                        userBeadslist.add(usernewpos);


                        // From p2 the handled destinations are p3, p5 and p1.
                        if (usernewpos.equalsIgnoreCase("p3")){
                            postaken3= true;
                            animationfromg2tog3();
                        }
                        else  if (usernewpos.equalsIgnoreCase("p5")){
                            postaken5  = true;
                            animationfromg2tog5();

                        }
                        else  if (usernewpos.equalsIgnoreCase("p1")){
                            postaken1 = true;
                            animationfromg2tog1();
                        }
                        // Same goat lookup as for p1. Only the first useroldpos that matches "p2"
                        // is updated, so two entries on one point would never both move.
                        if ( useroldpos1.equalsIgnoreCase("p2")){
                            if (!isBotPlaying){
                                db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat1",usernewpos);
                            }
                            useroldpos1 = usernewpos;
                        }else if (useroldpos2.equalsIgnoreCase("p2")){
                            if (!isBotPlaying) {
                                db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat2",usernewpos);
                            }
                            useroldpos2 = usernewpos;
                        }else if (useroldpos3.equalsIgnoreCase("p2")){
                            if (!isBotPlaying){
                            db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat3",usernewpos);}
                            useroldpos3 = usernewpos;
                        }

                    }else{
                        Toast.makeText(Private_Table.this,"Wrong Move!",Toast.LENGTH_LONG).show();
                    }
                }
            }
        });



        goti3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same gate as for p1, applied to the goat on p3.
                if (!isAutoPlay &  isgoatEnabled && userBeadslist.size()>2 & userBeadslist.contains("p3")){
                    MyArrayList goatavaialblemoves = checkifGoatcanMove("p3");
                    if (goatavaialblemoves.contains(usernewpos)){
                        isgoatEnabled= false;
                        postaken3 = false;
                        userBeadslist.remove("p3");
                        resetBoxTimer();
                        playGoatMoveSound();
                        userBeadslist.add(usernewpos);

                        // From p3 the handled destinations are p2, p5 and p6.
                        if (usernewpos.equalsIgnoreCase("p2")){
                            postaken2 = true;
                            animationfromg3tog2();

                        }
                        else  if (usernewpos.equalsIgnoreCase("p5")){
                            postaken5 =true;
                            animationfromg3tog5();
                        }
                        else  if (usernewpos.equalsIgnoreCase("p6")){
                            postaken6 = true;
                            animationfromg3tog6();
                        }
                        // Same goat lookup and save as for p1, keyed on "p3".
                        if ( useroldpos1.equalsIgnoreCase("p3")){
                            if (!isBotPlaying){
                                db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat1",usernewpos);
                            }
                            useroldpos1 = usernewpos;
                        }else if (useroldpos2.equalsIgnoreCase("p3")){
                            if (!isBotPlaying){
                                db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat2",usernewpos);
                            }
                            useroldpos2 = usernewpos;
                        }else if (useroldpos3.equalsIgnoreCase("p3")){
                            if (!isBotPlaying){
                                db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat3",usernewpos);
                            }
                            useroldpos3 = usernewpos;
                        }

                    }else{
                        Toast.makeText(Private_Table.this,"Wrong Move!",Toast.LENGTH_LONG).show();
                    }
                }
            }
        });



        goti4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same gate as for p1, applied to the goat on p4.
                if (!isAutoPlay &  isgoatEnabled && userBeadslist.size()>2& userBeadslist.contains("p4")){
                    MyArrayList goatavaialblemoves = checkifGoatcanMove("p4");
                    if (goatavaialblemoves.contains(usernewpos)){
                        isgoatEnabled= false;
                        postaken4 = false;
                        userBeadslist.remove("p4");
                        resetBoxTimer();
                        playGoatMoveSound();
                        userBeadslist.add(usernewpos);

                        // From p4 the handled destinations are p1, p5 and p7.
                        if (usernewpos.equalsIgnoreCase("p1")){
                            postaken1 = true;
                            animationfromg4tog1();
                        }
                        else  if (usernewpos.equalsIgnoreCase("p5")){
                            postaken5 = true;
                            animationfromg4tog5();

                        }
                        else  if (usernewpos.equalsIgnoreCase("p7")){
                            postaken7 = true;
                            animationfromg4tog7();

                        }
                        // Same goat lookup and save as for p1, keyed on "p4".
                        if ( useroldpos1.equalsIgnoreCase("p4")){
                            if (!isBotPlaying){
                                db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat1",usernewpos);
                            }
                            useroldpos1 = usernewpos;
                        }else if (useroldpos2.equalsIgnoreCase("p4")){
                            if (!isBotPlaying){
                                db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat2",usernewpos);
                            }
                            useroldpos2 = usernewpos;
                        }else if (useroldpos3.equalsIgnoreCase("p4")){
                            if (!isBotPlaying){
                                db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat3",usernewpos);
                            }
                            useroldpos3 = usernewpos;
                        }

                    }else{
                        Toast.makeText(Private_Table.this,"Wrong Move!",Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        goti5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same gate as for p1, applied to the goat on p5.
                if (!isAutoPlay &  isgoatEnabled && userBeadslist.size()>2& userBeadslist.contains("p5")){
                    MyArrayList goatavaialblemoves = checkifGoatcanMove("p5");
                    if (goatavaialblemoves.contains(usernewpos)){
                        isgoatEnabled= false;
                        postaken5 = false;
                        userBeadslist.remove("p5");
                        resetBoxTimer();
                        playGoatMoveSound();
                        userBeadslist.add(usernewpos);

                        // p5 is the only point with a branch for every other point, p1 through p9
                        // except itself.
                        if (usernewpos.equalsIgnoreCase("p1")){
                            postaken1 = true;
                            animationfromg5tog1();

                        }
                        else  if (usernewpos.equalsIgnoreCase("p2")){
                            postaken2 = true;
                            animationfromg5tog2();

                        }
                        else  if (usernewpos.equalsIgnoreCase("p3")){
                            postaken3 = true;
                            animationfromg5tog3();

                        }
                        else  if (usernewpos.equalsIgnoreCase("p4")){
                            postaken4 = true;
                            animationfromg5tog4();

                        }
                        else  if (usernewpos.equalsIgnoreCase("p6")){
                            postaken6 = true;
                            animationfromg5tog6();
                        }
                        else  if (usernewpos.equalsIgnoreCase("p7")){
                            postaken7 = true;
                            animationfromg5tog7();
                        }
                        else  if (usernewpos.equalsIgnoreCase("p8")){
                            postaken8 = true;
                            animationfromg5tog8();
                        }
                        else  if (usernewpos.equalsIgnoreCase("p9")){
                            postaken9 = true;
                            animationfromg5tog9();
                        }

                        // Same goat lookup and save as for p1, keyed on "p5".
                        if ( useroldpos1.equalsIgnoreCase("p5")){
                            if (!isBotPlaying){
                                db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat1",usernewpos);
                            }
                            useroldpos1 = usernewpos;
                        }else if (useroldpos2.equalsIgnoreCase("p5")){
                            if (!isBotPlaying){
                                db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat2",usernewpos);
                            }
                            useroldpos2 = usernewpos;
                        }else if (useroldpos3.equalsIgnoreCase("p5")){
                            if (!isBotPlaying){
                                db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat3",usernewpos);
                            }
                            useroldpos3 = usernewpos;
                        }

                    }else{
                        Toast.makeText(Private_Table.this,"Wrong Move!",Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        goti6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same gate as for p1, applied to the goat on p6.
                if (!isAutoPlay & isgoatEnabled && userBeadslist.size() > 2 & userBeadslist.contains("p6")) {
                    MyArrayList goatavaialblemoves = checkifGoatcanMove("p6");
                    if (goatavaialblemoves.contains(usernewpos)) {
                        isgoatEnabled= false;
                        postaken6 = false;
                        userBeadslist.remove("p6");
                        resetBoxTimer();
                        playGoatMoveSound();
                        userBeadslist.add(usernewpos);

                        // From p6 the handled destinations are p3, p5 and p9.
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
                        // Same goat lookup and save as for p1, keyed on "p6".
                        if (useroldpos1.equalsIgnoreCase("p6")) {
                            if (!isBotPlaying){
                                db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat1",usernewpos);
                            }
                            useroldpos1 = usernewpos;
                        } else if (useroldpos2.equalsIgnoreCase("p6")) {
                            if (!isBotPlaying){
                                db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat2",usernewpos);
                            }
                            useroldpos2 = usernewpos;

                        } else if (useroldpos3.equalsIgnoreCase("p6")) {
                            if (!isBotPlaying){
                                db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat3",usernewpos);
                            }
                            useroldpos3 = usernewpos;

                        }

                    } else {
                        Toast.makeText(Private_Table.this, "Wrong Move!", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });


        goti7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same gate as for p1, applied to the goat on p7.
                if (!isAutoPlay &  isgoatEnabled && userBeadslist.size() > 2 & userBeadslist.contains("p7")) {
                    MyArrayList goatavaialblemoves = checkifGoatcanMove("p7");
                    if (goatavaialblemoves.contains(usernewpos)) {
                        isgoatEnabled= false;
                        postaken7 = false;
                        userBeadslist.remove("p7");
                        resetBoxTimer();
                        playGoatMoveSound();
                        userBeadslist.add(usernewpos);

                        // From p7 the handled destinations are p4, p5 and p8.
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
                        // Same goat lookup and save as for p1, keyed on "p7".
                        if (useroldpos1.equalsIgnoreCase("p7")) {
                            if (!isBotPlaying){
                                db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat1",usernewpos);
                            }
                            useroldpos1 = usernewpos;
                        } else if (useroldpos2.equalsIgnoreCase("p7")) {
                            if (!isBotPlaying){
                                db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat2",usernewpos);
                            }
                            useroldpos2 = usernewpos;
                        } else if (useroldpos3.equalsIgnoreCase("p7")) {
                            if (!isBotPlaying){
                                db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat3",usernewpos);
                            }
                            useroldpos3 = usernewpos;
                        }

                    } else {
                        Toast.makeText(Private_Table.this, "Wrong Move!", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });


        goti8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same gate as for p1, applied to the goat on p8.
                if (!isAutoPlay & isgoatEnabled && userBeadslist.size() > 2 & userBeadslist.contains("p8")) {
                    MyArrayList goatavaialblemoves = checkifGoatcanMove("p8");
                    if (goatavaialblemoves.contains(usernewpos)) {
                        isgoatEnabled= false;
                        postaken8 = false;

                        userBeadslist.remove("p8");
                        resetBoxTimer();
                        playGoatMoveSound();
                        userBeadslist.add(usernewpos);

                        // From p8 the handled destinations are p7, p5 and p9.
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
                        // Same goat lookup and save as for p1, keyed on "p8".
                        if (useroldpos1.equalsIgnoreCase("p8")) {
                            if (!isBotPlaying){
                                db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat1",usernewpos);
                            }
                            useroldpos1 = usernewpos;
                        } else if (useroldpos2.equalsIgnoreCase("p8")) {
                            if (!isBotPlaying){
                                db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat2",usernewpos);
                            }
                            useroldpos2 = usernewpos;
                        } else if (useroldpos3.equalsIgnoreCase("p8")) {
                            if (!isBotPlaying){
                                db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat3",usernewpos);
                            }
                            useroldpos3 = usernewpos;
                        }

                    } else {
                        Toast.makeText(Private_Table.this, "Wrong Move!", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        goti9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same gate as for p1, applied to the goat on p9.
                if (!isAutoPlay & isgoatEnabled && userBeadslist.size() > 2 & userBeadslist.contains("p9")) {
                    MyArrayList goatavaialblemoves = checkifGoatcanMove("p9");
                    if (goatavaialblemoves.contains(usernewpos)) {
                        isgoatEnabled= false;
                        postaken9 = false;
                        userBeadslist.remove("p9");
                        resetBoxTimer();
                        playGoatMoveSound();
                        userBeadslist.add(usernewpos);

                        // From p9 the handled destinations are p6, p5 and p8.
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
                        // Same goat lookup and save as for p1, keyed on "p9".
                        if (useroldpos1.equalsIgnoreCase("p9")) {
                            if (!isBotPlaying){
                                db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat1",usernewpos);
                            }
                            useroldpos1 = usernewpos;
                        } else if (useroldpos2.equalsIgnoreCase("p9")) {
                            if (!isBotPlaying){
                                db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat2",usernewpos);
                            }
                            useroldpos2 = usernewpos;
                        } else if (useroldpos3.equalsIgnoreCase("p9")) {
                            if (!isBotPlaying){
                                db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat3",usernewpos);
                            }
                            useroldpos3 = usernewpos;
                        }

                    } else {
                        Toast.makeText(Private_Table.this, "Wrong Move!", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

    }

}

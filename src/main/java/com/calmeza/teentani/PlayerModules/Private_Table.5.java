package com.calmeza.teentani.PlayerModules;
import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.app.AlertDialog;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.calmeza.teentani.ChatUtils.ChatContract;
import com.calmeza.teentani.Globals;
import com.calmeza.teentani.LocalizationActivity;
import com.calmeza.teentani.Utils.MyArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Game screen for a private table: a 3x3 board of points p1..p9, read row by row (p1 p2 p3 / p4 p5
 * p6 / p7 p8 p9), where each side places and then moves three goats. The opposition's goat
 * positions arrive through a Firestore snapshot listener.
 */
public class Private_Table extends LocalizationActivity implements ChatContract.View {

    private ImageView question1;
    private ImageView question4;
    private ImageView question2;
    private ImageView question5;
    private ImageView question3;

    private ImageView question6;
    private ImageView question7;
    private ImageView question8;
    private ImageView question9;

    private FirebaseFirestore db;

    private MyArrayList userBeadslist;
    private MyArrayList oppositionBeadslist;

    private String usernewpos;
    private String oppositionId;

    /**
     * True while point N holds a goat. A taken point never gets its question mark shown, either by
     * enableAllQuestionMarks or by getQuestionEnablingpoints.
     */
    private Boolean postaken1 = false;
    private Boolean postaken4 = false;
    private Boolean postaken2 = false;
    private Boolean postaken3 = false;
    private Boolean postaken5 = false;
    private Boolean postaken6 = false;
    private Boolean postaken7 = false;
    private Boolean postaken8 = false;
    private Boolean postaken9 = false;
    AlertDialog e;


    private Boolean isAutoPlay = false;

    /**
     * The first snapshot that exists after the listener is registered only clears this flag; its
     * goat values are never applied.
     */
    private Boolean isGameStart = true;
    private Boolean isOppositionGoati = false;
    private Boolean isHybrid = false;
    private Boolean isNetworkError = false;

    /**
     * Last non-empty value applied for goat1..goat3. Starting at "" makes the first non-empty
     * value count as a change.
     */
    private String oppsitionoldpos1 = "";
    private String oppsitionoldpos2 = "";
    private String oppsitionoldpos3 = "";

    /**
     * Holds the registration returned by addSnapshotListener; calling remove() on it stops further
     * snapshot events.
     */
    private ListenerRegistration listenerRegistration;

    /**
     * One timer per point's question mark, started through timerfuncN and cancelled in
     * disableAllQuestionMarks.
     */
    private Timer timer1;
    private Timer timer2;
    private Timer timer3;
    private Timer timer4;
    private Timer timer5;
    private Timer timer6;
    private Timer timer7;
    private Timer timer8;
    private Timer timer9;

    /**
     * Reassigned for each delayed step after an opposition move; only the latest one is reachable
     * here.
     */
    private Timer delayTimer3;

    /**
     * One timer per point for the user's goat animation, started by setGotitimerN and cancelled in
     * disableGotiTimer.
     */
    private Timer gotitimer1;
    private Timer gotitimer2;
    private Timer gotitimer3;
    private Timer gotitimer4;
    private Timer gotitimer5;
    private Timer gotitimer6;
    private Timer gotitimer7;
    private Timer gotitimer8;
    private Timer gotitimer9;



    /**
     * Placement-phase prompt: any free point is a legal target, so every untaken point shows its
     * marker and starts its timer.
     */
    private void enableAllQuestionMarks() {
        if(!postaken1) {
            question1.setVisibility(View.VISIBLE);
            timerfunc1();
        }
        if(!postaken2) {
            question2.setVisibility(View.VISIBLE);
            timerfunc2();
        }
        if(!postaken3) {
            question3.setVisibility(View.VISIBLE);
            timerfunc3();
        }
        if(!postaken4) {
            question4.setVisibility(View.VISIBLE);
            timerfunc4();
        }
        if(!postaken5) {
            question5.setVisibility(View.VISIBLE);
            timerfunc5();
        }
        if(!postaken6) {
            question6.setVisibility(View.VISIBLE);
            timerfunc6();
        }
        if(!postaken7) {
            question7.setVisibility(View.VISIBLE);
            timerfunc7();
        }
        if(!postaken8) {
            question8.setVisibility(View.VISIBLE);
            timerfunc8();
        }
        if(!postaken9) {
            question9.setVisibility(View.VISIBLE);
            timerfunc9();
        }
    }

    /**
     * Hides all nine markers, whether taken or not, and stops their timers.
     */
    private void disableAllQuestionMarks() {


        // Nulling after cancel lets the null checks here skip timers that are already stopped. A
        // cancelled java.util.Timer cannot schedule new tasks, so restarting a marker needs a new
        // Timer.
        if(timer1 != null) {
            timer1.cancel();
            timer1 = null;
        }
        question1.clearAnimation();
        question1.setVisibility(View.GONE);

        if(timer2 != null) { timer2.cancel();timer2=null;}
        question2.clearAnimation();
        question2.setVisibility(View.GONE);

        if(timer3 != null){ timer3.cancel();timer3=null;}
        question3.clearAnimation();
        question3.setVisibility(View.GONE);

        if(timer4 != null) { timer4.cancel();timer4=null;}
        question4.clearAnimation();
        question4.setVisibility(View.GONE);

        if(timer5 != null) { timer5.cancel();timer5=null;}
        question5.clearAnimation();
        question5.setVisibility(View.GONE);

        if(timer6 != null) { timer6.cancel();timer6=null;}
        question6.clearAnimation();
        question6.setVisibility(View.GONE);

        if(timer7 != null) { timer7.cancel();timer7=null;}
        question7.clearAnimation();
        question7.setVisibility(View.GONE);

        if(timer8 != null){ timer8.cancel();timer8=null;}
        question8.clearAnimation();
        question8.setVisibility(View.GONE);

        if(timer9 != null) { timer9.cancel();timer9=null;}
        question9.clearAnimation();
        question9.setVisibility(View.GONE);
    }

//<<<<<<<<<<<<The listener for the opposition goat positions>>>>>>>>>>>>>>>>>
    private void listenforOppositionGoats() {
       // Watches GameSessions/{Globals.datachild}/{oppositionId}/{oppositionId}, the opponent's
       // document with string fields goat1, goat2 and goat3.
       listenerRegistration = db.collection("GameSessions").document(Globals.datachild)
                .collection(oppositionId).document(oppositionId).addSnapshotListener(new EventListener<DocumentSnapshot>() {
                    @Override
                    public void onEvent(DocumentSnapshot snapshot, FirebaseFirestoreException e) {
                        // A listener error is dropped without changing any board state; the next
                        // successful snapshot is compared against the same old positions.
                        if (e != null) {

                            return;
                        }

                        if (snapshot.exists()) {

                            if (isGameStart == false) {
                                // While isHybrid or isNetworkError is set, the old positions are
                                // not updated. A change that arrives in that time is picked up by
                                // the first snapshot after both flags clear.
                                if (!isHybrid & !isNetworkError) {
                                    // Only one goat is applied per snapshot. goat2 is checked only
                                    // when goat1 is unchanged, and goat3 only when both are
                                    // unchanged. If two fields change together, the second is
                                    // applied only when a later snapshot arrives.
                                    if (!snapshot.getString("goat1").equalsIgnoreCase(oppsitionoldpos1)) {
                                        // An empty value is ignored and oppsitionoldpos1 keeps its
                                        // last value, so a later non-empty value is still compared
                                        // against that last value.
                                        if (!snapshot.getString("goat1").equalsIgnoreCase("")) {

                                        isOppositionGoati = true;
                                        // With all three opposition goats on the board this is a
                                        // move, not a placement. For example, with the list [p1,
                                        // p5, p9], goat1 going from p5 to p4 frees p5, takes p4
                                        // and leaves [p1, p9, p4].
                                        if(oppositionBeadslist.size()>2){
                                            moveOppositionGoats(oppsitionoldpos1,snapshot.getString("goat1"));
                                            oppositionBeadslist.remove(oppsitionoldpos1);
                                            oppositionBeadslist.add(snapshot.getString("goat1"));
                                            // TimerTask runs on the Timer's own thread, so marker
                                            // views are changed only inside runOnUiThread. The
                                            // 1000 ms delay lets the move animation play before
                                            // the user's options appear.
                                            delayTimer3 = new Timer();
                                            delayTimer3.schedule(new TimerTask() {
                                                @Override
                                                public void run() {
                                                    Private_Table.this.runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {


                                                            getQuestionEnablingpoints();


                                                        }
                                                    });
                                                }
                                            }, 1000);
                                        }else{
                                            // Placement phase: the new value is a point that was
                                            // empty, so it is only added, never swapped for an old
                                            // one.
                                            compareGoatsPositions(snapshot.getString("goat1"));
                                            // Size 2 before the add means this is the opposition's
                                            // third goat, so the win check runs once the row of
                                            // three is complete.
                                            if(oppositionBeadslist.size()==2){
                                                oppositionBeadslist.add(snapshot.getString("goat1"));
                                                checkOppositionWinningConditions();
                                                delayTimer3 = new Timer();
                                                delayTimer3.schedule(new TimerTask() {
                                                    @Override
                                                    public void run() {
                                                        Private_Table.this.runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {

                                                                // If the user already has three goats, the user must
                                                                // move, so only points returned by
                                                                // getAllgoatsMovementPositions are offered.
                                                                // Otherwise the user is still placing, so every free
                                                                // point is offered.
                                                                if(userBeadslist.size()>2){
                                                                    getQuestionEnablingpoints();
                                                                }else{
                                                                    enableAllQuestionMarks();
                                                                    myturnSound();
                                                                }

                                                            }
                                                        });
                                                    }
                                                }, 1000);
                                            }else {
                                                // Fewer than two opposition goats were placed, so
                                                // the user is placing as well. The prompt is shown
                                                // at once, and either auto play or the turn timer
                                                // starts.
                                                oppositionBeadslist.add(snapshot.getString("goat1"));
                                                enableAllQuestionMarks();
                                                myturnSound();
                                                if (isAutoPlay){
                                                    startAutoPlay();
                                                }else {
                                                    startTimer();
                                                }

                                            }

                                        }

                                        // Updated only for a non-empty value, after the move or
                                        // placement has been applied.
                                        oppsitionoldpos1 = snapshot.getString("goat1");
                                    }}else if(!snapshot.getString("goat2").equalsIgnoreCase(oppsitionoldpos2)) {

                                        // Same handling as goat1, applied to goat2 and
                                        // oppsitionoldpos2.
                                        if (!snapshot.getString("goat2").equalsIgnoreCase("")) {


                                        isOppositionGoati = true;
                                        if(oppositionBeadslist.size()>2){
                                            moveOppositionGoats(oppsitionoldpos2,snapshot.getString("goat2"));
                                            oppositionBeadslist.remove(oppsitionoldpos2);
                                            oppositionBeadslist.add(snapshot.getString("goat2"));
                                            delayTimer3 = new Timer();
                                            delayTimer3.schedule(new TimerTask() {
                                                @Override
                                                public void run() {
                                                    Private_Table.this.runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {


                                                            getQuestionEnablingpoints();

                                                        }
                                                    });
                                                }
                                            }, 1000);
                                        }else{
                                            compareGoatsPositions(snapshot.getString("goat2"));
                                            if(oppositionBeadslist.size()==2){
                                                oppositionBeadslist.add(snapshot.getString("goat2"));
                                                checkOppositionWinningConditions();
                                                delayTimer3 = new Timer();
                                                delayTimer3.schedule(new TimerTask() {
                                                    @Override
                                                    public void run() {
                                                        Private_Table.this.runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {

                                                                if(userBeadslist.size()>2){
                                                                    getQuestionEnablingpoints();
                                                                }else{
                                                                    enableAllQuestionMarks();
                                                                    myturnSound();
                                                                }

                                                            }
                                                        });
                                                    }
                                                }, 1000);
                                            }else {
                                                oppositionBeadslist.add(snapshot.getString("goat2"));
                                                enableAllQuestionMarks();
                                                myturnSound();
                                                if (isAutoPlay){
                                                    startAutoPlay();
                                                }else {
                                                    startTimer();
                                                }

                                            }

                                        }
                                        oppsitionoldpos2 = snapshot.getString("goat2");
                                    }}else if (!snapshot.getString("goat3").equalsIgnoreCase(oppsitionoldpos3)){


                                        // Same handling as goat1, applied to goat3 and
                                        // oppsitionoldpos3.
                                        if (!snapshot.getString("goat3").equalsIgnoreCase("")) {
                                            isOppositionGoati = true;
                                        if(oppositionBeadslist.size()>2){
                                            moveOppositionGoats(oppsitionoldpos3,snapshot.getString("goat3"));
                                            oppositionBeadslist.remove(oppsitionoldpos3);
                                            oppositionBeadslist.add(snapshot.getString("goat3"));
                                            delayTimer3 = new Timer();
                                            delayTimer3.schedule(new TimerTask() {
                                                @Override
                                                public void run() {
                                                    Private_Table.this.runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {


                                                            getQuestionEnablingpoints();

                                                        }
                                                    });
                                                }
                                            }, 1000);
                                        }else{
                                            compareGoatsPositions(snapshot.getString("goat3"));
                                            if(oppositionBeadslist.size()==2){
                                                oppositionBeadslist.add(snapshot.getString("goat3"));
                                                checkOppositionWinningConditions();
                                                delayTimer3 = new Timer();
                                                delayTimer3.schedule(new TimerTask() {
                                                    @Override
                                                    public void run() {
                                                        Private_Table.this.runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {

                                                                if(userBeadslist.size()>2){
                                                                    getQuestionEnablingpoints();
                                                                }else{
                                                                    enableAllQuestionMarks();
                                                                    myturnSound();
                                                                }

                                                            }
                                                        });
                                                    }
                                                }, 1000);
                                            }else {
                                                oppositionBeadslist.add(snapshot.getString("goat3"));
                                                enableAllQuestionMarks();
                                                myturnSound();
                                                if (isAutoPlay){
                                                    startAutoPlay();
                                                }else {
                                                    startTimer();
                                                }

                                            }

                                        }

                                        oppsitionoldpos3 = snapshot.getString("goat3");

                                        }

                                    }
                                }

                            } else {
                                // Consumes the first snapshot. Its goat values do not reach the
                                // oppsitionoldpos fields, so a value already present in it is
                                // treated as a change by the next snapshot.
                                isGameStart = false;
                            }


                        }
                    }



                });

    }

    /**
     * Movement-phase prompt: shows a marker on each point returned by getAllgoatsMovementPositions
     * that is not taken. Points missing from that list stay as they are; nothing is hidden here.
     */
    private void getQuestionEnablingpoints(){


        MyArrayList mylist = getAllgoatsMovementPositions();


        if(mylist.contains("p1") && !postaken1 ){
            question1.setVisibility(View.VISIBLE);
            timerfunc1();
        }
        if(mylist.contains("p2") && !postaken2){
            question2.setVisibility(View.VISIBLE);
            timerfunc2();
        }
        if(mylist.contains("p3") && !postaken3){
            question3.setVisibility(View.VISIBLE);
            timerfunc3();
        }
        if(mylist.contains("p4") && !postaken4){
            question4.setVisibility(View.VISIBLE);
            timerfunc4();
        }
        if(mylist.contains("p5") && !postaken5){
            question5.setVisibility(View.VISIBLE);
            timerfunc5();
        }
        if(mylist.contains("p6") && !postaken6){
            question6.setVisibility(View.VISIBLE);
            timerfunc6();
        }
        if(mylist.contains("p7") && !postaken7){
            question7.setVisibility(View.VISIBLE);
            timerfunc7();
        }
        if(mylist.contains("p8") && !postaken8){
            question8.setVisibility(View.VISIBLE);
            timerfunc8();
        }
        if(mylist.contains("p9") && !postaken9){
            question9.setVisibility(View.VISIBLE);
            timerfunc9();
        }



    }

    /**
     * Starts the goat animation for each of the user's goats on a point adjacent to usernewpos. On
     * this board a corner touches its two edge neighbours and the centre, and an edge point
     * touches its two corners and the centre. Comparisons ignore case, so "P1" matches p1. A
     * usernewpos outside p1..p9 starts nothing.
     */
    private void enablegotiAnimation(){
        if(usernewpos.equalsIgnoreCase("p1")){

            if (userBeadslist.contains("p2")){
                setGotitimer2();
            }
            if (userBeadslist.contains("p4")){
                setGotitimer4();
            }
            if (userBeadslist.contains("p5")){
                setGotitimer5();
            }

        }
        if(usernewpos.equalsIgnoreCase("p2")){

            if (userBeadslist.contains("p1")){
                setGotitimer1();
            }
            if (userBeadslist.contains("p3")){
                setGotitimer3();
            }
            if (userBeadslist.contains("p5")){
                setGotitimer5();
            }

        }
        if(usernewpos.equalsIgnoreCase("p3")){

            if (userBeadslist.contains("p2")){
                setGotitimer2();
            }
            if (userBeadslist.contains("p6")){
                setGotitimer6();
            }
            if (userBeadslist.contains("p5")){
                setGotitimer5();
            }

        }
        if(usernewpos.equalsIgnoreCase("p4")){

            if (userBeadslist.contains("p1")){
                setGotitimer1();
            }
            if (userBeadslist.contains("p7")){
                setGotitimer7();
            }
            if (userBeadslist.contains("p5")){
                setGotitimer5();
            }

        }
        // The centre is adjacent to all eight other points.
        if(usernewpos.equalsIgnoreCase("p5")){

            if (userBeadslist.contains("p1")){
                setGotitimer1();
            }
            if (userBeadslist.contains("p2")){
                setGotitimer2();
            }
            if (userBeadslist.contains("p3")){
                setGotitimer3();
            }
            if (userBeadslist.contains("p4")){
                setGotitimer4();
            }
            if (userBeadslist.contains("p6")){
                setGotitimer6();
            }
            if (userBeadslist.contains("p7")){
                setGotitimer7();
            }
            if (userBeadslist.contains("p8")){
                setGotitimer8();
            }
            if (userBeadslist.contains("p9")){
                setGotitimer9();
            }

        }
        if(usernewpos.equalsIgnoreCase("p6")){

            if (userBeadslist.contains("p3")){
                setGotitimer3();
            }
            if (userBeadslist.contains("p9")){
                setGotitimer9();
            }
            if (userBeadslist.contains("p5")){
                setGotitimer5();
            }

        }
        if(usernewpos.equalsIgnoreCase("p7")){

            if (userBeadslist.contains("p8")){
                setGotitimer8();
            }
            if (userBeadslist.contains("p4")){
                setGotitimer4();
            }
            if (userBeadslist.contains("p5")){
                setGotitimer5();
            }

        }
        if(usernewpos.equalsIgnoreCase("p8")){

            if (userBeadslist.contains("p7")){
                setGotitimer7();
            }
            if (userBeadslist.contains("p9")){
                setGotitimer9();
            }
            if (userBeadslist.contains("p5")){
                setGotitimer5();
            }

        }
        if(usernewpos.equalsIgnoreCase("p9")){

            if (userBeadslist.contains("p8")){
                setGotitimer8();
            }
            if (userBeadslist.contains("p6")){
                setGotitimer6();
            }
            if (userBeadslist.contains("p5")){
                setGotitimer5();
            }

        }
    }

    /**
     * Cancels without nulling, so these fields stay non-null after this call. A cancelled Timer
     * cannot be reused, so a restart needs a new Timer.
     */
    private void disableGotiTimer(){
        if(gotitimer1 != null){
            gotitimer1.cancel();
        }if(gotitimer2 != null){
            gotitimer2.cancel();
        }if(gotitimer3 != null){
            gotitimer3.cancel();
        }if(gotitimer4 != null){
            gotitimer4.cancel();
        }if(gotitimer5 != null){
            gotitimer5.cancel();
        }if(gotitimer6 != null){
            gotitimer6.cancel();
        }if(gotitimer7 != null){
            gotitimer7.cancel();
        }if(gotitimer8 != null){
            gotitimer8.cancel();
        }if(gotitimer9 != null){
            gotitimer9.cancel();
        }

    }

    /**
     * Applies one opposition goat step along the same adjacency used in enablegotiAnimation. It
     * clears oldPos, marks newPos taken, plays the move sound and runs the matching animation. An
     * oldPos outside p1..p9, such as "", does nothing. A newPos that is not adjacent to oldPos
     * still clears oldPos and plays the sound, but marks no point taken and runs no animation.
     */
    private void moveOppositionGoats(String oldPos, String newPos) {
        if(oldPos.equalsIgnoreCase("p1")){
            postaken1 = false;
            playGoatMoveSound();


            if( newPos.equalsIgnoreCase("p2") ){
                postaken2 = true;

                animationfromg1tog2();
            }
            else if(newPos.equalsIgnoreCase("p5")){

                postaken5 = true;
                animationfromg1tog5();
            }
            else if(newPos.equalsIgnoreCase("p4")){

                postaken4 = true;
                animationfromg1tog4();
            }

        }else if(oldPos.equalsIgnoreCase("p2")){
            postaken2 = false;
            playGoatMoveSound();

            if(newPos.equalsIgnoreCase("p3")){
                postaken3 = true;

                animationfromg2tog3();
            }
            else if(newPos.equalsIgnoreCase("p5")){
                postaken5 = true;

                animationfromg2tog5();
            }
            else if(newPos.equalsIgnoreCase("p1")){
                postaken1 = true;

                animationfromg2tog1();
            }

        }else if(oldPos.equalsIgnoreCase("p3")){
            postaken3 = false;
            playGoatMoveSound();

            if(newPos.equalsIgnoreCase("p2")){
                postaken2 = true;

                animationfromg3tog2();
            }
            else if(newPos.equalsIgnoreCase("p5")){
                postaken5 = true;

                animationfromg3tog5();
            }
            else if(newPos.equalsIgnoreCase("p6")){
                postaken6 = true;

                animationfromg3tog6();
            }

        }else if(oldPos.equalsIgnoreCase("p4")){
            postaken4 = false;
            playGoatMoveSound();
            if(newPos.equalsIgnoreCase("p1")){
                postaken1 = true;

                animationfromg4tog1();
            }
            else if(newPos.equalsIgnoreCase("p5")){
                postaken5 = true;

                animationfromg4tog5();
            }
            else if(newPos.equalsIgnoreCase("p7")){
                postaken7 = true;

                animationfromg4tog7();
            }

        }else if(oldPos.equalsIgnoreCase("p5")){
            // From the centre a goat may step to any of the eight other points.
            postaken5 = false;
            playGoatMoveSound();
            if( newPos.equalsIgnoreCase("p1") ){
                postaken1 = true;

                animationfromg5tog1();
            }
            else if(newPos.equalsIgnoreCase("p2")){
                postaken2 = true;

                animationfromg5tog2();
            }
            else if(newPos.equalsIgnoreCase("p3")){
                postaken3 = true;

                animationfromg5tog3();
            }
            else if(newPos.equalsIgnoreCase("p4")){
                postaken4 = true;

                animationfromg5tog4();
            }
            else if(newPos.equalsIgnoreCase("p6")){
                postaken6 = true;

                animationfromg5tog6();
            }
            else if(newPos.equalsIgnoreCase("p7")){
                postaken7 = true;

                animationfromg5tog7();
            }
            else if(newPos.equalsIgnoreCase("p8")){
                postaken8 = true;

                animationfromg5tog8();
            }
            else if(newPos.equalsIgnoreCase("p9")){
                postaken9 = true;

                animationfromg5tog9();
            }

        }else if(oldPos.equalsIgnoreCase("p6")){
            postaken6 = false;
            playGoatMoveSound();
            if( newPos.equalsIgnoreCase("p3") ){
                postaken3 = true;

                animationfromg6tog3();
            }
            else if(newPos.equalsIgnoreCase("p5")){
                postaken5 = true;

                animationfromg6tog5();
            }
            else if(newPos.equalsIgnoreCase("p9")){
                postaken9 = true;

                animationfromg6tog9();
            }

        }else if(oldPos.equalsIgnoreCase("p7")){
            postaken7 = false;
            playGoatMoveSound();
            if( newPos.equalsIgnoreCase("p4") ){
                postaken4 = true;

                animationfromg7tog4();
            }
            else if(newPos.equalsIgnoreCase("p5")){
                postaken5 = true;

                animationfromg7tog5();
            }
            else if(newPos.equalsIgnoreCase("p8")){
                postaken8 = true;


                animationfromg7tog8();
            }

        }else if(oldPos.equalsIgnoreCase("p8")){
            postaken8 = false;
            playGoatMoveSound();
            if( newPos.equalsIgnoreCase("p7") ){
                postaken7 = true;

                animationfromg8tog7();
            }
            else if(newPos.equalsIgnoreCase("p5")){
                postaken5 = true;
                animationfromg8tog5();
            }
            else if(newPos.equalsIgnoreCase("p9")){
                postaken9 = true;
                animationfromg8tog9();
            }

        }else if(oldPos.equalsIgnoreCase("p9")){
            postaken9 = false;
            playGoatMoveSound();
            if( newPos.equalsIgnoreCase("p6") ){
                postaken6 = true;

                animationfromg9tog6();
            }
            else if(newPos.equalsIgnoreCase("p5")){
                postaken5 = true;

                animationfromg9tog5();
            }
            else if(newPos.equalsIgnoreCase("p8")){
                postaken8 = true;

                animationfromg9tog8();
            }

        }

    }

}

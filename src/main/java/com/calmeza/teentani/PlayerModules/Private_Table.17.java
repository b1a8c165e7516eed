package com.calmeza.teentani.PlayerModules;
import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.app.AlertDialog;
import com.google.firebase.firestore.FirebaseFirestore;
import com.calmeza.teentani.ChatUtils.ChatContract;
import com.calmeza.teentani.Globals;
import com.calmeza.teentani.LocalizationActivity;
import com.calmeza.teentani.R;
import com.calmeza.teentani.Utils.MyArrayList;
import java.util.Random;

/**
 * Activity for a table where the opponent, a bot or a hybrid player, puts three goti on positions
 * p1 to p9. The neighbour pairs animated below match three rows, p1-p3, p4-p6 and p7-p9, with p5
 * at the centre.
 */
public class Private_Table extends LocalizationActivity implements ChatContract.View {

    private FirebaseFirestore db;
    AlertDialog e;
    private ImageView goti1, goti2, goti3, goti4, goti5;
    private MyArrayList oppositionBeadslist;
    /**
     * oppositionnewpos is shared by the move methods and is overwritten by every attempt,
     * including random picks that are then rejected.
     */
    private String oppositionId, oppositionnewpos;
    private MyArrayList userBeadslist;
    /**
     * In the code shown, a flag turns true when a goti lands on pN and false when one leaves it.
     */
    private Boolean postaken1 = false, postaken4 = false, postaken2 = false, postaken3 = false, postaken5 = false, postaken6 = false, postaken7 = false, postaken8 = false, postaken9 = false;
    private Boolean isAutoPlay= false, isOppositionGoati= false, istimeStampgreater= false, isHybrid= false, isNetworkError= false;
    /**
     * Current position of the goti stored under goat1, goat2 and goat3 in the hybrid session
     * document. A move finds its field by matching oldpos here, so each one must change together
     * with its remote write.
     */
    private String oppsitionoldpos1 = "", oppsitionoldpos2= "", oppsitionoldpos3= "";

    //moves the bot's goti from oldpos to newpos, also in hybrid mode
    private void moveGoatToNextPositionAutoBotAi(String oldpos, String newpos) {
        // Rule: newpos must be a neighbour of oldpos, either along a row or column or to or from
        // p5, which touches all eight others. For any other pair, oldpos's flag is still cleared
        // and newpos is still added to the list, but no flag is set and nothing is animated.
        oppositionnewpos= newpos;

        if (oldpos.equalsIgnoreCase("p1")){

            postaken1= false;
            playGoatMoveSound();
            oppositionBeadslist.add(oppositionnewpos);

            if (oppositionnewpos.equalsIgnoreCase("p2")){
                postaken2= true;
                animationfromg1tog2();

            }else if (oppositionnewpos.equalsIgnoreCase("p5")){
                postaken5= true;
                animationfromg1tog5();

            }else if (oppositionnewpos.equalsIgnoreCase("p4")){
                postaken4= true;
                animationfromg1tog4();
            }

        }else if (oldpos.equalsIgnoreCase("p2")){

            postaken2= false;
            playGoatMoveSound();
            oppositionBeadslist.add(oppositionnewpos);

            if (oppositionnewpos.equalsIgnoreCase("p3")){
                postaken3= true;
                animationfromg2tog3();

            }else if (oppositionnewpos.equalsIgnoreCase("p5")){
                postaken5= true;
                animationfromg2tog5();

            }else if (oppositionnewpos.equalsIgnoreCase("p1")){
                postaken1= true;
                animationfromg2tog1();
            }

        }else if (oldpos.equalsIgnoreCase("p3")){

            postaken3= false;
            playGoatMoveSound();
            oppositionBeadslist.add(oppositionnewpos);

            if (oppositionnewpos.equalsIgnoreCase("p2")){
                postaken2= true;
                animationfromg3tog2();

            }else if (oppositionnewpos.equalsIgnoreCase("p5")){
                postaken5= true;
                animationfromg3tog5();

            }else if (oppositionnewpos.equalsIgnoreCase("p6")){
                postaken6= true;
                animationfromg3tog6();
            }

        }else if (oldpos.equalsIgnoreCase("p4")){

            postaken4= false;
            playGoatMoveSound();
            oppositionBeadslist.add(oppositionnewpos);

            if (oppositionnewpos.equalsIgnoreCase("p1")){
                postaken1= true;
                animationfromg4tog1();

            }else if (oppositionnewpos.equalsIgnoreCase("p5")){
                postaken5= true;
                animationfromg4tog5();

            }else if (oppositionnewpos.equalsIgnoreCase("p7")){
                postaken7= true;
                animationfromg4tog7();
            }

        }else if (oldpos.equalsIgnoreCase("p5")){

            postaken5= false;
            playGoatMoveSound();
            oppositionBeadslist.add(oppositionnewpos);

            if (oppositionnewpos.equalsIgnoreCase("p1")){
                postaken1= true;
                animationfromg5tog1();

            }else if (oppositionnewpos.equalsIgnoreCase("p2")){
                postaken2= true;
                animationfromg5tog2();

            }else if (oppositionnewpos.equalsIgnoreCase("p3")){
                postaken3= true;
                animationfromg5tog3();

            }else if (oppositionnewpos.equalsIgnoreCase("p4")){
                postaken4= true;
                animationfromg5tog4();

            }else if (oppositionnewpos.equalsIgnoreCase("p6")){
                postaken6= true;
                animationfromg5tog6();

            }else if (oppositionnewpos.equalsIgnoreCase("p7")){
                postaken7= true;
                animationfromg5tog7();

            }else if (oppositionnewpos.equalsIgnoreCase("p8")){
                postaken8= true;
                animationfromg5tog8();

            }else if (oppositionnewpos.equalsIgnoreCase("p9")){
                postaken9= true;
                animationfromg5tog9();
            }

        }else if (oldpos.equalsIgnoreCase("p6")){

            postaken6= false;
            playGoatMoveSound();
            oppositionBeadslist.add(oppositionnewpos);

            if (oppositionnewpos.equalsIgnoreCase("p3")){
                postaken3= true;
                animationfromg6tog3();

            }else if (oppositionnewpos.equalsIgnoreCase("p5")){
                postaken5= true;
                animationfromg6tog5();

            }else if (oppositionnewpos.equalsIgnoreCase("p9")){
                postaken9= true;
                animationfromg6tog9();
            }

        }else if (oldpos.equalsIgnoreCase("p7")){

            postaken7= false;
            playGoatMoveSound();
            oppositionBeadslist.add(oppositionnewpos);

            if (oppositionnewpos.equalsIgnoreCase("p4")){
                postaken4= true;
                animationfromg7tog4();

            }else if (oppositionnewpos.equalsIgnoreCase("p5")){
                postaken5= true;
                animationfromg7tog5();

            }else if (oppositionnewpos.equalsIgnoreCase("p8")){
                postaken8= true;
                animationfromg7tog8();
            }

        }else if (oldpos.equalsIgnoreCase("p8")){

            postaken8= false;
            playGoatMoveSound();
            oppositionBeadslist.add(oppositionnewpos);

            if (oppositionnewpos.equalsIgnoreCase("p7")){
                postaken7= true;
                animationfromg8tog7();

            }else if (oppositionnewpos.equalsIgnoreCase("p5")){
                postaken5= true;
                animationfromg8tog5();

            }else if (oppositionnewpos.equalsIgnoreCase("p9")){
                postaken9= true;
                animationfromg8tog9();
            }

        }else if (oldpos.equalsIgnoreCase("p9")){

            postaken9= false;
            playGoatMoveSound();
            oppositionBeadslist.add(oppositionnewpos);

            if (oppositionnewpos.equalsIgnoreCase("p6")){
                postaken6= true;
                animationfromg9tog6();

            }else if (oppositionnewpos.equalsIgnoreCase("p5")){
                postaken5= true;
                animationfromg9tog5();

            }else if (oppositionnewpos.equalsIgnoreCase("p8")){
                postaken8= true;
                animationfromg9tog8();
            }
        }

        // Remote goatN fields are picked through oppsitionoldposN, not by the order of this list,
        // so the add before this remove does not change which field is written.
        oppositionBeadslist.remove(oldpos);

        //only in case of hybrid mode
        if (isHybrid){

            try {

                // Only the first field whose stored position equals oldpos is updated. Each goti
                // holds its own position, so at most one of them matches.
                if (oppsitionoldpos1.equalsIgnoreCase(oldpos)) {

                    // The path is GameSessions/Globals.datachild/oppositionId/oppositionId, with
                    // the opponent id used as both the subcollection and the document name. The
                    // update returns at once. The catch sees only exceptions thrown while building
                    // the call, not a rejected write, whose Task result is not observed.
                    db.collection("GameSessions").document(Globals.datachild).collection(oppositionId).document(oppositionId)
                            .update("goat1", oppositionnewpos);
                    // This is set right after the write is issued, without waiting for it to
                    // finish, so the next move matches against the new position.
                    oppsitionoldpos1 = oppositionnewpos;

                } else if (oppsitionoldpos2.equalsIgnoreCase(oldpos)) {

                    db.collection("GameSessions").document(Globals.datachild).collection(oppositionId).document(oppositionId)
                            .update("goat2", oppositionnewpos);
                    oppsitionoldpos2 = oppositionnewpos;


                } else if (oppsitionoldpos3.equalsIgnoreCase(oldpos)) {

                    db.collection("GameSessions").document(Globals.datachild).collection(oppositionId).document(oppositionId)
                            .update("goat3", oppositionnewpos);
                    oppsitionoldpos3 = oppositionnewpos;
                }

            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    //moves a random goti of the bot to a random free position it can reach, retrying until one fits
    private void GoatsRandomPlacementsBotAi(){
        //generate random number between 0 and 2 and get the goat at the index.
        Random random = new Random();
        // index runs from 0 to 2, which assumes the list already holds three goti, as it does
        // after the third placement.
        int index = random.nextInt(3);
        String oldPosGoat= oppositionBeadslist.get(index);
        // Positions that checkifGoatcanMove reports as reachable from the chosen goti.
        MyArrayList checkedarraylist= checkifGoatcanMove(oldPosGoat);

        // nextInt(9) gives 0 to 8, and adding 1 makes 1 to 9. For example, 4 becomes "p5".
        int newnum= random.nextInt(9);
        newnum= newnum+1;
        oppositionnewpos= "p" +newnum;

        // Retry when the target is not reachable from this goti or is already held by either side.
        // The single | evaluates all three checks every time, and the result is the same as with
        // ||. Each retry adds a stack frame and draws a fresh goti and target. A call ends only
        // once some goti has a free reachable position; if no goti has one, the recursion does not
        // stop.
        if (!checkedarraylist.contains(oppositionnewpos) | oppositionBeadslist.contains(oppositionnewpos) | userBeadslist.contains(oppositionnewpos)){
            GoatsRandomPlacementsBotAi();
        }else {

            if (oldPosGoat.equalsIgnoreCase("p1")){

                postaken1= false;
                playGoatMoveSound();
                oppositionBeadslist.add(oppositionnewpos);

                if (oppositionnewpos.equalsIgnoreCase("p2")){
                    postaken2= true;
                    animationfromg1tog2();

                }else if (oppositionnewpos.equalsIgnoreCase("p5")){
                    postaken5= true;
                    animationfromg1tog5();

                }else if (oppositionnewpos.equalsIgnoreCase("p4")){
                    postaken4= true;
                    animationfromg1tog4();
                }

            }else if (oldPosGoat.equalsIgnoreCase("p2")){

                postaken2= false;
                playGoatMoveSound();
                oppositionBeadslist.add(oppositionnewpos);

                if (oppositionnewpos.equalsIgnoreCase("p3")){
                    postaken3= true;
                    animationfromg2tog3();

                }else if (oppositionnewpos.equalsIgnoreCase("p5")){
                    postaken5= true;
                    animationfromg2tog5();

                }else if (oppositionnewpos.equalsIgnoreCase("p1")){
                    postaken1= true;
                    animationfromg2tog1();
                }

            }else if (oldPosGoat.equalsIgnoreCase("p3")){

                postaken3= false;
                playGoatMoveSound();
                oppositionBeadslist.add(oppositionnewpos);

                if (oppositionnewpos.equalsIgnoreCase("p2")){
                    postaken2= true;
                    animationfromg3tog2();

                }else if (oppositionnewpos.equalsIgnoreCase("p5")){
                    postaken5= true;
                    animationfromg3tog5();

                }else if (oppositionnewpos.equalsIgnoreCase("p6")){
                    postaken6= true;
                    animationfromg3tog6();
                }

            }else if (oldPosGoat.equalsIgnoreCase("p4")){

                postaken4= false;
                playGoatMoveSound();
                oppositionBeadslist.add(oppositionnewpos);

                if (oppositionnewpos.equalsIgnoreCase("p1")){
                    postaken1= true;
                    animationfromg4tog1();

                }else if (oppositionnewpos.equalsIgnoreCase("p5")){
                    postaken5= true;
                    animationfromg4tog5();

                }else if (oppositionnewpos.equalsIgnoreCase("p7")){
                    postaken7= true;
                    animationfromg4tog7();
                }

            }else if (oldPosGoat.equalsIgnoreCase("p5")){

                postaken5= false;
                playGoatMoveSound();
                oppositionBeadslist.add(oppositionnewpos);

                if (oppositionnewpos.equalsIgnoreCase("p1")){
                    postaken1= true;
                    animationfromg5tog1();

                }else if (oppositionnewpos.equalsIgnoreCase("p2")){
                    postaken2= true;
                    animationfromg5tog2();

                }else if (oppositionnewpos.equalsIgnoreCase("p3")){
                    postaken3= true;
                    animationfromg5tog3();

                }else if (oppositionnewpos.equalsIgnoreCase("p4")){
                    postaken4= true;
                    animationfromg5tog4();

                }else if (oppositionnewpos.equalsIgnoreCase("p6")){
                    postaken6= true;
                    animationfromg5tog6();

                }else if (oppositionnewpos.equalsIgnoreCase("p7")){
                    postaken7= true;
                    animationfromg5tog7();

                }else if (oppositionnewpos.equalsIgnoreCase("p8")){
                    postaken8= true;
                    animationfromg5tog8();

                }else if (oppositionnewpos.equalsIgnoreCase("p9")){
                    postaken9= true;
                    animationfromg5tog9();
                }

            }else if (oldPosGoat.equalsIgnoreCase("p6")){

                postaken6= false;
                playGoatMoveSound();
                oppositionBeadslist.add(oppositionnewpos);

                if (oppositionnewpos.equalsIgnoreCase("p3")){
                    postaken3= true;
                    animationfromg6tog3();

                }else if (oppositionnewpos.equalsIgnoreCase("p5")){
                    postaken5= true;
                    animationfromg6tog5();

                }else if (oppositionnewpos.equalsIgnoreCase("p9")){
                    postaken9= true;
                    animationfromg6tog9();
                }

            }else if (oldPosGoat.equalsIgnoreCase("p7")){

                postaken7= false;
                playGoatMoveSound();
                oppositionBeadslist.add(oppositionnewpos);

                if (oppositionnewpos.equalsIgnoreCase("p4")){
                    postaken4= true;
                    animationfromg7tog4();

                }else if (oppositionnewpos.equalsIgnoreCase("p5")){
                    postaken5= true;
                    animationfromg7tog5();

                }else if (oppositionnewpos.equalsIgnoreCase("p8")){
                    postaken8= true;
                    animationfromg7tog8();

                }

            }else if (oldPosGoat.equalsIgnoreCase("p8")){

                postaken8= false;
                playGoatMoveSound();
                oppositionBeadslist.add(oppositionnewpos);

                if (oppositionnewpos.equalsIgnoreCase("p7")){
                    postaken7= true;
                    animationfromg8tog7();

                }else if (oppositionnewpos.equalsIgnoreCase("p5")){
                    postaken5= true;
                    animationfromg8tog5();

                }else if (oppositionnewpos.equalsIgnoreCase("p9")){
                    postaken9= true;
                    animationfromg8tog9();

                }

            }else if (oldPosGoat.equalsIgnoreCase("p9")){

                postaken9= false;
                playGoatMoveSound();
                oppositionBeadslist.add(oppositionnewpos);

                if (oppositionnewpos.equalsIgnoreCase("p6")){
                    postaken6= true;
                    animationfromg9tog6();

                }else if (oppositionnewpos.equalsIgnoreCase("p5")){
                    postaken5= true;
                    animationfromg9tog5();

                }else if (oppositionnewpos.equalsIgnoreCase("p8")){
                    postaken8= true;
                    animationfromg9tog8();

                }
            }

            // As in moveGoatToNextPositionAutoBotAi, list order does not decide which goatN field
            // is written.
            oppositionBeadslist.remove(oldPosGoat);

            //only in case of hybrid mode
            if (isHybrid){

                try {

                    // This is the same oldpos-to-goatN matching as in
                    // moveGoatToNextPositionAutoBotAi, and it must stay in step with it.
                    if (oppsitionoldpos1.equalsIgnoreCase(oldPosGoat)) {

                        db.collection("GameSessions").document(Globals.datachild).collection(oppositionId).document(oppositionId)
                                .update("goat1", oppositionnewpos);
                        oppsitionoldpos1 = oppositionnewpos;

                    } else if (oppsitionoldpos2.equalsIgnoreCase(oldPosGoat)) {

                        db.collection("GameSessions").document(Globals.datachild).collection(oppositionId).document(oppositionId)
                                .update("goat2", oppositionnewpos);
                        oppsitionoldpos2 = oppositionnewpos;


                    } else if (oppsitionoldpos3.equalsIgnoreCase(oldPosGoat)) {

                        db.collection("GameSessions").document(Globals.datachild).collection(oppositionId).document(oppositionId)
                                .update("goat3", oppositionnewpos);
                        oppsitionoldpos3 = oppositionnewpos;
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }

        }
    }

    //bot places a new goti on position p1
    private void questionClicked1BotAi(){
        // Placement step for the opponent. Nothing here checks that p1 is free, so the caller has
        // to.
        postaken1= true;
        playGoatMoveSound();
        // While isNetworkError is set, the goti stays hidden, but the flag, the list and the image
        // below are still updated.
        if (!isNetworkError) {
            goti1.setVisibility(View.VISIBLE);
        }
        oppositionBeadslist.add("p1");

        // istimeStampgreater picks which of the two goti images the opponent's pieces use.
        if (istimeStampgreater){
            goti1.setImageResource(R.mipmap.goti2);
        }else {
            goti1.setImageResource(R.mipmap.goti);
        }

        //only in case of hybrid mode
        if (isHybrid){

            try {

                // The size is read after the add, so the first placement writes goat1, the second
                // goat2 and the third goat3. For example, two earlier placements and then this one
                // give size 3 and field "goat3".
                int size= oppositionBeadslist.size();
                db.collection("GameSessions").document(Globals.datachild).collection(oppositionId).document(oppositionId)
                        .update("goat" +size, "p1");

                // Records which goatN field now holds p1, so that later moves can find it through
                // oppsitionoldposN.
                if (oppositionBeadslist.size()==1){
                    oppsitionoldpos1= "p1";
                }else if (oppositionBeadslist.size()==2){
                    oppsitionoldpos2= "p1";
                }else if (oppositionBeadslist.size()==3){
                    oppsitionoldpos3= "p1";
                }

            }catch (Exception e){
                e.printStackTrace();
            }

        }

        // More than two entries means the third goti is down, so the winning conditions are
        // checked instead of handing the turn back. With one or two entries, the turn passes to
        // the player.
        if (oppositionBeadslist.size() > 2) {
            checkOppositionWinningConditions();
        } else {
            myturnSound();
            // Clears the opponent-turn flag and reopens the player's choices before the timer or
            // auto play starts.
            isOppositionGoati = false;
            enableAllQuestionMarks();

            if (isAutoPlay) {
                // Auto play takes the place of the turn timer.
                startAutoPlay();
            } else {
                startTimer();
            }
        }
    }

    private void questionClicked2BotAi(){
        // Same steps as questionClicked1BotAi, for p2. The goatN field comes from the list size
        // after the add, and the third placement ends the turn hand-back.
        postaken2= true;
        playGoatMoveSound();
        if (!isNetworkError) {
            goti2.setVisibility(View.VISIBLE);
        }
        oppositionBeadslist.add("p2");

        if (istimeStampgreater){
            goti2.setImageResource(R.mipmap.goti2);
        }else {
            goti2.setImageResource(R.mipmap.goti);
        }

        //only in case of hybrid mode
        if (isHybrid){

            try {

                // Size after the add decides the field. For example, a first placement writes
                // goat1.
                int size= oppositionBeadslist.size();
                db.collection("GameSessions").document(Globals.datachild).collection(oppositionId).document(oppositionId)
                        .update("goat" +size, "p2");

                if (oppositionBeadslist.size()==1){
                    oppsitionoldpos1= "p2";
                }else if (oppositionBeadslist.size()==2){
                    oppsitionoldpos2= "p2";
                }else if (oppositionBeadslist.size()==3){
                    oppsitionoldpos3= "p2";
                }

            }catch (Exception e){
                e.printStackTrace();
            }

        }

        if (oppositionBeadslist.size() > 2) {
            checkOppositionWinningConditions();
        } else {
            myturnSound();
            isOppositionGoati = false;
            enableAllQuestionMarks();

            if (isAutoPlay) {
                startAutoPlay();
            } else {
                startTimer();
            }
        }
    }

    private void questionClicked3BotAi(){
        // Same steps as questionClicked1BotAi, for p3, with the same size-to-goatN rule.
        postaken3= true;
        playGoatMoveSound();
        if (!isNetworkError) {
            goti3.setVisibility(View.VISIBLE);
        }
        oppositionBeadslist.add("p3");

        if (istimeStampgreater){
            goti3.setImageResource(R.mipmap.goti2);
        }else {
            goti3.setImageResource(R.mipmap.goti);
        }

        //only in case of hybrid mode
        if (isHybrid){

            try {

                int size= oppositionBeadslist.size();
                db.collection("GameSessions").document(Globals.datachild).collection(oppositionId).document(oppositionId)
                        .update("goat" +size, "p3");

                if (oppositionBeadslist.size()==1){
                    oppsitionoldpos1= "p3";
                }else if (oppositionBeadslist.size()==2){
                    oppsitionoldpos2= "p3";
                }else if (oppositionBeadslist.size()==3){
                    oppsitionoldpos3= "p3";
                }

            }catch (Exception e){
                e.printStackTrace();
            }

        }

        if (oppositionBeadslist.size() > 2) {
            checkOppositionWinningConditions();
        } else {
            myturnSound();
            isOppositionGoati = false;
            enableAllQuestionMarks();

            if (isAutoPlay) {
                startAutoPlay();
            } else {
                startTimer();
            }
        }
    }

    private void questionClicked4BotAi(){
        // Same steps as questionClicked1BotAi, for p4, with the same size-to-goatN rule.
        postaken4= true;
        playGoatMoveSound();
        if (!isNetworkError) {
            goti4.setVisibility(View.VISIBLE);
        }
        oppositionBeadslist.add("p4");

        if (istimeStampgreater){
            goti4.setImageResource(R.mipmap.goti2);
        }else {
            goti4.setImageResource(R.mipmap.goti);
        }

        //only in case of hybrid mode
        if (isHybrid){

            try {

                int size= oppositionBeadslist.size();
                db.collection("GameSessions").document(Globals.datachild).collection(oppositionId).document(oppositionId)
                        .update("goat" +size, "p4");

                if (oppositionBeadslist.size()==1){
                    oppsitionoldpos1= "p4";
                }else if (oppositionBeadslist.size()==2){
                    oppsitionoldpos2= "p4";
                }else if (oppositionBeadslist.size()==3){
                    oppsitionoldpos3= "p4";
                }

            }catch (Exception e){
                e.printStackTrace();
            }

        }

        if (oppositionBeadslist.size() > 2) {
            checkOppositionWinningConditions();
        } else {
            myturnSound();
            isOppositionGoati = false;
            enableAllQuestionMarks();

            if (isAutoPlay) {
                startAutoPlay();
            } else {
                startTimer();
            }
        }
    }

    private void questionClicked5BotAi(){
        // Same steps as questionClicked1BotAi, for p5, the centre position, which neighbours all
        // eight others once moves begin.
        postaken5= true;
        playGoatMoveSound();
        if (!isNetworkError) {
            goti5.setVisibility(View.VISIBLE);
        }
        oppositionBeadslist.add("p5");

        if (istimeStampgreater){
            goti5.setImageResource(R.mipmap.goti2);
        }else {
            goti5.setImageResource(R.mipmap.goti);
        }

        //only in case of hybrid mode
        if (isHybrid){

            try {
                // Size after the add decides the field. For example, a third placement writes
                // goat3 and then leads to the winning check below.
                int size= oppositionBeadslist.size();
                db.collection("GameSessions").document(Globals.datachild).collection(oppositionId).document(oppositionId)
                        .update("goat" +size, "p5");

                if (oppositionBeadslist.size()==1){
                    oppsitionoldpos1= "p5";
                }else if (oppositionBeadslist.size()==2){
                    oppsitionoldpos2= "p5";
                }else if (oppositionBeadslist.size()==3){
                    oppsitionoldpos3= "p5";
                }

            }catch (Exception e){
                e.printStackTrace();
            }

        }

        if (oppositionBeadslist.size() > 2) {
            checkOppositionWinningConditions();
        } else {
            myturnSound();
            isOppositionGoati = false;
            enableAllQuestionMarks();

            if (isAutoPlay) {
                startAutoPlay();
            } else {
                startTimer();
            }
        }
    }

}

package com.calmeza.teentani.PlayerModules;
import android.view.View;
import android.widget.ImageView;
import com.google.firebase.firestore.FirebaseFirestore;
import com.calmeza.teentani.ChatUtils.ChatContract;
import com.calmeza.teentani.Globals;
import com.calmeza.teentani.LocalizationActivity;
import com.calmeza.teentani.R;
import com.calmeza.teentani.Utils.MyArrayList;
import java.util.Random;

public class PlayOnlineActivity extends LocalizationActivity implements ChatContract.View {

    private ImageView goti1,goti2,goti3;
    private FirebaseFirestore db;
    /**
     * postakenN is true while point pN holds a piece. The move and placement methods set and clear
     * these flags next to every list change.
     */
    private Boolean postaken4=false;
    private Boolean postaken1=false;
    private Boolean postaken2=false;
    private Boolean postaken3=false;
    private Boolean postaken5=false;
    private Boolean postaken6=false;
    private Boolean postaken7=false;
    private Boolean postaken8=false;
    private Boolean postaken9=false;
    private  String oppositionId;

    private MyArrayList oppositionBeadslist;
    private MyArrayList userBeadslist;
    private Boolean isAutoPlay=false;
    private  Boolean isOppositionGoati=false;
    private Boolean istimeStampgreater=false;
    private Boolean isHybrid=false;
    private Boolean isNetworkError=false;
    private  String oppositionnewpos;
    /**
     * These hold the board point stored in the Firestore fields goat1, goat2 and goat3. An empty
     * value means that field has not been placed yet, so it never matches a p-point.
     */
    private  String oppsitionoldpos1="";
    private  String oppsitionoldpos2="";
    private  String oppsitionoldpos3="";


    /**
     * Places one new goat on a random empty point during the placement phase. It redraws through
     * recursion while the point is held by either side, so at least one of p1 to p9 must be free.
     */
    private void placeRandomGoatBotAi(){
        Random r = new Random();
        // nextInt(9) gives 0 to 8, and adding 1 maps it to p1 to p9. For example, 0 becomes p1 and
        // 8 becomes p9.
        int random = r.nextInt(9);
        random = random +1;
        String randverticle="p"+random;
        if(oppositionBeadslist.contains(randverticle) || userBeadslist.contains(randverticle)) {
            placeRandomGoatBotAi();
        }else{

            if(randverticle.equalsIgnoreCase("p1")){
                questionClicked1BotAi();
            }else if(randverticle.equalsIgnoreCase("p2")){
                questionClicked2BotAi();
            }else if(randverticle.equalsIgnoreCase("p3")){
                questionClicked3BotAi();
            }else if(randverticle.equalsIgnoreCase("p4")){
                questionClicked4BotAi();
            }else if(randverticle.equalsIgnoreCase("p5")){
                questionClicked5BotAi();
            }else if(randverticle.equalsIgnoreCase("p6")){
                questionClicked6BotAi();
            }else if(randverticle.equalsIgnoreCase("p7")){
                questionClicked7BotAi();
            }else if(randverticle.equalsIgnoreCase("p8")){
                questionClicked8BotAi();
            }else if(randverticle.equalsIgnoreCase("p9")){
                questionClicked9BotAi();
            }
        }
    }
    /**
     * Moves an opposition goat from oldpos to newpos and keeps the list, the postaken flags, the
     * animation and (in hybrid games) Firestore in step. newpos must be one of the neighbours
     * listed under oldpos. Any other value still lands in oppositionBeadslist but sets no flag and
     * plays no animation.
     */
    private void moveGoatToNextPositionAutoBotAi(String oldpos,String newpos){
        this.oppositionnewpos=newpos;
        if(oldpos.equalsIgnoreCase("p1")){
            postaken1=false;
            playGoatMoveSound();

            oppositionBeadslist.add(oppositionnewpos);
            if(oppositionnewpos.equalsIgnoreCase("p2")){
                postaken2=true;
                animationfromg1tog2();
            }else if(oppositionnewpos.equalsIgnoreCase("p5")) {
                postaken5=true;
                animationfromg1tog5();
            }else if(oppositionnewpos.equalsIgnoreCase("p4")){
                postaken4=true;
                animationfromg1tog4();
            }
        }else if(oldpos.equalsIgnoreCase("p2")){
            postaken2=false;
            playGoatMoveSound();
            oppositionBeadslist.add(oppositionnewpos);
            if(oppositionnewpos.equalsIgnoreCase("p3")){
                postaken3=true;
                animationfromg2tog3();
            }else if(oppositionnewpos.equalsIgnoreCase("p5")) {
                postaken5=true;
                animationfromg2tog5();
            }else if(oppositionnewpos.equalsIgnoreCase("p1")){
                postaken1=true;
                animationfromg2tog1();
            }

        }else if(oldpos.equalsIgnoreCase("p3")){
            postaken3=false;
            playGoatMoveSound();
            oppositionBeadslist.add(oppositionnewpos);
            if(oppositionnewpos.equalsIgnoreCase("p2")){
                postaken2=true;
                animationfromg3tog2();
            }else if(oppositionnewpos.equalsIgnoreCase("p5")) {
                postaken5=true;
                animationfromg3tog5();
            }else if(oppositionnewpos.equalsIgnoreCase("p6")){
                postaken6=true;
                animationfromg3tog6();
            }

        }else if(oldpos.equalsIgnoreCase("p4")){
            postaken4=false;
            playGoatMoveSound();
            oppositionBeadslist.add(oppositionnewpos);
            if(oppositionnewpos.equalsIgnoreCase("p1")){
                postaken1=true;
                animationfromg4tog1();
            }else if(oppositionnewpos.equalsIgnoreCase("p5")) {
                postaken5=true;
                animationfromg4tog5();
            }else if(oppositionnewpos.equalsIgnoreCase("p7")){
                postaken7=true;
                animationfromg4tog7();
            }
        }else if(oldpos.equalsIgnoreCase("p5")){
            postaken5=false;
            playGoatMoveSound();
            oppositionBeadslist.add(oppositionnewpos);
            if(oppositionnewpos.equalsIgnoreCase("p1")){
                postaken1=true;
                animationfromg5tog1();
            }else if(oppositionnewpos.equalsIgnoreCase("p2")) {
                postaken2=true;
                animationfromg5tog2();
            }else if(oppositionnewpos.equalsIgnoreCase("p3")) {
                postaken3=true;
                animationfromg5tog3();
            }else if(oppositionnewpos.equalsIgnoreCase("p4")) {
                postaken4=true;
                animationfromg5tog4();
            }else if(oppositionnewpos.equalsIgnoreCase("p6")) {
                postaken6=true;
                animationfromg5tog6();
            }else if(oppositionnewpos.equalsIgnoreCase("p7")) {
                postaken7=true;
                animationfromg5tog7();
            }else if(oppositionnewpos.equalsIgnoreCase("p8")) {
                postaken8=true;
                animationfromg5tog8();
            }else if(oppositionnewpos.equalsIgnoreCase("p9")) {
                postaken9=true;
                animationfromg5tog9();
            }
        }else if(oldpos.equalsIgnoreCase("p6")){
            postaken6=false;
            playGoatMoveSound();
            oppositionBeadslist.add(oppositionnewpos);
            if(oppositionnewpos.equalsIgnoreCase("p3")){
                postaken3=true;
                animationfromg6tog3();
            }else if(oppositionnewpos.equalsIgnoreCase("p5")) {
                postaken5=true;
                animationfromg6tog5();
            }else if(oppositionnewpos.equalsIgnoreCase("p9")){
                postaken9=true;
                animationfromg6tog9();
            }

        }else if(oldpos.equalsIgnoreCase("p7")){
            postaken7=false;
            playGoatMoveSound();
            oppositionBeadslist.add(oppositionnewpos);
            if(oppositionnewpos.equalsIgnoreCase("p4")){
                postaken4=true;
                animationfromg7tog4();
            }else if(oppositionnewpos.equalsIgnoreCase("p5")) {
                postaken5=true;
                animationfromg7tog5();
            }else if(oppositionnewpos.equalsIgnoreCase("p8")){
                postaken8=true;
                animationfromg7tog8();
            }

        }else if(oldpos.equalsIgnoreCase("p8")){
            postaken8=false;
            playGoatMoveSound();
            oppositionBeadslist.add(oppositionnewpos);
            if(oppositionnewpos.equalsIgnoreCase("p7")){
                postaken7=true;
                animationfromg8tog7();
            }else if(oppositionnewpos.equalsIgnoreCase("p5")) {
                postaken5=true;
                animationfromg8tog5();
            }else if(oppositionnewpos.equalsIgnoreCase("p9")){
                postaken9=true;
                animationfromg8tog9();
            }
        }else if(oldpos.equalsIgnoreCase("p9")){
            postaken9=false;
            playGoatMoveSound();
            oppositionBeadslist.add(oppositionnewpos);
            if(oppositionnewpos.equalsIgnoreCase("p6")){
                postaken6=true;
                animationfromg9tog6();
            }else if(oppositionnewpos.equalsIgnoreCase("p5")) {
                postaken5=true;
                animationfromg9tog5();
            }else if(oppositionnewpos.equalsIgnoreCase("p8")){
                postaken8=true;
                animationfromg9tog8();
            }
        }
        // The goat is removed only after the new point was added, so the list briefly holds four
        // entries. Anything that reads oppositionBeadslist in between sees both points.
        oppositionBeadslist.remove(oldpos);
        if(isHybrid){
            try {
                // Firestore keeps each goat in its own field, goat1 to goat3. Matching oldpos
                // against the tracked points picks the field to overwrite. The tracker then moves
                // to the new point so the next move finds the same field. If no tracker matches,
                // nothing is written.
                if (oppsitionoldpos1.equalsIgnoreCase(oldpos)) {
                    db.collection("GameSessions").document(Globals.datachild).collection(oppositionId).document(oppositionId).update("goat1", oppositionnewpos);
                    oppsitionoldpos1=oppositionnewpos;
                } else if (oppsitionoldpos2.equalsIgnoreCase(oldpos)) {
                    db.collection("GameSessions").document(Globals.datachild).collection(oppositionId).document(oppositionId).update("goat2", oppositionnewpos);
                    oppsitionoldpos2=oppositionnewpos;
                } else if (oppsitionoldpos3.equalsIgnoreCase(oldpos)) {
                    db.collection("GameSessions").document(Globals.datachild).collection(oppositionId).document(oppositionId).update("goat3", oppositionnewpos);
                    oppsitionoldpos3=oppositionnewpos;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }
    /**
     * Moves one of the bot's goats to a random point. It retries through recursion until the
     * random point is a valid, empty move for the chosen goat. It assumes oppositionBeadslist
     * holds exactly three goats and that at least one of them has a free move, otherwise the
     * recursion does not end.
     */
    private void GoatsRandomPlacementsBotAi(){
        Random r = new Random();
        // nextInt(3) yields 0, 1 or 2, one index per placed goat. With fewer than three entries
        // the get can go past the end.
        int radioButtonID = r.nextInt(3);
        String randverticle=oppositionBeadslist.get(radioButtonID);
        MyArrayList validpositions=checkifGoatcanMove(randverticle);
        // A target is drawn from all nine points, not only the goat's neighbours. A miss just
        // triggers another attempt with a freshly picked goat.
        int random = r.nextInt(9);
        random = random +1;
        oppositionnewpos="p"+random;

        // The target must be a legal move for this goat and must not hold either side's piece.
        // Both lists are checked because a point taken by the user is also blocked.
        if(validpositions.contains(oppositionnewpos) & !oppositionBeadslist.contains(oppositionnewpos) & !userBeadslist.contains(oppositionnewpos)){
            if(randverticle.equalsIgnoreCase("p1")){
                postaken1=false;
                playGoatMoveSound();
                oppositionBeadslist.add(oppositionnewpos);
                if(oppositionnewpos.equalsIgnoreCase("p2")){
                    postaken2=true;
                    animationfromg1tog2();
                }else if(oppositionnewpos.equalsIgnoreCase("p5")) {
                    postaken5=true;
                    animationfromg1tog5();
                }else if(oppositionnewpos.equalsIgnoreCase("p4")){
                    postaken4=true;
                    animationfromg1tog4();
                }
            }else if(randverticle.equalsIgnoreCase("p2")){
                postaken2=false;
                playGoatMoveSound();
                oppositionBeadslist.add(oppositionnewpos);
                if(oppositionnewpos.equalsIgnoreCase("p3")){
                    postaken3=true;
                    animationfromg2tog3();
                }else if(oppositionnewpos.equalsIgnoreCase("p5")) {
                    postaken5=true;
                    animationfromg2tog5();
                }else if(oppositionnewpos.equalsIgnoreCase("p1")){
                    postaken1=true;
                    animationfromg2tog1();
                }

            }else if(randverticle.equalsIgnoreCase("p3")){
                postaken3=false;
                playGoatMoveSound();
                oppositionBeadslist.add(oppositionnewpos);
                if(oppositionnewpos.equalsIgnoreCase("p2")){
                    postaken2=true;
                    animationfromg3tog2();
                }else if(oppositionnewpos.equalsIgnoreCase("p5")) {
                    postaken5=true;
                    animationfromg3tog5();
                }else if(oppositionnewpos.equalsIgnoreCase("p6")){
                    postaken6=true;
                    animationfromg3tog6();
                }

            }else if(randverticle.equalsIgnoreCase("p4")){
                postaken4=false;
                playGoatMoveSound();
                oppositionBeadslist.add(oppositionnewpos);
                if(oppositionnewpos.equalsIgnoreCase("p1")){
                    postaken1=true;
                    animationfromg4tog1();
                }else if(oppositionnewpos.equalsIgnoreCase("p5")) {
                    postaken5=true;
                    animationfromg4tog5();
                }else if(oppositionnewpos.equalsIgnoreCase("p7")){
                    postaken7=true;
                    animationfromg4tog7();
                }
            }else if(randverticle.equalsIgnoreCase("p5")){
                postaken5=false;
                playGoatMoveSound();
                oppositionBeadslist.add(oppositionnewpos);
                if(oppositionnewpos.equalsIgnoreCase("p1")){
                    postaken1=true;
                    animationfromg5tog1();
                }else if(oppositionnewpos.equalsIgnoreCase("p2")) {
                    postaken2=true;
                    animationfromg5tog2();
                }else if(oppositionnewpos.equalsIgnoreCase("p3")) {
                    postaken3=true;
                    animationfromg5tog3();
                }else if(oppositionnewpos.equalsIgnoreCase("p4")) {
                    postaken4=true;
                    animationfromg5tog4();
                }else if(oppositionnewpos.equalsIgnoreCase("p6")) {
                    postaken6=true;
                    animationfromg5tog6();
                }else if(oppositionnewpos.equalsIgnoreCase("p7")) {
                    postaken7=true;
                    animationfromg5tog7();
                }else if(oppositionnewpos.equalsIgnoreCase("p8")) {
                    postaken8=true;
                    animationfromg5tog8();
                }else if(oppositionnewpos.equalsIgnoreCase("p9")) {
                    postaken9=true;
                    animationfromg5tog9();
                }
            }else if(randverticle.equalsIgnoreCase("p6")){
                postaken6=false;
                playGoatMoveSound();
                oppositionBeadslist.add(oppositionnewpos);
                if(oppositionnewpos.equalsIgnoreCase("p3")){
                    postaken3=true;
                    animationfromg6tog3();
                }else if(oppositionnewpos.equalsIgnoreCase("p5")) {
                    postaken5=true;
                    animationfromg6tog5();
                }else if(oppositionnewpos.equalsIgnoreCase("p9")){
                    postaken9=true;
                    animationfromg6tog9();
                }

            }else if(randverticle.equalsIgnoreCase("p7")){
                postaken7=false;
                playGoatMoveSound();
                oppositionBeadslist.add(oppositionnewpos);
                if(oppositionnewpos.equalsIgnoreCase("p4")){
                    postaken4=true;
                    animationfromg7tog4();
                }else if(oppositionnewpos.equalsIgnoreCase("p5")) {
                    postaken5=true;
                    animationfromg7tog5();
                }else if(oppositionnewpos.equalsIgnoreCase("p8")){
                    postaken8=true;
                    animationfromg7tog8();
                }

            }else if(randverticle.equalsIgnoreCase("p8")){
                postaken8=false;
                playGoatMoveSound();
                oppositionBeadslist.add(oppositionnewpos);
                if(oppositionnewpos.equalsIgnoreCase("p7")){
                    postaken7=true;
                    animationfromg8tog7();
                }else if(oppositionnewpos.equalsIgnoreCase("p5")) {
                    postaken5=true;
                    animationfromg8tog5();
                }else if(oppositionnewpos.equalsIgnoreCase("p9")){
                    postaken9=true;
                    animationfromg8tog9();
                }
            }else if(randverticle.equalsIgnoreCase("p9")){
                postaken9=false;
                playGoatMoveSound();
                oppositionBeadslist.add(oppositionnewpos);
                if(oppositionnewpos.equalsIgnoreCase("p6")){
                    postaken6=true;
                    animationfromg9tog6();
                }else if(oppositionnewpos.equalsIgnoreCase("p5")) {
                    postaken5=true;
                    animationfromg9tog5();
                }else if(oppositionnewpos.equalsIgnoreCase("p8")){
                    postaken8=true;
                    animationfromg9tog8();
                }
            }
            // The old point leaves the list last, as in moveGoatToNextPositionAutoBotAi, so the
            // add above never removes the goat being moved.
            oppositionBeadslist.remove(randverticle);
            if(isHybrid){
                try {
                    // Same field tracking as in the automatic move: the tracker that equals the
                    // start point names the Firestore field, goat1 to goat3, and then follows the
                    // goat to its new point.
                    if (oppsitionoldpos1.equalsIgnoreCase(randverticle)) {
                        db.collection("GameSessions").document(Globals.datachild).collection(oppositionId).document(oppositionId).update("goat1", oppositionnewpos);
                        oppsitionoldpos1=oppositionnewpos;
                    } else if (oppsitionoldpos2.equalsIgnoreCase(randverticle)) {
                        db.collection("GameSessions").document(Globals.datachild).collection(oppositionId).document(oppositionId).update("goat2", oppositionnewpos);
                        oppsitionoldpos2=oppositionnewpos;
                    } else if (oppsitionoldpos3.equalsIgnoreCase(randverticle)) {
                        db.collection("GameSessions").document(Globals.datachild).collection(oppositionId).document(oppositionId).update("goat3", oppositionnewpos);
                        oppsitionoldpos3=oppositionnewpos;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }else{
            GoatsRandomPlacementsBotAi();
        }

    }
    /**
     * Places a bot goat on p1, records it, mirrors it to Firestore in hybrid games, then either
     * checks for a win or passes the turn back.
     */
    private void questionClicked1BotAi() {
        postaken1 = true;
        playGoatMoveSound();

        // The piece is still recorded when the view stays hidden after a network error, so the
        // game state does not depend on visibility.
        if(!isNetworkError)
            goti1.setVisibility(View.VISIBLE);

        oppositionBeadslist.add("p1");
        // The image is picked from istimeStampgreater, so it must be set before this runs.
        if(istimeStampgreater)
            goti1.setImageResource(R.mipmap.goti2);
        else
            goti1.setImageResource(R.mipmap.goti);

        if (isHybrid) {
            try {
                // The size is read after the add, so it is the count including this goat. The
                // first goat writes "goat1" and the third writes "goat3".
                int goatID = oppositionBeadslist.size();
                db.collection("GameSessions").document(Globals.datachild).collection(oppositionId).document(oppositionId).update("goat" + goatID, "p1");
                if(oppositionBeadslist.size()==1){
                    oppsitionoldpos1="p1";
                }else if(userBeadslist.size()==2){
                    oppsitionoldpos2="p1";
                }else if(userBeadslist.size()==3){
                    oppsitionoldpos3="p1";
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
        // A third goat ends the placement phase for the bot, so the win check runs instead of
        // handing back the turn.
        if (oppositionBeadslist.size()>2){

            checkOppositionWinningConditions();
        }
        else{
            myturnSound();
            // The turn passes back: question marks re-enable, then either autoplay continues or
            // the user's move timer starts.
            isOppositionGoati=false;
            enableAllQuestionMarks();
            if(isAutoPlay){
                startAutoPlay();

            }else {
                startTimer();

            }
        }


    }

    /**
     * Same placement flow as questionClicked1BotAi, for point p2.
     */
    private void questionClicked2BotAi() {
        postaken2 = true;

        playGoatMoveSound();
        if(!isNetworkError)
            goti2.setVisibility(View.VISIBLE);

        oppositionBeadslist.add("p2");
        if(istimeStampgreater)
            goti2.setImageResource(R.mipmap.goti2);
        else
            goti2.setImageResource(R.mipmap.goti);

        if (isHybrid) {
            try {
                // The goat field number is the list size after the add, so the second placed goat
                // writes "goat2".
                int goatID = oppositionBeadslist.size();
                db.collection("GameSessions").document(Globals.datachild).collection(oppositionId).document(oppositionId).update("goat" + goatID, "p2");
                if(oppositionBeadslist.size()==1){
                    oppsitionoldpos1="p2";
                }else if(userBeadslist.size()==2){
                    oppsitionoldpos2="p2";
                }else if(userBeadslist.size()==3){
                    oppsitionoldpos3="p2";
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
        // With three goats placed, the win check replaces the turn hand-back.
        if (oppositionBeadslist.size()>2){

            checkOppositionWinningConditions();
        }
        else{
            myturnSound();
            isOppositionGoati=false;
            enableAllQuestionMarks();
            if(isAutoPlay){
                startAutoPlay();

            }else{
                startTimer();

            }
        }
    }

    /**
     * Same placement flow as questionClicked1BotAi, for point p3.
     */
    private void questionClicked3BotAi() {
        postaken3 = true;

        playGoatMoveSound();
        if(!isNetworkError)
            goti3.setVisibility(View.VISIBLE);
        oppositionBeadslist.add("p3");
        if(istimeStampgreater)
            goti3.setImageResource(R.mipmap.goti2);
        else
            goti3.setImageResource(R.mipmap.goti);
        if (isHybrid) {
            try {
                // The goat field number is the list size after the add, counting this goat.
                int goatID = oppositionBeadslist.size();
                db.collection("GameSessions").document(Globals.datachild).collection(oppositionId).document(oppositionId).update("goat" + goatID, "p3");
                if(oppositionBeadslist.size()==1){
                    oppsitionoldpos1="p3";
                }else if(userBeadslist.size()==2){
                    oppsitionoldpos2="p3";
                }else if(userBeadslist.size()==3){
                    oppsitionoldpos3="p3";
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
        // With three goats placed, the win check replaces the turn hand-back.
        if (oppositionBeadslist.size()>2){

            checkOppositionWinningConditions();
        }
        else{
            myturnSound();
            isOppositionGoati=false;
            enableAllQuestionMarks();
            if(isAutoPlay){
                startAutoPlay();

            }else {
                startTimer();

            }
        }
    }


}

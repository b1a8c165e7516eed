package com.calmeza.teentani.PlayerModules;
import android.view.View;
import android.widget.ImageView;
import com.calmeza.teentani.ChatUtils.ChatContract;
import com.calmeza.teentani.LocalizationActivity;
import com.calmeza.teentani.R;
import com.calmeza.teentani.Utils.MyArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Game screen for a 3x3 board whose points p1 to p9 run row by row. p5 is the centre, linked to
 * every other point.
 */
public class PlayOnlineActivity extends LocalizationActivity implements ChatContract.View {

    /**
     * The digit in each view and timer name is the point number, so goti4, question4 and timer4
     * all belong to p4.
     */
    private ImageView goti1, goti2, goti3, goti4, goti5, goti6, goti7, goti8, goti9;
    private ImageView question1, question2, question3, question4, question5, question6, question7, question8, question9;
    private Timer timer1, timer2, timer3, timer4, timer5, timer6, timer7, timer8, timer9;

    /**
     * One flag per point, true while any piece, user's or opponent's, occupies it.
     */
    private Boolean postaken1 = false, postaken4 = false, postaken2 = false, postaken3 = false;
    private Boolean postaken5 = false, postaken6 = false, postaken7 = false, postaken8 = false, postaken9 = false;
    private Boolean isAutoPlay = false, isOppositionGoati = false, istimeStampgreater = false,
          isWinner = false, isBotPlaying = false, isHybrid = false, waitingforDialog = false, isNetworkError =false;

    /**
     * Hold the point keys "p1".."p9" each side occupies. The winning checks test them by exact
     * string match.
     */
    private MyArrayList oppositionBeadslist, userBeadslist;

    private Timer delayTimer3;

    /**
     * Moves an opponent piece between linked points: corners and edge points reach their two
     * neighbours and the centre, and the centre reaches all eight. Only the postaken flags and the
     * animation change, never oppositionBeadslist. An unknown fromPosition does nothing; a null
     * one throws.
     */
    private void moveOppositionGoats(String fromPosition, String toPosition) {
        if(fromPosition.equalsIgnoreCase("p1")){
            // The source is freed and the sound plays before the destination is checked. If
            // toPosition is not one of the listed neighbours, the source stays empty and no point
            // is marked taken.
            postaken1 = false;
            playGoatMoveSound();
            if(toPosition.equalsIgnoreCase("p2")){
                postaken2 = true;
                animationfromg1tog2();
            }else if(toPosition.equalsIgnoreCase("p5")){
                postaken5 = true;
                animationfromg1tog5();
            }else if(toPosition.equalsIgnoreCase("p4")){
                postaken4 = true;
                animationfromg1tog4();
            }
        }else if(fromPosition.equalsIgnoreCase("p2")){
            postaken2 = false;
            playGoatMoveSound();
            if(toPosition.equalsIgnoreCase("p3")){
                postaken3 = true;
                animationfromg2tog3();
            }else if(toPosition.equalsIgnoreCase("p5")){
                postaken5 = true;
                animationfromg2tog5();
            }else if(toPosition.equalsIgnoreCase("p1")){
                postaken1 = true;
                animationfromg2tog1();
            }
        }else if(fromPosition.equalsIgnoreCase("p3")){
            postaken3 = false;
            playGoatMoveSound();
            if(toPosition.equalsIgnoreCase("p2")){
                postaken2 = true;
                animationfromg3tog2();
            }else if(toPosition.equalsIgnoreCase("p5")){
                postaken5 = true;
                animationfromg3tog5();
            }else if(toPosition.equalsIgnoreCase("p6")){
                postaken6 = true;
                animationfromg3tog6();
            }
        }else if(fromPosition.equalsIgnoreCase("p4")){
            postaken4 = false;
            playGoatMoveSound();
            if(toPosition.equalsIgnoreCase("p1")){
                postaken1 = true;
                animationfromg4tog1();
            }else if(toPosition.equalsIgnoreCase("p5")){
                postaken5 = true;
                animationfromg4tog5();
            }else if(toPosition.equalsIgnoreCase("p7")){
                postaken7 = true;
                animationfromg4tog7();
            }
        }else if(fromPosition.equalsIgnoreCase("p5")){
            // The centre is the only point with eight possible destinations.
            postaken5 = false;
            playGoatMoveSound();
            if(toPosition.equalsIgnoreCase("p1")){
                postaken1 = true;
                animationfromg5tog1();
            }else if(toPosition.equalsIgnoreCase("p2")){
                postaken2 = true;
                animationfromg5tog2();
            }else if(toPosition.equalsIgnoreCase("p3")){
                postaken3 = true;
                animationfromg5tog3();
            }else if(toPosition.equalsIgnoreCase("p4")){
                postaken4 = true;
                animationfromg5tog4();
            }else if(toPosition.equalsIgnoreCase("p6")){
                postaken6 = true;
                animationfromg5tog6();
            }else if(toPosition.equalsIgnoreCase("p7")){
                postaken7 = true;
                animationfromg5tog7();
            }else if(toPosition.equalsIgnoreCase("p8")){
                postaken8 = true;
                animationfromg5tog8();
            }else if(toPosition.equalsIgnoreCase("p9")){
                postaken9 = true;
                animationfromg5tog9();
            }
        }else if(fromPosition.equalsIgnoreCase("p6")){
            postaken6 = false;
            playGoatMoveSound();
            if(toPosition.equalsIgnoreCase("p3")){
                postaken3 = true;
                animationfromg6tog3();
            }else if(toPosition.equalsIgnoreCase("p5")){
                postaken5 = true;
                animationfromg6tog5();
            }else if(toPosition.equalsIgnoreCase("p9")){
                postaken9 = true;
                animationfromg6tog9();
            }
        }else if(fromPosition.equalsIgnoreCase("p7")){
            postaken7 = false;
            playGoatMoveSound();
            if(toPosition.equalsIgnoreCase("p4")){
                postaken4 = true;
                animationfromg7tog4();
            }else if(toPosition.equalsIgnoreCase("p5")){
                postaken5 = true;
                animationfromg7tog5();
            }else if(toPosition.equalsIgnoreCase("p8")){
                postaken8 = true;
                animationfromg7tog8();
            }
        }else if(fromPosition.equalsIgnoreCase("p8")){
            postaken8 = false;
            playGoatMoveSound();
            if(toPosition.equalsIgnoreCase("p7")){
                postaken7 = true;
                animationfromg8tog7();
            }else if(toPosition.equalsIgnoreCase("p5")){
                postaken5 = true;
                animationfromg8tog5();
            }else if(toPosition.equalsIgnoreCase("p9")){
                postaken9 = true;
                animationfromg8tog9();
            }
        }else if(fromPosition.equalsIgnoreCase("p9")){
            postaken9 = false;
            playGoatMoveSound();
            if(toPosition.equalsIgnoreCase("p6")){
                postaken6 = true;
                animationfromg9tog6();
            }else if(toPosition.equalsIgnoreCase("p5")){
                postaken5 = true;
                animationfromg9tog5();
            }else if(toPosition.equalsIgnoreCase("p8")){
                postaken8 = true;
                animationfromg9tog8();
            }
        }
    }

    // Places a goat at the given position; every other free position shows its question mark again.
    private void compareGoatsPositions(String key) {
        // key is compared without case, so "P1" also matches. A null key throws here. A key naming
        // no point places nothing but still shows marks on every free point.
        if(key.equalsIgnoreCase("p1")){
            // The point's timer may never have been created, hence the null check. Cancelling it
            // before placing keeps it from running on for an occupied point.
            if(timer1 != null) {
                timer1.cancel();
            }
            postaken1 = true;
            question1.clearAnimation();
            question1.setVisibility(View.GONE);
            goti1.setVisibility(View.VISIBLE);
            // The image choice is goti2 exactly when istimeStampgreater and isOppositionGoati are
            // equal, and goti when they differ. For example, true/true gives goti2 and true/false
            // gives goti. The same rule repeats for every point below.
            if(istimeStampgreater){
                if(isOppositionGoati){
                    goti1.setImageResource(R.mipmap.goti2);
                }else {
                    goti1.setImageResource(R.mipmap.goti);
                }
            }else{
                if(isOppositionGoati){
                    goti1.setImageResource(R.mipmap.goti);
                }else {
                    goti1.setImageResource(R.mipmap.goti2);
                }
            }
        }else{
            // A question mark returns only where the point is not taken and the goat view is not
            // shown. isShown is also false while any parent is hidden or the view is detached, so
            // a hidden screen puts the mark back even on a goat-visible point. The
            // non-short-circuit & evaluates both sides.
            if(!postaken1 & !goti1.isShown()){
                question1.setVisibility(View.VISIBLE);
                timerfunc1();
            }
        }

        if(key.equalsIgnoreCase("p2")){
            if(timer2 != null) {
                timer2.cancel();
            }
            postaken2 = true;
            question2.clearAnimation();
            question2.setVisibility(View.GONE);
            goti2.setVisibility(View.VISIBLE);
            if(istimeStampgreater){
                if(isOppositionGoati){
                    goti2.setImageResource(R.mipmap.goti2);
                }else {
                    goti2.setImageResource(R.mipmap.goti);
                }
            }else{
                if(isOppositionGoati){
                    goti2.setImageResource(R.mipmap.goti);
                }else {
                    goti2.setImageResource(R.mipmap.goti2);
                }
            }
        }else{
            if(!postaken2 & !goti2.isShown()){
                question2.setVisibility(View.VISIBLE);
                timerfunc2();
            }
        }

        if(key.equalsIgnoreCase("p3")){
            if(timer3 != null) {
                timer3.cancel();
            }
            postaken3 = true;
            question3.clearAnimation();
            question3.setVisibility(View.GONE);
            goti3.setVisibility(View.VISIBLE);
            if(istimeStampgreater){
                if(isOppositionGoati){
                    goti3.setImageResource(R.mipmap.goti2);
                }else {
                    goti3.setImageResource(R.mipmap.goti);
                }
            }else{
                if(isOppositionGoati){
                    goti3.setImageResource(R.mipmap.goti);
                }else {
                    goti3.setImageResource(R.mipmap.goti2);
                }
            }
        }else{
            if(!postaken3 & !goti3.isShown()){
                question3.setVisibility(View.VISIBLE);
                timerfunc3();
            }
        }

        if(key.equalsIgnoreCase("p4")){
            if(timer4 != null) {
                timer4.cancel();
            }
            postaken4 = true;
            question4.clearAnimation();
            question4.setVisibility(View.GONE);
            goti4.setVisibility(View.VISIBLE);
            if(istimeStampgreater){
                if(isOppositionGoati){
                    goti4.setImageResource(R.mipmap.goti2);
                }else {
                    goti4.setImageResource(R.mipmap.goti);
                }
            }else{
                if(isOppositionGoati){
                    goti4.setImageResource(R.mipmap.goti);
                }else {
                    goti4.setImageResource(R.mipmap.goti2);
                }
            }
        }else{
            if(!postaken4 & !goti4.isShown()){
                question4.setVisibility(View.VISIBLE);
                timerfunc4();
            }
        }

        if(key.equalsIgnoreCase("p5")){
            if(timer5 != null) {
                timer5.cancel();
            }
            postaken5 = true;
            question5.clearAnimation();
            question5.setVisibility(View.GONE);
            goti5.setVisibility(View.VISIBLE);
            if(istimeStampgreater){
                if(isOppositionGoati){
                    goti5.setImageResource(R.mipmap.goti2);
                }else {
                    goti5.setImageResource(R.mipmap.goti);
                }
            }else{
                if(isOppositionGoati){
                    goti5.setImageResource(R.mipmap.goti);
                }else {
                    goti5.setImageResource(R.mipmap.goti2);
                }
            }
        }else{
            if(!postaken5 & !goti5.isShown()){
                question5.setVisibility(View.VISIBLE);
                timerfunc5();
            }
        }

        if(key.equalsIgnoreCase("p6")){
            if(timer6 != null) {
                timer6.cancel();
            }
            postaken6 = true;
            question6.clearAnimation();
            question6.setVisibility(View.GONE);
            goti6.setVisibility(View.VISIBLE);
            if(istimeStampgreater){
                if(isOppositionGoati){
                    goti6.setImageResource(R.mipmap.goti2);
                }else {
                    goti6.setImageResource(R.mipmap.goti);
                }
            }else{
                if(isOppositionGoati){
                    goti6.setImageResource(R.mipmap.goti);
                }else {
                    goti6.setImageResource(R.mipmap.goti2);
                }
            }
        }else{
            if(!postaken6 & !goti6.isShown()){
                question6.setVisibility(View.VISIBLE);
                timerfunc6();
            }
        }

        if(key.equalsIgnoreCase("p7")){
            if(timer7 != (null)) {
                timer7.cancel();
            }
            postaken7 = true;
            question7.clearAnimation();
            question7.setVisibility(View.GONE);
            goti7.setVisibility(View.VISIBLE);
            if(istimeStampgreater){
                if(isOppositionGoati){
                    goti7.setImageResource(R.mipmap.goti2);
                }else {
                    goti7.setImageResource(R.mipmap.goti);
                }
            }else{
                if(isOppositionGoati){
                    goti7.setImageResource(R.mipmap.goti);
                }else {
                    goti7.setImageResource(R.mipmap.goti2);
                }
            }
        }else{
            if(!postaken7 & !goti7.isShown()){
                question7.setVisibility(View.VISIBLE);
                timerfunc7();
            }
        }

        if(key.equalsIgnoreCase("p8")){
            if(timer8 != null) {
                timer8.cancel();
            }
            postaken8 = true;
            question8.clearAnimation();
            question8.setVisibility(View.GONE);
            goti8.setVisibility(View.VISIBLE);
            if(istimeStampgreater){
                if(isOppositionGoati){
                    goti8.setImageResource(R.mipmap.goti2);
                }else {
                    goti8.setImageResource(R.mipmap.goti);
                }
            }else{
                if(isOppositionGoati){
                    goti8.setImageResource(R.mipmap.goti);
                }else {
                    goti8.setImageResource(R.mipmap.goti2);
                }
            }
        }else{
            if(!postaken8 & !goti8.isShown()){
                question8.setVisibility(View.VISIBLE);
                timerfunc8();
            }
        }

        if(key.equalsIgnoreCase("p9")){
            if(timer9 != null) {
                timer9.cancel();
            }
            postaken9 = true;
            question9.clearAnimation();
            question9.setVisibility(View.GONE);
            goti9.setVisibility(View.VISIBLE);
            if(istimeStampgreater){
                if(isOppositionGoati){
                    goti9.setImageResource(R.mipmap.goti2);
                }else {
                    goti9.setImageResource(R.mipmap.goti);
                }
            }else{
                if(isOppositionGoati){
                    goti9.setImageResource(R.mipmap.goti);
                }else {
                    goti9.setImageResource(R.mipmap.goti2);
                }
            }
        }else{
            if(!postaken9 & !goti9.isShown()){
                question9.setVisibility(View.VISIBLE);
                timerfunc9();
            }
        }
        // The flag is cleared on every call, even when key matches no point. Callers have to set
        // isOppositionGoati again before each opposition placement, or the next placement uses the
        // user's image.
        isOppositionGoati = false;
    }

    private void checkUserWinningConditions(){
        // The eight lines are the three rows, three columns and two diagonals of the row-by-row
        // grid. Every branch has the same outcome, so only whether some line is complete matters,
        // not which one.
        if((userBeadslist.contains("p1") & userBeadslist.contains("p2") & userBeadslist.contains("p3"))){
            isWinner = true;
            // waitingforDialog is set before winningDialog runs, so the dialog already sees it as
            // true.
            waitingforDialog = true;
            winningDialog();
        }else if((userBeadslist.contains("p1") & userBeadslist.contains("p4") & userBeadslist.contains("p7"))){
            isWinner = true;
            waitingforDialog = true;
            winningDialog();
        }else if((userBeadslist.contains("p7") & userBeadslist.contains("p8") & userBeadslist.contains("p9"))){
            isWinner = true;
            waitingforDialog = true;
            winningDialog();
        }else if((userBeadslist.contains("p3") & userBeadslist.contains("p6") & userBeadslist.contains("p9"))){
            isWinner = true;
            waitingforDialog = true;
            winningDialog();
        }else if((userBeadslist.contains("p1") & userBeadslist.contains("p5") & userBeadslist.contains("p9"))){
            isWinner = true;
            waitingforDialog = true;
            winningDialog();
        }else if((userBeadslist.contains("p2") & userBeadslist.contains("p5") & userBeadslist.contains("p8"))){
            isWinner = true;
            waitingforDialog = true;
            winningDialog();
        }else if((userBeadslist.contains("p3") & userBeadslist.contains("p5") & userBeadslist.contains("p7"))){
            isWinner = true;
            waitingforDialog = true;
            winningDialog();
        }else if((userBeadslist.contains("p4") & userBeadslist.contains("p5") & userBeadslist.contains("p6"))){
            isWinner = true;
            waitingforDialog = true;
            winningDialog();
        }else{
            // In bot games the opponent's turn sound plays only while isOppositionGoati is false.
            // Other games always play it when no line is complete.
            if(isBotPlaying) {
                if (!isOppositionGoati){
                    oppturnSound();
                }
            }
            else{
                oppturnSound();
            }
        }
    }

    private void checkOppositionWinningConditions() {
        // Same eight lines as the user check, tested against the opponent's points.
        if((oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p3"))){
            // Here winningDialog runs before waitingforDialog is set, the reverse of the user
            // check, so the dialog sees the flag's earlier value. isWinner is never touched on
            // this path.
            winningDialog();
            waitingforDialog = true;
        }else if((oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p7"))){
            winningDialog();
            waitingforDialog = true;
        }else if((oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p9"))){
            winningDialog();
            waitingforDialog = true;
        }else if((oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p9"))){
            winningDialog();
            waitingforDialog = true;
        }else if((oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9"))){
            winningDialog();
            waitingforDialog = true;
        }else if((oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p8"))){
            winningDialog();
            waitingforDialog = true;
        }else if((oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p7"))){
            winningDialog();
            waitingforDialog = true;
        }else if((oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p6"))){
            winningDialog();
            waitingforDialog = true;
        }else{
            // Reached only when the opponent has no complete line, so the turn passes back to the
            // user.
            myturnSound();
            if (isBotPlaying || isHybrid) {
                // More than two user beads switches from enabling every question mark to
                // getQuestionEnablingpoints after a delay. With zero, one or two beads the else
                // branch runs.
                if (userBeadslist.size() > 2) {
                    isOppositionGoati = false;
                    // Re-enable the selectable points after a short delay, on the UI thread
                    delayTimer3 = new Timer();
                    // The task runs on the Timer's own thread after 1000 ms, one second. A new
                    // Timer is created on every call and replaces the previous delayTimer3
                    // reference.
                    delayTimer3.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    getQuestionEnablingpoints();
                                }
                            });
                        }
                    }, 1000);
                }else{
                    isOppositionGoati = false;
                    // After a network error no question marks are enabled, but the turn timer or
                    // auto play below still starts.
                    if (!isNetworkError){
                        enableAllQuestionMarks();
                    }

                }
            }
            // This runs for every game type whenever no line is complete, not only in bot or
            // hybrid games.
            if(isAutoPlay){
                startAutoPlay();
            }else{
                startTimer();
            }
        }
    }
}

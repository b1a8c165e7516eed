package com.calmeza.teentani.PlayerModules;

import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import com.calmeza.teentani.LocalizationActivity;
import com.calmeza.teentani.R;
import com.calmeza.teentani.Utils.MyArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Single-player board with nine positions, p1 to p9. Each position has a bead view (gotiN) and a
 * question-mark view (questionN) that the user taps to place a bead. While isAutoPlay is true,
 * placements and moves belong to the opposition side.
 */
public class OnePlayerActivity extends LocalizationActivity implements MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener {


    /**
     * Bead views indexed by position; gotiN always pairs with "pN", questionN, timerN and
     * postakenN.
     */
    private ImageView goti1,goti2, goti3, goti4, goti5, goti6, goti7, goti8, goti9;
    private ImageView question1,question2, question3, question4, question5, question6, question7, question8, question9;


    /**
     * These hold the "pN" names of each side's beads. A side's win is checked only once it holds
     * more than two.
     */
    private MyArrayList userBeadslist,oppositionBeadslist;

    /**
     * questionClickedN reads this to choose which useroldpos field records the placement. Only the
     * values 1, 2 and 3 record anything, and it is not changed here.
     */
    private int goticount=0;
    private String useroldpos1,useroldpos2,useroldpos3; // user's bead positions, recorded per goticount
    /**
     * timerN is cancelled when the user places a bead at pN.
     */
    private Timer timer1,timer2,timer3,timer4,timer5,timer6,timer7,timer8,timer9;
    /**
     * Each gotitimerN repeats myAnim2 on gotiN.
     */
    private Timer gotitimer3,gotitimer4,gotitimer5,gotitimer6,gotitimer7,gotitimer8,gotitimer9;
    /**
     * Period in milliseconds for every gotitimer; 1000 gives one animation start per second.
     */
    private long animduration=1000;
    /**
     * Last target passed to moveGoatToNextPositionAuto.
     */
    private String oppositionnewpos;
    /**
     * True while position pN holds a bead of either side. These are boxed Booleans that all start
     * false, so none is null when unboxed.
     */
    private Boolean postaken1 = false,postaken4 = false,postaken2 = false,postaken3 = false,postaken5 = false,postaken6 = false,postaken7 = false,postaken8 = false,postaken9 = false;
    /**
     * Chooses the branch in questionClickedN: true places an opposition bead, false a user bead.
     */
    private Boolean isAutoPlay = false;
    private Animation myAnim2;



    /**
     * Starts myAnim2 on goti3 at once and then every animduration ms until gotitimer3 is
     * cancelled. The field is overwritten on each call, so cancel any earlier gotitimer3 first;
     * otherwise the old Timer can no longer be reached.
     */
    private void setGotitimer3()
    {
        try {
            gotitimer3=new Timer();

            // With fixed-rate scheduling, runs that start late are followed by catch-up runs to
            // keep the average period.
            gotitimer3.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    // A TimerTask runs on the Timer's own thread, and views may only be touched on
                    // the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {


                            goti3.startAnimation(myAnim2);

                        }
                    });
                }
            }, 0, animduration);
        } catch (Exception e) {
            // A scheduling failure is only logged, and the bead is left without the repeating
            // animation.
            e.printStackTrace();
        }
    }
    /**
     * Same schedule as setGotitimer3, for goti4.
     */
    private void setGotitimer4()
    {
        try {
            gotitimer4=new Timer();
            gotitimer4.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {


                            goti4.startAnimation(myAnim2);

                        }
                    });
                }
            }, 0, animduration);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same schedule as setGotitimer3, for goti5.
     */
    private void setGotitimer5()
    {
        try {
            gotitimer5=new Timer();
            gotitimer5.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {


                            goti5.startAnimation(myAnim2);

                        }
                    });
                }
            }, 0, animduration);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same schedule as setGotitimer3, for goti6.
     */
    private void setGotitimer6()
    {
        try {
            gotitimer6=new Timer();
            gotitimer6.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {


                            goti6.startAnimation(myAnim2);

                        }
                    });
                }
            }, 0, animduration);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same schedule as setGotitimer3, for goti7.
     */
    private void setGotitimer7()
    {
        try {
            gotitimer7=new Timer();
            gotitimer7.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {


                            goti7.startAnimation(myAnim2);

                        }
                    });
                }
            }, 0, animduration);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same schedule as setGotitimer3, for goti8.
     */
    private void setGotitimer8()
    {
        try {
            gotitimer8=new Timer();
            gotitimer8.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {


                            goti8.startAnimation(myAnim2);

                        }
                    });
                }
            }, 0, animduration);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same schedule as setGotitimer3, for goti9.
     */
    private void setGotitimer9()
    {
        try{
            gotitimer9 =new Timer();
            gotitimer9.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            goti9.startAnimation(myAnim2);


                        }
                    });
                }
            },0,animduration);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Places a bead at p1 for whichever side isAutoPlay selects, then either hands over the turn
     * or checks for a win. postaken1, the sound and the visible bead apply to both sides.
     */
    private void questionClicked1(){


        postaken1=true;

        playGoatMoveSound();

        goti1.setVisibility(View.VISIBLE);
        if(isAutoPlay)
        {
            oppositionBeadslist.add("p1");
            goti1.setImageResource(R.mipmap.goti2);
            // The third and later opposition beads trigger the win check. Before that, the user's
            // question marks are turned back on for the next turn.
            if(oppositionBeadslist.size()>2)
                checkOppositionWinningConditions();
            else
                enableAllQuestionMarks();
        }
        else
        {
            // timer1 may still be null here. Only the user branch cancels it and hides question1.
            if(timer1!=null)
                timer1.cancel();
            userBeadslist.add("p1");
            // Cleared before GONE, because a view with a running animation keeps being drawn after
            // its visibility changes.
            question1.clearAnimation();
            question1.setVisibility(View.GONE);
            goti1.setImageResource(R.mipmap.goti);

            // Blocks further taps while the opposition moves; enableAllQuestionMarks restores them
            // after the opposition's placement.
            disableAllQuestionMarks();

            // goticount 1 to 3 records the placement in useroldpos1 to useroldpos3; any other
            // value records nothing.
            if(goticount==1)
                useroldpos1="p1";
            else if(goticount==2)
                useroldpos2="p1";
            else if(goticount==3)
                useroldpos3="p1";

            // With three or more user beads the win check runs instead of startAutoPlay.
            if(userBeadslist.size()>2)
                checkUserWinningConditions();
            else
                startAutoPlay();
        }


    }

    /**
     * Same flow as questionClicked1, for p2.
     */
    private void questionClicked2(){

        postaken2=true;

        playGoatMoveSound();

        goti2.setVisibility(View.VISIBLE);
        if(isAutoPlay)
        {
            oppositionBeadslist.add("p2");
            goti2.setImageResource(R.mipmap.goti2);
            if(oppositionBeadslist.size()>2)
                checkOppositionWinningConditions();
            else
                enableAllQuestionMarks();
        }
        else
        {

            if(timer2!=null)
                timer2.cancel();
            userBeadslist.add("p2");
            question2.clearAnimation();
            question2.setVisibility(View.GONE);
            goti2.setImageResource(R.mipmap.goti);

            disableAllQuestionMarks();

            if(goticount==1)
                useroldpos1="p2";
            else if(goticount==2)
                useroldpos2="p2";
            else if(goticount==3)
                useroldpos3="p2";

            if(userBeadslist.size()>2)
                checkUserWinningConditions();
            else
                startAutoPlay();
        }

    }

    /**
     * Same flow as questionClicked1, for p3.
     */
    private void questionClicked3(){

        postaken3=true;

        playGoatMoveSound();

        goti3.setVisibility(View.VISIBLE);
        if(isAutoPlay)
        {
            oppositionBeadslist.add("p3");
            goti3.setImageResource(R.mipmap.goti2);
            if(oppositionBeadslist.size()>2)
                checkOppositionWinningConditions();
            else
                enableAllQuestionMarks();
        }
        else
        {

            if(timer3!=null)
                timer3.cancel();
            userBeadslist.add("p3");
            question3.clearAnimation();
            question3.setVisibility(View.GONE);
            goti3.setImageResource(R.mipmap.goti);

            disableAllQuestionMarks();

            if(goticount==1)
                useroldpos1="p3";
            else if(goticount==2)
                useroldpos2="p3";
            else if(goticount==3)
                useroldpos3="p3";

            if(userBeadslist.size()>2)
                checkUserWinningConditions();
            else
                startAutoPlay();
        }


    }

    /**
     * Same flow as questionClicked1, for p4.
     */
    private void questionClicked4(){

        postaken4=true;

        playGoatMoveSound();

        goti4.setVisibility(View.VISIBLE);
        if(isAutoPlay)
        {
            oppositionBeadslist.add("p4");
            goti4.setImageResource(R.mipmap.goti2);
            if(oppositionBeadslist.size()>2)
                checkOppositionWinningConditions();
            else
                enableAllQuestionMarks();
        }
        else
        {

            if(timer4!=null)
                timer4.cancel();
            userBeadslist.add("p4");
            question4.clearAnimation();
            question4.setVisibility(View.GONE);
            goti4.setImageResource(R.mipmap.goti);

            disableAllQuestionMarks();

            if(goticount==1)
                useroldpos1="p4";
            else if(goticount==2)
                useroldpos2="p4";
            else if(goticount==3)
                useroldpos3="p4";

            if(userBeadslist.size()>2)
                checkUserWinningConditions();
            else
                startAutoPlay();
        }

    }

    /**
     * Same flow as questionClicked1, for p5.
     */
    private void questionClicked5(){

        postaken5=true;

        playGoatMoveSound();

        goti5.setVisibility(View.VISIBLE);
        if(isAutoPlay)
        {
            oppositionBeadslist.add("p5");
            goti5.setImageResource(R.mipmap.goti2);
            if(oppositionBeadslist.size()>2)
                checkOppositionWinningConditions();
            else
                enableAllQuestionMarks();
        }
        else
        {

            if(timer5!=null)
                timer5.cancel();
            userBeadslist.add("p5");
            question5.clearAnimation();
            question5.setVisibility(View.GONE);
            goti5.setImageResource(R.mipmap.goti);

            disableAllQuestionMarks();

            if(goticount==1)
                useroldpos1="p5";
            else if(goticount==2)
                useroldpos2="p5";
            else if(goticount==3)
                useroldpos3="p5";

            if(userBeadslist.size()>2)
                checkUserWinningConditions();
            else
                startAutoPlay();
        }

    }

    /**
     * Same flow as questionClicked1, for p6.
     */
    private void questionClicked6(){

        postaken6=true;

        playGoatMoveSound();

        goti6.setVisibility(View.VISIBLE);

        if(isAutoPlay)
        {
            oppositionBeadslist.add("p6");
            goti6.setImageResource(R.mipmap.goti2);
            if(oppositionBeadslist.size()>2)
                checkOppositionWinningConditions();
            else
                enableAllQuestionMarks();
        }
        else
        {

            if(timer6!=null)
                timer6.cancel();
            userBeadslist.add("p6");
            question6.clearAnimation();
            question6.setVisibility(View.GONE);
            goti6.setImageResource(R.mipmap.goti);

            disableAllQuestionMarks();

            if(goticount==1)
                useroldpos1="p6";
            else if(goticount==2)
                useroldpos2="p6";
            else if(goticount==3)
                useroldpos3="p6";

            if(userBeadslist.size()>2)
                checkUserWinningConditions();
            else
                startAutoPlay();
        }

    }

    /**
     * Same flow as questionClicked1, for p7.
     */
    private void questionClicked7(){

        postaken7=true;

        playGoatMoveSound();

        goti7.setVisibility(View.VISIBLE);

        if(isAutoPlay)
        {
            oppositionBeadslist.add("p7");
            goti7.setImageResource(R.mipmap.goti2);
            if(oppositionBeadslist.size()>2)
                checkOppositionWinningConditions();
            else
                enableAllQuestionMarks();
        }
        else
        {

            if(timer7!=null)
                timer7.cancel();
            userBeadslist.add("p7");
            question7.clearAnimation();
            question7.setVisibility(View.GONE);
            goti7.setImageResource(R.mipmap.goti);

            disableAllQuestionMarks();

            if(goticount==1)
                useroldpos1="p7";
            else if(goticount==2)
                useroldpos2="p7";
            else if(goticount==3)
                useroldpos3="p7";

            if(userBeadslist.size()>2)
                checkUserWinningConditions();
            else
                startAutoPlay();
        }

    }

    /**
     * Same flow as questionClicked1, for p8.
     */
    private void questionClicked8(){

        postaken8=true;

        playGoatMoveSound();

        goti8.setVisibility(View.VISIBLE);

        if(isAutoPlay)
        {
            oppositionBeadslist.add("p8");
            goti8.setImageResource(R.mipmap.goti2);
            if(oppositionBeadslist.size()>2)
                checkOppositionWinningConditions();
            else
                enableAllQuestionMarks();
        }
        else
        {

            if(timer8!=null)
                timer8.cancel();
            userBeadslist.add("p8");
            question8.clearAnimation();
            question8.setVisibility(View.GONE);
            goti8.setImageResource(R.mipmap.goti);

            disableAllQuestionMarks();

            if(goticount==1)
                useroldpos1="p8";
            else if(goticount==2)
                useroldpos2="p8";
            else if(goticount==3)
                useroldpos3="p8";

            if(userBeadslist.size()>2)
                checkUserWinningConditions();
            else
                startAutoPlay();
        }

    }

    /**
     * Same flow as questionClicked1, for p9.
     */
    private void questionClicked9(){

        postaken9=true;

        playGoatMoveSound();

        goti9.setVisibility(View.VISIBLE);

        if(isAutoPlay)
        {
            oppositionBeadslist.add("p9");
            goti9.setImageResource(R.mipmap.goti2);
            if(oppositionBeadslist.size()>2)
                checkOppositionWinningConditions();
            else
                enableAllQuestionMarks();
        }
        else
        {

            if(timer9!=null)
                timer9.cancel();
            userBeadslist.add("p9");
            question9.clearAnimation();
            question9.setVisibility(View.GONE);
            goti9.setImageResource(R.mipmap.goti);

            disableAllQuestionMarks();

            if(goticount==1)
                useroldpos1="p9";
            else if(goticount==2)
                useroldpos2="p9";
            else if(goticount==3)
                useroldpos3="p9";

            if(userBeadslist.size()>2)
                checkUserWinningConditions();
            else
                startAutoPlay();
        }

    }

    /**
     * Moves an opposition bead from oldpos to newPos, updating the occupancy flags, the bead list
     * and the animation. Accepted moves follow a 3 by 3 grid numbered row by row. p5 connects to
     * every other position; every other position connects to p5 and to its row and column
     * neighbours. For example, p1 goes to p2, p4 or p5, and p2 goes to p1, p3 or p5.
     */
    private void moveGoatToNextPositionAuto(String oldpos, String newPos){

        oppositionnewpos=newPos;

        // Position names are matched ignoring case, but newPos is stored in oppositionBeadslist
        // exactly as passed.
        if(oldpos.equalsIgnoreCase("p1")){

            postaken1=false;

            playGoatMoveSound();

            // newPos enters the list before the neighbour check. Only a listed neighbour of oldpos
            // also gets its postaken flag set and its animation run.
            oppositionBeadslist.add(oppositionnewpos);
            if(oppositionnewpos.equalsIgnoreCase("p2")){
                postaken2=true;
                animationfromg1tog2();
            }else if(oppositionnewpos.equalsIgnoreCase("p5")){
                postaken5=true;
                animationfromg1tog5();
            }else if(oppositionnewpos.equalsIgnoreCase("p4")){
                postaken4=true;
                animationfromg1tog4();
            }
        }else if(oldpos.equalsIgnoreCase("p2")) {

            postaken2=false;

            playGoatMoveSound();

            oppositionBeadslist.add(oppositionnewpos);
            if(oppositionnewpos.equalsIgnoreCase("p3")){
                postaken3=true;
                animationfromg2tog3();
            }else if(oppositionnewpos.equalsIgnoreCase("p5")){
                postaken5=true;
                animationfromg2tog5();
            }else if(oppositionnewpos.equalsIgnoreCase("p1")){
                postaken1=true;
                animationfromg2tog1();
            }

        } else if(oldpos.equalsIgnoreCase("p3")) {

            postaken3=false;

            playGoatMoveSound();

            oppositionBeadslist.add(oppositionnewpos);
            if(oppositionnewpos.equalsIgnoreCase("p2")){
                postaken2=true;
                animationfromg3tog2();
            }else if(oppositionnewpos.equalsIgnoreCase("p5")){
                postaken5=true;
                animationfromg3tog5();
            }else if(oppositionnewpos.equalsIgnoreCase("p6")){
                postaken6=true;
                animationfromg3tog6();
            }

        } else if(oldpos.equalsIgnoreCase("p4")) {

            postaken4=false;

            playGoatMoveSound();

            oppositionBeadslist.add(oppositionnewpos);
            if(oppositionnewpos.equalsIgnoreCase("p1")){
                postaken1=true;
                animationfromg4tog1();
            }else if(oppositionnewpos.equalsIgnoreCase("p5")){
                postaken5=true;
                animationfromg4tog5();
            }else if(oppositionnewpos.equalsIgnoreCase("p7")){
                postaken7=true;
                animationfromg4tog7();
            }

        } else if(oldpos.equalsIgnoreCase("p5")) {

            postaken5=false;

            playGoatMoveSound();

            oppositionBeadslist.add(oppositionnewpos);
            if(oppositionnewpos.equalsIgnoreCase("p1")){
                postaken1=true;
                animationfromg5tog1();
            }else if(oppositionnewpos.equalsIgnoreCase("p2")){
                postaken2=true;
                animationfromg5tog2();
            }else if(oppositionnewpos.equalsIgnoreCase("p3")){
                postaken3=true;
                animationfromg5tog3();
            }else if(oppositionnewpos.equalsIgnoreCase("p4")){
                postaken4=true;
                animationfromg5tog4();
            }else if(oppositionnewpos.equalsIgnoreCase("p6")){
                postaken6=true;
                animationfromg5tog6();
            }else if(oppositionnewpos.equalsIgnoreCase("p7")){
                postaken7=true;
                animationfromg5tog7();
            }else if(oppositionnewpos.equalsIgnoreCase("p8")){
                postaken8=true;
                animationfromg5tog8();
            }else if(oppositionnewpos.equalsIgnoreCase("p9")){
                postaken9=true;
                animationfromg5tog9();
            }

        } else if(oldpos.equalsIgnoreCase("p6")) {

            postaken6=false;

            playGoatMoveSound();

            oppositionBeadslist.add(oppositionnewpos);
            if(oppositionnewpos.equalsIgnoreCase("p3")){
                postaken3=true;
                animationfromg6tog3();
            }else if(oppositionnewpos.equalsIgnoreCase("p5")){
                postaken5=true;
                animationfromg6tog5();
            }else if(oppositionnewpos.equalsIgnoreCase("p9")){
                postaken9=true;
                animationfromg6tog9();
            }

        } else if(oldpos.equalsIgnoreCase("p7")) {

            postaken7=false;

            playGoatMoveSound();

            oppositionBeadslist.add(oppositionnewpos);
            if(oppositionnewpos.equalsIgnoreCase("p4")){
                postaken4=true;
                animationfromg7tog4();
            }else if(oppositionnewpos.equalsIgnoreCase("p5")){
                postaken5=true;
                animationfromg7tog5();
            }else if(oppositionnewpos.equalsIgnoreCase("p8")){
                postaken8=true;
                animationfromg7tog8();
            }

        } else if(oldpos.equalsIgnoreCase("p8")) {

            postaken8=false;

            playGoatMoveSound();

            oppositionBeadslist.add(oppositionnewpos);
            if(oppositionnewpos.equalsIgnoreCase("p7")){
                postaken7=true;
                animationfromg8tog7();
            }else if(oppositionnewpos.equalsIgnoreCase("p5")){
                postaken5=true;
                animationfromg8tog5();
            }else if(oppositionnewpos.equalsIgnoreCase("p9")){
                postaken9=true;
                animationfromg8tog9();
            }

        } else if(oldpos.equalsIgnoreCase("p9")) {

            postaken9=false;

            playGoatMoveSound();

            oppositionBeadslist.add(oppositionnewpos);
            if(oppositionnewpos.equalsIgnoreCase("p6")){
                postaken6=true;
                animationfromg9tog6();
            }else if(oppositionnewpos.equalsIgnoreCase("p5")){
                postaken5=true;
                animationfromg9tog5();
            }else if(oppositionnewpos.equalsIgnoreCase("p8")){
                postaken8=true;
                animationfromg9tog8();
            }

        }


        // Removed last, so during this method the list briefly holds both oldpos and newPos. This
        // line runs even when oldpos matched no branch.
        oppositionBeadslist.remove(oldpos);

    }



}

package com.calmeza.teentani.PlayerModules;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calmeza.teentani.Extras.AiWinningActivity;
import com.calmeza.teentani.Globals;
import com.calmeza.teentani.LocalizationActivity;
import com.calmeza.teentani.R;
import com.calmeza.teentani.Utils.MyArrayList;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Single-player game against the computer on a 3x3 board whose positions are named "p1" to "p9" in
 * row order, as the winning lines below show. Each side's beads are tracked as lists of those
 * position names.
 */
public class OnePlayerActivity extends LocalizationActivity implements
		MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
													// variables
	
	private ImageView question1,question2,question3,question4,question5,question6,question7,question8,question9,goti1,goti2,goti3,
					goti4,goti5,goti6,goti7,goti8,goti9;
	/**
	 * One animation instance is shared by all nine question marks and restarted on each timer
	 * tick.
	 */
	private Animation myAnim2;
	/**
	 * Each timer pulses one question mark. A null timer means that position is not animating,
	 * which lets timerfuncN create a new one.
	 */
	private Timer timer1,timer2,timer3,timer4,timer5,timer6,timer7,timer8,timer9;
	private RelativeLayout selfimageBackground,secoundimageBackground;
	private ImageView goticolor,goticolorai;
	private TextView playerturn,alphaTurn;
	/**
	 * Bead counts for the user and the AI. The AI places beads while goticountai is below 3 and
	 * moves them after that.
	 */
	private int goticount=0,goticountai=0;
	/**
	 * postakenN is true while position N is occupied. Question marks are only offered on positions
	 * where it is false.
	 */
	private Boolean postaken1=false,postaken4=false,postaken2=false,postaken3=false,postaken5=false,postaken6=false,
            postaken7=false,postaken8=false,postaken9=false,isAutoPlay=false,isWinnigActivity=false;
	private MyArrayList userBeadslist,oppositionBeadslist;
	/**
	 * Only oppsitionoldpos3 starts as ""; the other strings are null until assigned or until
	 * resetGame runs. enablegotiAnimation calls equalsIgnoreCase on usernewpos, so it must be set
	 * first.
	 */
	private String useroldpos1,useroldpos2,useroldpos3,usernewpos,oppositionnewpos,oppsitionoldpos3 ="";
    private Timer gotitimer1,gotitimer2,gotitimer3,gotitimer4,gotitimer5,gotitimer6,gotitimer7,gotitimer8,gotitimer9;

    /**
     * Hands the turn to the user during placement: shows a pulsing question mark on every free
     * position. Clears isAutoPlay so AI logic is not treated as in progress.
     */
    private void enableAllQuestionMarks(){
        isAutoPlay = false;
        myturnSound();
        alphaTurn.setVisibility(View.GONE);
        playerturn.setVisibility(View.VISIBLE);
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
     * Ends the user's choice. Cancelling and nulling each timer is needed because timerfuncN only
     * creates a timer when the field is null. clearAnimation stops a pulse already running.
     */
    private void disableAllQuestionMarks(){
        if(timer1!=null){
            timer1.cancel();
            timer1 = null;
        }
        question1.clearAnimation();
        question1.setVisibility(View.GONE);

        if(timer2!=null){
            timer2.cancel();
            timer2 = null;
        }
        question2.clearAnimation();
        question2.setVisibility(View.GONE);

        if(timer3!=null){
            timer3.cancel();
            timer3 = null;
        }
        question3.clearAnimation();
        question3.setVisibility(View.GONE);

        if(timer4!=null){
            timer4.cancel();
            timer4 = null;
        }
        question4.clearAnimation();
        question4.setVisibility(View.GONE);

        if(timer5!=null){
            timer5.cancel();
            timer5 = null;
        }

        question5.clearAnimation();
        question5.setVisibility(View.GONE);

        if(timer6!=null){
            timer6.cancel();
            timer6 = null;
        }

        question6.clearAnimation();
        question6.setVisibility(View.GONE);

        if(timer7!=null){
            timer7.cancel();
            timer7 = null;
        }

        question7.clearAnimation();
        question7.setVisibility(View.GONE);

        if(timer8!=null){
            timer8.cancel();
            timer8 = null;
        }

        question8.clearAnimation();
        question8.setVisibility(View.GONE);

        if(timer9!=null){
            timer9.cancel();
            timer9 = null;
        }

        question9.clearAnimation();
        question9.setVisibility(View.GONE);
    }

    /**
     * Pulses the user's beads that sit next to usernewpos. The centre p5 touches every position.
     * Every other position touches its row and column neighbours plus p5: p1 touches p2, p4 and
     * p5, and p2 touches p1, p3 and p5.
     */
    private void enablegotiAnimation(){

        if(usernewpos.equalsIgnoreCase("p1")){
            if(userBeadslist.contains("p2")){
                setGotitimer2();
            }
            if(userBeadslist.contains("p4")){
                setGotitimer4();
            }
            if(userBeadslist.contains("p5")){
                setGotitimer5();
            }
        }

        if(usernewpos.equalsIgnoreCase("p2")){
            if(userBeadslist.contains("p1")){

                setGotitimer1();
            }
            if(userBeadslist.contains("p3")){

                setGotitimer3();
            }
            if(userBeadslist.contains("p5")){
                setGotitimer5();
            }
        }

        if(usernewpos.equalsIgnoreCase("p3")){
            if(userBeadslist.contains("p2")){
                setGotitimer2();
            }
            if(userBeadslist.contains("p6")){
                setGotitimer6();
            }
            if(userBeadslist.contains("p5")){
                setGotitimer5();
            }
        }
        if(usernewpos.equalsIgnoreCase("p4")){
            if(userBeadslist.contains("p1")){
                setGotitimer1();
            }
            if(userBeadslist.contains("p7")){
                setGotitimer7();
            }
            if(userBeadslist.contains("p5")){
                setGotitimer5();
            }
        }

        if(usernewpos.equalsIgnoreCase("p5")){
            if(userBeadslist.contains("p1")){
                setGotitimer1();
            }
            if(userBeadslist.contains("p2")){
                setGotitimer2();
            }
            if(userBeadslist.contains("p3")){
                setGotitimer3();
            }
            if(userBeadslist.contains("p4")){
                setGotitimer4();
            }
            if(userBeadslist.contains("p6")){
                setGotitimer6();
            }
            if(userBeadslist.contains("p7")){
                setGotitimer7();
            }
            if(userBeadslist.contains("p8")){
                setGotitimer8();
            }
            if(userBeadslist.contains("p9")){
                setGotitimer9();
            }
        }

        if(usernewpos.equalsIgnoreCase("p6")){
            if(userBeadslist.contains("p3")){
                setGotitimer3();
            }
            if(userBeadslist.contains("p9")){
                setGotitimer9();
            }
            if(userBeadslist.contains("p5")){
                setGotitimer5();
            }
        }

        if(usernewpos.equalsIgnoreCase("p7")){

            if(userBeadslist.contains("p8")){
                setGotitimer8();
            }
            if(userBeadslist.contains("p4")){
                setGotitimer4();
            }
            if(userBeadslist.contains("p5")){
                setGotitimer5();
            }
        }
        if(usernewpos.equalsIgnoreCase("p8")){
            if(userBeadslist.contains("p7")){
                setGotitimer7();
            }
            if(userBeadslist.contains("p9")){
                setGotitimer9();
            }
            if(userBeadslist.contains("p5")){
                setGotitimer5();
            }
        }
        if(usernewpos.equalsIgnoreCase("p9")){
            if(userBeadslist.contains("p8")){
                setGotitimer8();
            }
            if(userBeadslist.contains("p6")){
                setGotitimer6();
            }
            if(userBeadslist.contains("p5")){
                setGotitimer5();
            }
        }
    }

    /**
     * Cancels the bead timers but leaves the fields set.
     */
    private void disableGotiTimer(){
        if(gotitimer1!=null){
            gotitimer1.cancel();
        }
        if(gotitimer2!=null){
            gotitimer2.cancel();
        }
        if(gotitimer3!=null){
            gotitimer3.cancel();
        }
        if(gotitimer4!=null){
            gotitimer4.cancel();
        }
        if(gotitimer5!=null){
            gotitimer5.cancel();
        }
        if(gotitimer6!=null){
            gotitimer6.cancel();
        }
        if(gotitimer7!=null){
            gotitimer7.cancel();
        }
        if(gotitimer8!=null){
            gotitimer8.cancel();
        }
        if(gotitimer9!=null){
            gotitimer9.cancel();
        }
    }

    /**
     * Turn handover for the moving phase. Offers only positions that are in
     * getAllgoatsMovementPositions and also free, rather than every free position.
     */
    private void getQuestionEnablingpoints(){
        // calling to get question enabling point
        isAutoPlay = false;
        myturnSound();
        alphaTurn.setVisibility(View.GONE);
        playerturn.setVisibility(View.VISIBLE);
        MyArrayList gotimovements = getAllgoatsMovementPositions();
                  if (gotimovements.contains("p1") && !postaken1) {
                      question1.setVisibility(View.VISIBLE);
                      timerfunc1();
                  }
                  if (gotimovements.contains("p2") && !postaken2) {
                      question2.setVisibility(View.VISIBLE);
                      timerfunc2();
                  }
                  if (gotimovements.contains("p3") && !postaken3) {
                      question3.setVisibility(View.VISIBLE);
                      timerfunc3();
                  }
                  if (gotimovements.contains("p4") && !postaken4) {
                      question4.setVisibility(View.VISIBLE);
                      timerfunc4();
                  }
                  if (gotimovements.contains("p5") && !postaken5) {
                      question5.setVisibility(View.VISIBLE);
                      timerfunc5();
                  }
                  if (gotimovements.contains("p6") && !postaken6) {
                      question6.setVisibility(View.VISIBLE);
                      timerfunc6();
                  }
                  if (gotimovements.contains("p7") && !postaken7) {
                      question7.setVisibility(View.VISIBLE);
                      timerfunc7();
                  }
                  if (gotimovements.contains("p8") && !postaken8) {
                      question8.setVisibility(View.VISIBLE);
                      timerfunc8();
                  }
                  if (gotimovements.contains("p9") && !postaken9) {
                      question9.setVisibility(View.VISIBLE);
                      timerfunc9();
                  }
    }

    /**
     * Checks the eight lines of the 3x3 grid: three rows, three columns and two diagonals. The
     * non-short-circuit & gives the same result as && here; all three contains calls simply run.
     * If no line is complete, play passes to the AI.
     */
    private void checkUserWinningConditions(){

        if (userBeadslist.contains("p1") & userBeadslist.contains("p2") & userBeadslist.contains("p3")) {
            winningDialog();
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p4") & userBeadslist.contains("p7")) {
            winningDialog();
        } else if (userBeadslist.contains("p7") & userBeadslist.contains("p8") & userBeadslist.contains("p9")) {
            winningDialog();
        } else if (userBeadslist.contains("p3") & userBeadslist.contains("p6") & userBeadslist.contains("p9")) {
            winningDialog();
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p5") & userBeadslist.contains("p9")) {
            winningDialog();
        } else if (userBeadslist.contains("p2") & userBeadslist.contains("p5") & userBeadslist.contains("p8")) {
            winningDialog();
        } else if (userBeadslist.contains("p3") & userBeadslist.contains("p5") & userBeadslist.contains("p7")) {
            winningDialog();
        } else if (userBeadslist.contains("p4") & userBeadslist.contains("p5") & userBeadslist.contains("p6")) {
            winningDialog();
        }else{
            startAutoPlay();
        }
    }

    /**
     * Same eight lines for the AI. If the AI has not won, the turn returns to the user.
     */
    private void checkOppositionWinningConditions(){

        if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p3")) {
            losingDialog();
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p7")) {
            losingDialog();
        } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p9")) {
            losingDialog();
        } else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p9")) {
            losingDialog();
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9")) {
            losingDialog();
        } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p8")) {
            losingDialog();
        } else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p7")) {
            losingDialog();
        } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p6")) {
            losingDialog();
        }else if(userBeadslist.size()>2){
            getQuestionEnablingpoints();
        }else{
            enableAllQuestionMarks();
            // Repeats the reset already done inside enableAllQuestionMarks.
            isAutoPlay = false;
        }
    }

    private void winningDialog(){
        // Set before the result screen opens so onResume knows the game has ended when the user
        // comes back.
        isWinnigActivity = true;
        Intent intent = new Intent(OnePlayerActivity.this, AiWinningActivity.class);
        intent.putExtra("iswinner",true);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On returning from the result screen, the activity closes unless a replay was requested.
        // A replay resets the board in place.
        if(isWinnigActivity & !Globals.isReplay){
              finish();
        }else  if (Globals.isReplay) {
            resetGame();
        }
    }

    /**
     * Same flow as winningDialog, with "iswinner" false.
     */
    private void losingDialog(){
        isWinnigActivity = true;
        Intent intent = new Intent(OnePlayerActivity.this, AiWinningActivity.class);
        intent.putExtra("iswinner",false);
        startActivity(intent);
    }

    private void resetGame() {
        // Cleared first so a later onResume does not reset the game a second time.
        Globals.isReplay = false;
        oppositionBeadslist.clear();
        userBeadslist.clear();
        goticount = 0;
        goticountai = 0;
        postaken1 = false;
        postaken4 = false;
        postaken2 = false;
        postaken3 = false;
        postaken5 = false;
        postaken6 = false;
        postaken7 = false;
        postaken8 = false;
        postaken9 = false;
        isAutoPlay = false;
        isWinnigActivity = false;
        oppsitionoldpos3 = "";
        useroldpos1 = "";
        useroldpos2 = "";
        useroldpos3 = "";
        usernewpos = "";
        oppositionnewpos = "";

            // Stops any pulse on the turn backgrounds and hides every bead view.
            secoundimageBackground.clearAnimation();
            selfimageBackground.clearAnimation();
            goti1.clearAnimation();
            goti1.setVisibility(View.GONE);

            goti2.clearAnimation();
            goti2.setVisibility(View.GONE);

            goti3.clearAnimation();
            goti3.setVisibility(View.GONE);

            goti4.clearAnimation();
            goti4.setVisibility(View.GONE);

            goti5.clearAnimation();
            goti5.setVisibility(View.GONE);

            goti6.clearAnimation();
            goti6.setVisibility(View.GONE);

            goti7.clearAnimation();
            goti7.setVisibility(View.GONE);

            goti8.clearAnimation();
            goti8.setVisibility(View.GONE);

            goti9.clearAnimation();
            goti9.setVisibility(View.GONE);

        boolean isUserStart = false;
        Random randomno = new Random();
        // nextInt(49) + 1 gives 1 to 49. The even values 2 to 48 are 24 of the 49, so the user
        // starts with probability 24/49, slightly under half.
        int id = randomno.nextInt(50-1)+1;
        if (id%2==0){
            isUserStart =true;
        }

        if (isUserStart) {
            enableAllQuestionMarks();
            alphaTurn.setVisibility(View.GONE);
            playerturn.setVisibility(View.VISIBLE);
        }else{
            // The AI starts, so no question marks may remain shown or pulsing from the previous
            // game.
            disableAllQuestionMarks();
            startAutoPlay();
        }


            // Restores the default bead images and turn backgrounds for both sides.
            selfimageBackground.setBackground(getResources().getDrawable(R.mipmap.gotibg));
            secoundimageBackground.setBackground(getResources().getDrawable(R.mipmap.goti2bg));
            goticolor.setImageResource(R.mipmap.goti);
            goticolorai.setImageResource(R.mipmap.goti2);
    }

    /**
     * Starts pulsing question1 every 2000 ms, beginning at once. Skipped if timer1 already exists,
     * so repeated calls never stack a second timer on the same view.
     */
    private void timerfunc1(){
        try{
                if(timer1==null){
                    timer1=new Timer();
                    timer1.scheduleAtFixedRate(new TimerTask() {
                          @Override
                          public void run() {
                              // TimerTask runs on the timer's background thread, and views may
                              // only be touched on the UI thread.
                              runOnUiThread(new Runnable() {
                                  @Override
                                  public void run() {
                                      question1.startAnimation(myAnim2);
                                  }
                              });
                          } }, 0,2000);
                }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same as timerfunc1, for question2.
     */
    private void timerfunc2(){
        try{
                if(timer2==null){
                    timer2=new Timer();
                    timer2.scheduleAtFixedRate(new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        question2.startAnimation(myAnim2);
                                    }
                                });
                            } }, 0,2000);
                }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same as timerfunc1, for question3.
     */
    private void timerfunc3(){
        try{
                if(timer3==null){
                    timer3=new Timer();
                    timer3.scheduleAtFixedRate(new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        question3.startAnimation(myAnim2);
                                    }
                                });
                            } }, 0,2000);
                }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same as timerfunc1, for question4.
     */
    private void timerfunc4(){
        try{
                if(timer4==null){
                    timer4=new Timer();
                    timer4.scheduleAtFixedRate(new TimerTask() {
                              @Override
                              public void run() {
                                  runOnUiThread(new Runnable() {
                                      @Override
                                      public void run() {
                                          question4.startAnimation(myAnim2);
                                      }
                                  });
                              } }, 0,2000);
                }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same as timerfunc1, for question5.
     */
    private void timerfunc5(){
        try{
                if(timer5==null){
                    timer5=new Timer();
                    timer5.scheduleAtFixedRate(new TimerTask() {
                              @Override
                              public void run() {
                                  runOnUiThread(new Runnable() {
                                      @Override
                                      public void run() {
                                          question5.startAnimation(myAnim2);
                                      }
                                  });
                              } }, 0,2000);
                }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same as timerfunc1, for question6.
     */
    private void timerfunc6(){
        try{
                if(timer6==null){
                    timer6=new Timer();
                    timer6.scheduleAtFixedRate(new TimerTask() {
                             @Override
                             public void run() {
                                 runOnUiThread(new Runnable() {
                                     @Override
                                     public void run() {
                                         question6.startAnimation(myAnim2);
                                     }
                                 });
                             } }, 0,2000);
                }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same as timerfunc1, for question7.
     */
    private void timerfunc7(){
        try{
                if(timer7==null){
                    timer7=new Timer();
                    timer7.scheduleAtFixedRate(new TimerTask() {
                           @Override
                           public void run() {
                               runOnUiThread(new Runnable() {
                                   @Override
                                   public void run() {
                                       question7.startAnimation(myAnim2);
                                   }
                               });
                           } }, 0,2000);
                }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same as timerfunc1, for question8.
     */
    private void timerfunc8(){
        try{
                if(timer8==null){
                    timer8=new Timer();
                    timer8.scheduleAtFixedRate(new TimerTask() {
                             @Override
                             public void run() {
                                 runOnUiThread(new Runnable() {
                                     @Override
                                     public void run() {
                                         question8.startAnimation(myAnim2);
                                     }
                                 });
                             }
                         }, 0,2000);
                }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same as timerfunc1, for question9.
     */
    private void timerfunc9(){
        try{
                if(timer9==null){
                    timer9=new Timer();
                    timer9.scheduleAtFixedRate(new TimerTask() {
                             @Override
                             public void run() {
                                 runOnUiThread(new Runnable() {
                                     @Override
                                     public void run() {
                                         question9.startAnimation(myAnim2);
                                     }
                                 });
                             }
                         }, 0,2000);
                }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Hands the turn to the AI. The turn indicators change at once, but the AI acts only after a
     * random delay.
     */
    private void startAutoPlay(){
        // setting turn to system and playing sound
        oppturnSound();

        //generating random number to control delay between user's turn and system's turn
        Random r = new Random();
        // Delay ranges from 2000 to 4999 ms: nextInt(3000) gives 0 to 2999, plus 2000.
        int i1 = r.nextInt(3000) + 2000;

        // Changing text indicators
        alphaTurn.setVisibility(View.VISIBLE);
        playerturn.setVisibility(View.GONE);

        //delaying ai letting user to enjoy the game
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // isAutoPlay becomes true only when the AI actually acts, not during the waiting
                // delay.
                isAutoPlay = true;
                // Fewer than three AI beads on the board means the AI places a new bead. Otherwise
                // it moves an existing one.
                if(goticountai<3){
                    AutoGoatonQuestion();
                }else{
                    AutoGoatMove();
                }
            }
        }, i1);
    }
}

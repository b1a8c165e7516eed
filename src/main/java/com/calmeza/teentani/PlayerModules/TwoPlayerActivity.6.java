package com.calmeza.teentani.PlayerModules;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import com.google.firebase.firestore.ListenerRegistration;
import com.calmeza.teentani.Globals;
import com.calmeza.teentani.LocalizationActivity;
import com.calmeza.teentani.R;
import com.calmeza.teentani.Utils.MyPlayer;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Two-player board screen. Pieces move between nine cell views by animating the source, then
 * swapping which view is visible after a fixed delay.
 */
public class TwoPlayerActivity extends LocalizationActivity {

    /**
     * One view per cell. A move hides the source view and shows the destination view. The only
     * links with a move method are the eight ring pairs (1-2, 2-3, 3-6, 6-9, 9-8, 8-7, 7-4, 4-1)
     * and cell 5 with cells 1, 2 and 3.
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
     * Each animation belongs to one direction of one move. Animations 1 to 8 walk the ring
     * 1→2→3→6→9→8→7→4→1, and 9 to 16 walk the same ring backwards. Animations 17 to 22 are 1→5,
     * 5→1, 2→5, 5→2, 3→5 and 5→3.
     */
    private Animation animation1;
    private Animation animation2;
    private Animation animation3;
    private Animation animation4;
    private Animation animation5;
    private Animation animation6;
    private Animation animation7;
    private Animation animation8;
    private Animation animation9;
    private Animation animation10;
    private Animation animation11;
    private Animation animation12;
    private Animation animation13;
    private Animation animation14;
    private Animation animation15;
    private Animation animation16;
    private Animation animation17;
    private Animation animation18;
    private Animation animation19;
    private Animation animation20;
    private Animation animation21;
    private Animation animation22;

    /**
     * The swap waits this fixed time, not for the animation to end. An animation longer than 1000
     * ms is cut off when the source is hidden. A shorter one leaves the piece sitting at its end
     * point until the 1000 ms pass.
     */
    private long animduration=1000;
    private long timerDuration=1000;

    /**
     * Only cells 7, 8 and 9 have repeating timers. Each one holds its own background thread until
     * it is cancelled.
     */
    private Timer gotitimer7;
    private Timer gotitimer8;
    private Timer gotitimer9;

    private Animation myAnim2;

    ListenerRegistration listenerRegistration;

    /**
     * This is a boxed Boolean. Assigning null would make the `if (isSecondPlayer)` checks throw
     * NullPointerException on unboxing.
     */
    private Boolean isSecondPlayer=false;

    /**
     * Each call creates a new Timer and overwrites gotitimer7. Only the newest timer can be
     * reached through the field, so cancel the old one before calling this again.
     */
    private void setGotitimer7(){
        // scheduleAtFixedRate throws if timerDuration is 0 or negative, or if the timer was
        // already cancelled. Such an exception is only printed, and the cell then does not
        // animate.
        try{
            gotitimer7 = new Timer();
            // TimerTask runs on the Timer's own background thread, so the view call has to go
            // through runOnUiThread. Fixed-rate scheduling starts at once (delay 0), then fires
            // every timerDuration ms. After a stall it runs the missed ticks back to back, each
            // restarting myAnim2 from its start.
            gotitimer7.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    TwoPlayerActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            goti7.startAnimation(myAnim2);
                        }
                    });
                }
            }, 0, timerDuration);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Same pattern as setGotitimer7, driving goti8 with the shared myAnim2.
     */
    private void setGotitimer8(){
        try{
            gotitimer8 = new Timer();
            gotitimer8.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    TwoPlayerActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            goti8.startAnimation(myAnim2);
                        }
                    });
                }
            }, 0, timerDuration);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Same pattern as setGotitimer7, driving goti9 with the shared myAnim2.
     */
    private void setGotitimer9(){
        try{
            gotitimer9 = new Timer();
            gotitimer9.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    TwoPlayerActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            goti9.startAnimation(myAnim2);
                        }
                    });
                }
            }, 0, timerDuration);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This flag is set on every destroy, including one caused by a configuration change.
        Globals.showAd=true;

        // The registration is null if no listener was ever attached. Removing it stops Firestore
        // callbacks from arriving after the activity is gone.
        if(listenerRegistration!=null)
            listenerRegistration.remove();
    }
    /**
     * This is also a boxed Boolean. A null here makes every sound helper throw instead of staying
     * silent.
     */
    Boolean soundEnabled=true;

    /**
     * Each sound helper plays its named sound through a new MyPlayer, and only while soundEnabled
     * is true.
     */
    private void playGoatMoveSound(){
        if(soundEnabled){
            new MyPlayer().PlayMusic(TwoPlayerActivity.this,"arrange_cards");
        }
    }

    private void oppturnSound(){
        if(soundEnabled){
            new MyPlayer().PlayMusic(TwoPlayerActivity.this,"opp_turn");
        }
    }
    private void myturnSound(){
        if(soundEnabled){
            new MyPlayer().PlayMusic(TwoPlayerActivity.this,"my_turn");
        }
    }
    private void clickSound(){
        if(soundEnabled){
            new MyPlayer().PlayMusic(TwoPlayerActivity.this,"click");
        }
    }

    /**
     * Moves the piece from cell 1 to cell 2. The piece uses the second player's image when
     * isSecondPlayer is set, and the first player's image otherwise.
     */
    private void animationfromg1tog2(){
        goti1.startAnimation(animation1);
        // A Handler built with no arguments posts to the calling thread's Looper. So this method
        // must be called on the UI thread: the callback touches views, and a thread with no Looper
        // makes this constructor throw.
        new Handler().postDelayed(new Runnable() {
            public void run() {

                // The animation is cleared before the view is hidden. A transformation kept after
                // the animation ends would otherwise still apply when this cell is made visible
                // again by a later move.
                goti1.clearAnimation();
                goti1.setVisibility(View.GONE);
                goti2.setVisibility(View.VISIBLE);
                // isSecondPlayer is read when the delayed callback runs, not when the move starts.
                // If it changes within those animduration milliseconds, the destination gets the
                // other player's image and the other side's winning check runs.
                if (isSecondPlayer) {
                    goti2.setImageResource(R.mipmap.goti2);
                    // The winning check runs only after the destination cell is visible and has
                    // its image, so it always sees the board with the move done.
                    checkOppositionWinningConditions();
                } else {
                    goti2.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }
        }, animduration);
    }

    private void animationfromg2tog3(){
        goti2.startAnimation(animation2);
        new Handler().postDelayed(new Runnable() {
            public void run() {

                goti2.clearAnimation();
                goti2.setVisibility(View.GONE);
                goti3.setVisibility(View.VISIBLE);
                if (isSecondPlayer) {
                    goti3.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti3.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }
        }, animduration);
    }

    private void animationfromg3tog6(){
        goti3.startAnimation(animation3);
        new Handler().postDelayed(new Runnable() {
            public void run() {

                goti3.clearAnimation();
                goti3.setVisibility(View.GONE);
                goti6.setVisibility(View.VISIBLE);
                if (isSecondPlayer) {
                    goti6.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti6.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }
        }, animduration);
    }

    private void animationfromg6tog9(){
        goti6.startAnimation(animation4);
        new Handler().postDelayed(new Runnable() {
            public void run() {

                goti6.clearAnimation();
                goti6.setVisibility(View.GONE);
                goti9.setVisibility(View.VISIBLE);
                if (isSecondPlayer) {
                    goti9.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti9.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }
        }, animduration);
    }

    private void animationfromg9tog8(){
        goti9.startAnimation(animation5);
        new Handler().postDelayed(new Runnable() {
            public void run() {

                goti9.clearAnimation();
                goti9.setVisibility(View.GONE);
                goti8.setVisibility(View.VISIBLE);
                if (isSecondPlayer) {
                    goti8.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti8.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }
        }, animduration);
    }

    private void animationfromg8tog7(){
        goti8.startAnimation(animation6);
        new Handler().postDelayed(new Runnable() {
            public void run() {

                goti8.clearAnimation();
                goti8.setVisibility(View.GONE);
                goti7.setVisibility(View.VISIBLE);
                if (isSecondPlayer) {
                    goti7.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti7.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }
        }, animduration);
    }

    private void animationfromg7tog4(){
        goti7.startAnimation(animation7);
        new Handler().postDelayed(new Runnable() {
            public void run() {

                goti7.clearAnimation();
                goti7.setVisibility(View.GONE);
                goti4.setVisibility(View.VISIBLE);
                if (isSecondPlayer) {
                    goti4.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti4.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }
        }, animduration);
    }

    private void animationfromg4tog1(){
        goti4.startAnimation(animation8);
        new Handler().postDelayed(new Runnable() {
            public void run() {

                goti4.clearAnimation();
                goti4.setVisibility(View.GONE);
                goti1.setVisibility(View.VISIBLE);
                if (isSecondPlayer) {
                    goti1.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti1.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }
        }, animduration);
    }

    /**
     * This is the reverse of animationfromg4tog1. It has its own animation (animation9) because
     * the path runs the opposite way.
     */
    private void animationfromg1tog4(){
        goti1.startAnimation(animation9);
        new Handler().postDelayed(new Runnable() {
            public void run() {

                goti1.clearAnimation();
                goti1.setVisibility(View.GONE);
                goti4.setVisibility(View.VISIBLE);
                if (isSecondPlayer) {
                    goti4.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti4.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }
        }, animduration);
    }

    private void animationfromg4tog7(){
        goti4.startAnimation(animation10);
        new Handler().postDelayed(new Runnable() {
            public void run() {

                goti4.clearAnimation();
                goti4.setVisibility(View.GONE);
                goti7.setVisibility(View.VISIBLE);
                if (isSecondPlayer) {
                    goti7.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti7.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }
        }, animduration);
    }

    private void animationfromg7tog8(){
        goti7.startAnimation(animation11);
        new Handler().postDelayed(new Runnable() {
            public void run() {

                goti7.clearAnimation();
                goti7.setVisibility(View.GONE);
                goti8.setVisibility(View.VISIBLE);
                if (isSecondPlayer) {
                    goti8.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti8.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }
        }, animduration);
    }

    private void animationfromg8tog9(){
        goti8.startAnimation(animation12);
        new Handler().postDelayed(new Runnable() {
            public void run() {

                goti8.clearAnimation();
                goti8.setVisibility(View.GONE);
                goti9.setVisibility(View.VISIBLE);
                if (isSecondPlayer) {
                    goti9.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti9.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }
        }, animduration);
    }

    private void animationfromg9tog6(){
        goti9.startAnimation(animation13);
        new Handler().postDelayed(new Runnable() {
            public void run() {

                goti9.clearAnimation();
                goti9.setVisibility(View.GONE);
                goti6.setVisibility(View.VISIBLE);
                if (isSecondPlayer) {
                    goti6.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti6.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }
        }, animduration);
    }

    private void animationfromg6tog3(){
        goti6.startAnimation(animation14);
        new Handler().postDelayed(new Runnable() {
            public void run() {

                goti6.clearAnimation();
                goti6.setVisibility(View.GONE);
                goti3.setVisibility(View.VISIBLE);
                if (isSecondPlayer) {
                    goti3.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti3.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }
        }, animduration);
    }

    private void animationfromg3tog2(){
        goti3.startAnimation(animation15);
        new Handler().postDelayed(new Runnable() {
            public void run() {

                goti3.clearAnimation();
                goti3.setVisibility(View.GONE);
                goti2.setVisibility(View.VISIBLE);
                if (isSecondPlayer) {
                    goti2.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti2.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }
        }, animduration);
    }

    private void animationfromg2tog1(){
        goti2.startAnimation(animation16);
        new Handler().postDelayed(new Runnable() {
            public void run() {

                goti2.clearAnimation();
                goti2.setVisibility(View.GONE);
                goti1.setVisibility(View.VISIBLE);
                if (isSecondPlayer) {
                    goti1.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti1.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }
        }, animduration);
    }

    /**
     * The centre links exist only from cells 1, 2 and 3. Any other cell-to-5 move has no method
     * here.
     */
    private void animationfromg1tog5(){
        goti1.startAnimation(animation17);
        new Handler().postDelayed(new Runnable() {
            public void run() {

                goti1.clearAnimation();
                goti1.setVisibility(View.GONE);
                goti5.setVisibility(View.VISIBLE);
                if (isSecondPlayer) {
                    goti5.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti5.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }
        }, animduration);
    }

    private void animationfromg5tog1(){
        goti5.startAnimation(animation18);
        new Handler().postDelayed(new Runnable() {
            public void run() {

                goti5.clearAnimation();
                goti5.setVisibility(View.GONE);
                goti1.setVisibility(View.VISIBLE);
                if (isSecondPlayer) {
                    goti1.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti1.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }
        }, animduration);
    }

    private void animationfromg2tog5(){
        goti2.startAnimation(animation19);
        new Handler().postDelayed(new Runnable() {
            public void run() {

                goti2.clearAnimation();
                goti2.setVisibility(View.GONE);
                goti5.setVisibility(View.VISIBLE);
                if (isSecondPlayer) {
                    goti5.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti5.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }
        }, animduration);
    }

    private void animationfromg5tog2(){
        goti5.startAnimation(animation20);
        new Handler().postDelayed(new Runnable() {
            public void run() {

                goti5.clearAnimation();
                goti5.setVisibility(View.GONE);
                goti2.setVisibility(View.VISIBLE);
                if (isSecondPlayer) {
                    goti2.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti2.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }
        }, animduration);
    }

    private void animationfromg3tog5(){
        goti3.startAnimation(animation21);
        new Handler().postDelayed(new Runnable() {
            public void run() {

                goti3.clearAnimation();
                goti3.setVisibility(View.GONE);
                goti5.setVisibility(View.VISIBLE);
                if (isSecondPlayer) {
                    goti5.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti5.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }
        }, animduration);
    }

    private void animationfromg5tog3(){
        goti5.startAnimation(animation22);
        new Handler().postDelayed(new Runnable() {
            public void run() {

                goti5.clearAnimation();
                goti5.setVisibility(View.GONE);
                goti3.setVisibility(View.VISIBLE);
                if (isSecondPlayer) {
                    goti3.setImageResource(R.mipmap.goti2);
                    checkOppositionWinningConditions();
                } else {
                    goti3.setImageResource(R.mipmap.goti);
                    checkUserWinningConditions();
                }
            }
        }, animduration);
    }



}

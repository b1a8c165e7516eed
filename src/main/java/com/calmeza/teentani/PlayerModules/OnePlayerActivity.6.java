package com.calmeza.teentani.PlayerModules;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.google.firebase.firestore.ListenerRegistration;
import com.calmeza.teentani.Globals;
import com.calmeza.teentani.LocalizationActivity;
import com.calmeza.teentani.R;
import com.calmeza.teentani.Utils.MyArrayList;
import com.calmeza.teentani.Utils.MyPlayer;

import java.util.Random;
import java.util.Timer;

public class OnePlayerActivity extends LocalizationActivity implements MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
    AlertDialog alertDialog;
    AlertDialog alertDialogSecondary;
    private ImageView goti1, goti2, goti3, goti4, goti5, goti6, goti7, goti8, goti9;
    private Boolean issound = true;
    /**
     * One flag per board spot p1 to p9. A move clears the flag of the spot left and sets the flag
     * of the spot reached.
     */
    private Boolean postaken1=false , postaken4=false, postaken2=false, postaken3=false , postaken5=false, postaken6=false, postaken7=false , postaken8=false, postaken9=false;
    /**
     * One animation per directed move. The eight ring links plus the eight links to p5, each in
     * both directions, give 16 × 2 = 32.
     */
    private Animation animation1 , animation2 , animation3 , animation4 , animation5 , animation6 , animation7 , animation8 , animation9 , animation10 ,
            animation11 , animation12 , animation13 , animation14 , animation15 , animation16, animation17, animation18, animation19 , animation20 , animation21 ,
            animation22 , animation23 , animation24 , animation25 , animation26 , animation27 , animation28 , animation29 , animation30 , animation31 , animation32;;
    private RelativeLayout selfimageBackground , secoundimageBackground;
    private Timer boxTimer;
    ListenerRegistration firestoreListener;

    /**
     * Both lists hold spot names "p1" to "p9", not view references.
     */
    private MyArrayList userBeadslist , oppositionBeadslist ;
    private String  oppositionnewpos;

    // Picks a random opposition bead and a random target position, retrying until the move is legal.
    private void GoatsRandomPlacements() {
        Random rand = new Random();
        // Index 0 to 2 only, so the opposition list must hold exactly three entries at indices 0
        // to 2 whenever this runs.
        int randomnumberCoat = rand.nextInt(3);
        String oppositionbead = oppositionBeadslist.get(randomnumberCoat);
        // Only targets in the returned list are accepted below, so this list defines which moves
        // are legal for the chosen bead.
        MyArrayList oppcanmove = checkifGoatcanMove(oppositionbead);
        // Gives 1 to 9, which maps onto the spot names "p1" to "p9".
        int randomnumber = rand.nextInt(9) + 1;
        oppositionnewpos = "p" + randomnumber;
        // The first condition requires an adjacent spot. The other two reject a spot held by
        // either side. The single & evaluates all three, which changes nothing here because
        // contains has no side effect.
        if (oppcanmove.contains(oppositionnewpos) & !oppositionBeadslist.contains(oppositionnewpos) & !userBeadslist.contains(oppositionnewpos)) {

        } else {
            // Each retry draws both the bead and the target again. It recurses until some bead
            // draws a free, allowed spot.
            GoatsRandomPlacements();
            return;
        }
        // Each branch lists the targets it animates. A target outside a branch's list is still
        // added to the list below, but no flag is set and no animation plays.
        if (oppositionbead.equalsIgnoreCase("p1")) {
            postaken1 = false;
            playGoatMoveSound();
            // Added before the old spot is removed at the end. For a moment the list holds four
            // entries.
            oppositionBeadslist.add(oppositionnewpos);
            if (oppositionnewpos.equalsIgnoreCase("p2")) {
                postaken2 = true;
                animationfromg1tog2();
            } else if (oppositionnewpos.equalsIgnoreCase("p5")) {
                postaken5 = true;
                animationfromg1tog5();
            } else if (oppositionnewpos.equalsIgnoreCase("p4")) {
                postaken4 = true;
                animationfromg1tog4();
            }
        } else if (oppositionbead.equalsIgnoreCase("p2")) {

            postaken2 = false;
            playGoatMoveSound();
            oppositionBeadslist.add(oppositionnewpos);
            if (oppositionnewpos.equalsIgnoreCase("p3")) {
                postaken3 = true;
                animationfromg2tog3();
            } else if (oppositionnewpos.equalsIgnoreCase("p5")) {
                postaken5 = true;
                animationfromg2tog5();
            } else if (oppositionnewpos.equalsIgnoreCase("p1")) {
                postaken1 = true;
                animationfromg2tog1();
            }

        } else if (oppositionbead.equalsIgnoreCase("p3")) {
            postaken3 = false;
            playGoatMoveSound();
            oppositionBeadslist.add(oppositionnewpos);
            if (oppositionnewpos.equalsIgnoreCase("p2")) {
                postaken2 = true;
                animationfromg3tog2();
            } else if (oppositionnewpos.equalsIgnoreCase("p5")) {
                postaken5 = true;
                animationfromg3tog5();
            } else if (oppositionnewpos.equalsIgnoreCase("p6")) {
                postaken6 = true;
                animationfromg3tog6();
            }

        } else if (oppositionbead.equalsIgnoreCase("p4")) {
            postaken4 = false;
            playGoatMoveSound();
            oppositionBeadslist.add(oppositionnewpos);
            if (oppositionnewpos.equalsIgnoreCase("p1")) {
                postaken1 = true;
                animationfromg4tog1();
            } else if (oppositionnewpos.equalsIgnoreCase("p5")) {
                postaken5 = true;
                animationfromg4tog5();
            } else if (oppositionnewpos.equalsIgnoreCase("p7")) {
                postaken7 = true;
                animationfromg4tog7();
            }
        } else if (oppositionbead.equalsIgnoreCase("p5")) {
            postaken5 = false;
            playGoatMoveSound();
            oppositionBeadslist.add(oppositionnewpos);
            if (oppositionnewpos.equalsIgnoreCase("p1")) {
                postaken1 = true;
                animationfromg5tog1();
            } else if (oppositionnewpos.equalsIgnoreCase("p2")) {
                postaken2 = true;
                animationfromg5tog2();
            } else if (oppositionnewpos.equalsIgnoreCase("p3")) {
                postaken3 = true;
                animationfromg5tog3();
            } else if (oppositionnewpos.equalsIgnoreCase("p4")) {
                postaken4 = true;
                animationfromg5tog4();
            } else if (oppositionnewpos.equalsIgnoreCase("p6")) {
                postaken6 = true;
                animationfromg5tog6();
            } else if (oppositionnewpos.equalsIgnoreCase("p7")) {
                postaken7 = true;
                animationfromg5tog7();
            } else if (oppositionnewpos.equalsIgnoreCase("p8")) {
                postaken8 = true;
                animationfromg5tog8();
            } else if (oppositionnewpos.equalsIgnoreCase("p9")) {
                postaken9 = true;
                animationfromg5tog9();
            }

        } else if (oppositionbead.equalsIgnoreCase("p6")) {
            postaken6 = false;
            playGoatMoveSound();
            oppositionBeadslist.add(oppositionnewpos);
            if (oppositionnewpos.equalsIgnoreCase("p3")) {
                postaken3 = true;
                animationfromg6tog3();
            } else if (oppositionnewpos.equalsIgnoreCase("p5")) {
                postaken5 = true;
                animationfromg6tog5();
            } else if (oppositionnewpos.equalsIgnoreCase("p9")) {
                postaken9 = true;
                animationfromg6tog9();
            }

        } else if (oppositionbead.equalsIgnoreCase("p7")) {
            postaken7 = false;
            playGoatMoveSound();
            oppositionBeadslist.add(oppositionnewpos);
            if (oppositionnewpos.equalsIgnoreCase("p4")) {
                postaken4 = true;
                animationfromg7tog4();
            } else if (oppositionnewpos.equalsIgnoreCase("p5")) {
                postaken5 = true;
                animationfromg7tog5();
            } else if (oppositionnewpos.equalsIgnoreCase("p8")) {
                postaken8 = true;
                animationfromg7tog8();
            }
        } else if (oppositionbead.equalsIgnoreCase("p8")) {
            postaken8 = false;
            playGoatMoveSound();
            oppositionBeadslist.add(oppositionnewpos);
            if (oppositionnewpos.equalsIgnoreCase("p7")) {
                postaken7 = true;
                animationfromg8tog7();
            } else if (oppositionnewpos.equalsIgnoreCase("p5")) {
                postaken5 = true;
                animationfromg8tog5();
            } else if (oppositionnewpos.equalsIgnoreCase("p9")) {
                postaken9 = true;
                animationfromg8tog9();
            }

        } else if (oppositionbead.equalsIgnoreCase("p9")) {
            postaken9 = false;
            playGoatMoveSound();
            oppositionBeadslist.add(oppositionnewpos);
            if (oppositionnewpos.equalsIgnoreCase("p6")) {
                postaken6 = true;
                animationfromg9tog6();
            } else if (oppositionnewpos.equalsIgnoreCase("p5")) {
                postaken5 = true;
                animationfromg9tog5();
            } else if (oppositionnewpos.equalsIgnoreCase("p8")) {
                postaken8 = true;
                animationfromg9tog8();
            }

        }

        // Removal is by value. The new spot was checked to be absent from the list, so it never
        // equals the bead's old spot and survives this call. The list is back to three entries, as
        // the next index draw needs.
        oppositionBeadslist.remove(oppositionbead);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set before any cleanup, so it is set even if a later step throws.
        Globals.showAd = true;

        // Dismissed here so no dialog outlives the activity's window.
        if (alertDialogSecondary != null) {
            alertDialogSecondary.dismiss();
            alertDialogSecondary = null;
        }
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
        // Stops snapshot callbacks from reaching views of a destroyed activity.
        if (firestoreListener != null) {
            firestoreListener.remove();
        }
        // Cancelling stops future runs. A task already running is not interrupted.
        if (boxTimer != null) {
            boxTimer.cancel();
        }
    }
    private void playGoatMoveSound() {
        if (issound) {
            MyPlayer myPlayer = new MyPlayer();
            myPlayer.PlayMusic(OnePlayerActivity.this, "arrange_cards");
        }
    }
    private void oppturnSound() {

        // The glow moves to the opponent's side even when sound is off. Only the audio depends on
        // issound.
        secoundimageBackground.setBackground(getResources().getDrawable(R.mipmap.goti2bgglow));
        selfimageBackground.setBackground(getResources().getDrawable(R.mipmap.gotibg));


        if (issound) {
            MyPlayer myPlayer = new MyPlayer();
            myPlayer.PlayMusic(OnePlayerActivity.this, "opp_turn");
        }
    }
    @Override
    public void onPrepared(MediaPlayer mp) {
        // Prepare-complete callback for a MediaPlayer this activity is registered on. Playback
        // begins only once preparation has finished.
        mp.start();
    }
    private void myturnSound() {
        // Mirror of oppturnSound: the glow returns to the player's own side.
        secoundimageBackground.setBackground(getResources().getDrawable(R.mipmap.goti2bg));
        selfimageBackground.setBackground(getResources().getDrawable(R.mipmap.gotibgglow));
        if (issound) {
            MyPlayer myPlayer = new MyPlayer();
            myPlayer.PlayMusic(OnePlayerActivity.this, "my_turn");
        }
    }
    private void clickSound() {
        if (issound) {
            MyPlayer myPlayer = new MyPlayer();
            myPlayer.PlayMusic(OnePlayerActivity.this, "click");
        }
    }
    /**
     * Naming rule for all the methods below: animationfromgXtogY plays on view gotiX, the view
     * fixed at spot X. Each pair of directions uses two separate animations, for example 1 and 9
     * for p1 to p2 and p1 to p4.
     */
    private void animationfromg1tog2() {
        goti1.startAnimation(animation1);
    }

    private void animationfromg2tog3() {
        goti2.startAnimation(animation2);

    }

    private void animationfromg3tog6() {
        goti3.startAnimation(animation3);

    }

    private void animationfromg6tog9() {
        goti6.startAnimation(animation4);

    }

    private void animationfromg9tog8() {
        goti9.startAnimation(animation5);

    }

    private void animationfromg8tog7() {
        goti8.startAnimation(animation6);

    }

    private void animationfromg7tog4() {
        goti7.startAnimation(animation7);

    }

    private void animationfromg4tog1() {
        goti4.startAnimation(animation8);

    }

    private void animationfromg1tog4() {

        goti1.startAnimation(animation9);

    }

    private void animationfromg4tog7() {
        goti4.startAnimation(animation10);

    }

    private void animationfromg7tog8() {
        goti7.startAnimation(animation11);

    }

    private void animationfromg8tog9() {
        goti8.startAnimation(animation12);

    }

    private void animationfromg9tog6() {
        goti9.startAnimation(animation13);

    }

    private void animationfromg6tog3() {
        goti6.startAnimation(animation14);

    }

    private void animationfromg3tog2() {
        goti3.startAnimation(animation15);

    }

    private void animationfromg2tog1() {
        goti2.startAnimation(animation16);

    }

    private void animationfromg1tog5() {
        goti1.startAnimation(animation17);

    }

    private void animationfromg5tog1() {

        // Every move out of p5 plays on goti5, using animations 18 to 32 in even steps.
        goti5.startAnimation(animation18);

    }

    private void animationfromg2tog5() {
        goti2.startAnimation(animation19);
    }

    private void animationfromg5tog2() {
        goti5.startAnimation(animation20);

    }

    private void animationfromg3tog5() {

        goti3.startAnimation(animation21);

    }

    private void animationfromg5tog3() {
        goti5.startAnimation(animation22);

    }

    private void animationfromg6tog5() {

        goti6.startAnimation(animation23);


    }

    private void animationfromg5tog6() {

        goti5.startAnimation(animation24);


    }

    private void animationfromg9tog5() {
        goti9.startAnimation(animation25);
    }

    private void animationfromg5tog9() {
        goti5.startAnimation(animation26);
    }

    private void animationfromg8tog5() {
        goti8.startAnimation(animation27);
    }

    private void animationfromg5tog8() {
        goti5.startAnimation(animation28);
    }

    private void animationfromg7tog5() {
        goti7.startAnimation(animation29);
    }

    private void animationfromg5tog7() {
        goti5.startAnimation(animation30);
    }

    private void animationfromg4tog5() {
        goti4.startAnimation(animation31);
    }

    private void animationfromg5tog4() {
        goti5.startAnimation(animation32);
    }
}

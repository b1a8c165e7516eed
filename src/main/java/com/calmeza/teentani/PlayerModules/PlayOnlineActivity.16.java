package com.calmeza.teentani.PlayerModules;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.calmeza.teentani.ChatUtils.ChatContract;
import com.calmeza.teentani.Globals;
import com.calmeza.teentani.LocalizationActivity;
import com.calmeza.teentani.R;
import com.calmeza.teentani.Utils.MyArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class PlayOnlineActivity extends LocalizationActivity implements ChatContract.View {
    private ValueEventListener valueEventListener;
    private DatabaseReference databaseReference;

    private Animation myAnim;


    private Timer oppTimer, arrowtimer, boxTimer, matchTimer, delayTimer, delayTimer2, delayTimer3;

    private MyArrayList oppositionBeadslist;


    private long levelString2, gameswonString2, totalearningString2, coins2, winstreakString2;
    private String playeridString2, winrateString2, signatureString2, imgUrlopp, country2, playerTwoName;

    private FirebaseFirestore db;

    private String userid, oppositionId;
    private ListenerRegistration listenerRegistration, datalistener, datalistener2;

    /**
     * These flags are boxed Booleans, so they start as false to keep the unboxing in if tests from
     * throwing.
     */
    private Boolean isRejected = false;
    private Boolean isMute = false;
    private Boolean isGameBuddy = false;

    private Boolean isBotPlaying = false;

    private Boolean isFacebookUser = false;
    private Boolean isFacebookopp = false;

    //***************************** Opponent Player View ************************************
    //**************************************************************************************

    private void showprofiledialogOpp() {
        try {
            final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            View dialogView = getLayoutInflater().inflate(R.layout.profile_dialogopp, null);

            final ImageView crossimage = (ImageView) dialogView.findViewById(R.id.crossimage);
            final ImageView countryflag = (ImageView) dialogView.findViewById(R.id.countryflag);
            final ImageView profile = (ImageView) dialogView.findViewById(R.id.profile);
            final TextView countrytext = (TextView) dialogView.findViewById(R.id.countrytext);
            final TextView username = (TextView) dialogView.findViewById(R.id.usernameTextView);

            final TextView tlevel = (TextView) dialogView.findViewById(R.id.level);
            final TextView tsignature = (TextView) dialogView.findViewById(R.id.signature);
            final TextView ttotalearning = (TextView) dialogView.findViewById(R.id.totalearning);
            final TextView tgold = (TextView) dialogView.findViewById(R.id.currentgold);

            final TextView tPlayerId = (TextView) dialogView.findViewById(R.id.playerid);
            final TextView tgameswon = (TextView) dialogView.findViewById(R.id.gameswon);
            final TextView tWinrate = (TextView) dialogView.findViewById(R.id.winrate);
            final TextView twinstreak = (TextView) dialogView.findViewById(R.id.winstreak);
            final TextView trank = (TextView) dialogView.findViewById(R.id.rankText);
            final TextView tmutetext = (TextView) dialogView.findViewById(R.id.muteText);

            final RelativeLayout mute = (RelativeLayout) dialogView.findViewById(R.id.mutebtn);
            final ImageView addfriend = (ImageView) dialogView.findViewById(R.id.addfriend);
            final TextView gamebuddy = (TextView) dialogView.findViewById(R.id.gamebuddy);


            if (isRejected) {
                addfriend.setVisibility(View.GONE);
            }
            if (isGameBuddy) {
                addfriend.setVisibility(View.GONE);
                gamebuddy.setVisibility(View.VISIBLE);
            }
            // Each of these checks can only hide the add-friend button, so their order does not
            // matter. It is hidden after a rejection, once the players are buddies, or when
            // neither player is a Facebook user.
            if (!isFacebookopp & !isFacebookUser) {
                addfriend.setVisibility(View.GONE);
            }


            // The label names the action the button will take, so a muted opponent shows "unmute".
            if (isMute) {
                tmutetext.setText(getResources().getString(R.string.unmute));
            } else {
                tmutetext.setText(getResources().getString(R.string.mute));
            }
            tlevel.setText(String.valueOf(levelString2));
            tsignature.setText(signatureString2);
            ttotalearning.setText(String.valueOf(totalearningString2));
            tgold.setText(withSuffix(coins2));
            tPlayerId.setText(playeridString2);
            tgameswon.setText(String.valueOf(gameswonString2));
            tWinrate.setText(winrateString2);
            twinstreak.setText(String.valueOf(winstreakString2));
            username.setText(playerTwoName);
            countrytext.setText(country2);
            trank.setText(String.valueOf(levelString2));
            // A null country2 or imgUrlopp throws here. The outer catch then swallows it, and the
            // dialog is not shown.
            setflaginImagview(countryflag, country2.toLowerCase());

            // Values starting with "av" are names of bundled drawables. Anything else is treated
            // as a URL and loaded by Glide.
            if (imgUrlopp.startsWith("av")) {
                loadImageDrawable(imgUrlopp, profile);
            } else {
                Glide.with(this)
                        .load(imgUrlopp)
                        .apply(new RequestOptions().placeholder(R.mipmap.userpicdefault))
                        .into(profile);

            }


            dialog.setView(dialogView);
            final AlertDialog showdialog = dialog.create();
            // A transparent window background lets the rounded shape of the layout show instead of
            // the default dialog frame.
            showdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            addfriend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickSound();
                    // In a bot game there is no session document to update, but the toast still
                    // appears so the player gets the same feedback.
                    if (!isBotPlaying) {
                        db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("fRequest", "progress");
                    }
                    Toast.makeText(PlayOnlineActivity.this, "Friend request sent", Toast.LENGTH_LONG).show();
                }
            });

            mute.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickSound();
                    // This only flips the flag and the label. Nothing is written to Firestore.
                    if (isMute) {
                        tmutetext.setText(getResources().getString(R.string.mute));
                        isMute = false;
                    } else {
                        tmutetext.setText(getResources().getString(R.string.unmute));
                        isMute = true;
                    }
                }
            });


            crossimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickSound();
                    crossimage.startAnimation(myAnim);
                    showdialog.cancel();
                }
            });

            showdialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestDialog() {
        try {
            final AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.PauseDialog);
            View dialogview = getLayoutInflater().inflate(R.layout.frequest_dialog, null);

            final ImageView profilepic = (ImageView) dialogview.findViewById(R.id.profilepic1);
            final TextView usernamef = (TextView) dialogview.findViewById(R.id.username);
            final RelativeLayout acept = (RelativeLayout) dialogview.findViewById(R.id.acceptdialog);
            final RelativeLayout reject = (RelativeLayout) dialogview.findViewById(R.id.rejectlayout);

            usernamef.setText(playerTwoName);
            Glide.with(this)
                    .load(imgUrlopp)
                    .apply(new RequestOptions().placeholder(R.mipmap.userpicdefault))
                    .into(profilepic);

            dialog.setView(dialogview);
            final AlertDialog showdialog = dialog.create();
            showdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // The dialog is placed at the top with no dimming, so the game board stays visible and
            // undimmed behind the request.
            Window window = showdialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();

            wlp.gravity = Gravity.TOP;
            wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(wlp);


            acept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isGameBuddy is set before the writes are sent, so reopening the profile
                    // dialog hides the add-friend button right away.
                    isGameBuddy = true;
                    clickSound();
                    // Each player is stored in the other's GameBuddies collection, keyed by the
                    // other's id, with Challenge starting as false.
                    db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("fRequest", "accept");
                    Map<String, Object> add1 = new HashMap<>();
                    add1.put("Id", userid);
                    add1.put("Challenge", false);
                    db.collection("Users").document(oppositionId).collection("GameBuddies").document(userid).set(add1);
                    Map<String, Object> add2 = new HashMap<>();
                    add2.put("Id", oppositionId);
                    add2.put("Challenge", false);
                    db.collection("Users").document(userid).collection("GameBuddies").document(oppositionId).set(add2);
                    showdialog.cancel();
                }
            });
            reject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickSound();
                    db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("fRequest", "reject");
                    showdialog.cancel();
                }
            });

            showdialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This dialog only informs the player; its single button just closes it.
     */
    private void requestAcceptDialog() {
        try {
            final AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.PauseDialog);
            View dialogview = getLayoutInflater().inflate(R.layout.acceptdialog, null);

            final ImageView profilepic = (ImageView) dialogview.findViewById(R.id.profilepic1);
            final TextView usernamef = (TextView) dialogview.findViewById(R.id.username);
            final RelativeLayout reject = (RelativeLayout) dialogview.findViewById(R.id.rejectlayout);

            usernamef.setText(playerTwoName);
            Glide.with(this)
                    .load(imgUrlopp)
                    .apply(new RequestOptions().placeholder(R.mipmap.userpicdefault))
                    .into(profilepic);

            dialog.setView(dialogview);
            final AlertDialog showdialog = dialog.create();
            showdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            Window window = showdialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();

            wlp.gravity = Gravity.TOP;
            wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(wlp);


            reject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    clickSound();
                    showdialog.cancel();
                }
            });

            showdialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * This dialog only informs the player; its single button just closes it.
     */
    private void requestRejectDialog() {
        try {
            final AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.PauseDialog);
            View dialogview = getLayoutInflater().inflate(R.layout.rejectdialog, null);

            final ImageView profilepic = (ImageView) dialogview.findViewById(R.id.profilepic1);
            final TextView usernamef = (TextView) dialogview.findViewById(R.id.username);
            final RelativeLayout reject = (RelativeLayout) dialogview.findViewById(R.id.rejectlayout);

            usernamef.setText(playerTwoName);
            Glide.with(this)
                    .load(imgUrlopp)
                    .apply(new RequestOptions().placeholder(R.mipmap.userpicdefault))
                    .into(profilepic);

            dialog.setView(dialogview);
            final AlertDialog showdialog = dialog.create();
            showdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            Window window = showdialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();

            wlp.gravity = Gravity.TOP;
            wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(wlp);


            reject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    clickSound();
                    showdialog.cancel();
                }
            });

            showdialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The named cases map country strings whose spelling, spaces or hyphens differ from the flag
     * file name. Any other string is used as the file name as it stands, so it has to match a file
     * under Globals.flagBaseUrl.
     */
    private void setflaginImagview(ImageView flag, String cntry) {
        if (cntry.toLowerCase().contains("america") || cntry.toLowerCase().equals("us") || cntry.toLowerCase().equals("usa")) {
            Glide.with(this).load(Globals.flagBaseUrl + "united_states_of_america.png").apply(new RequestOptions().placeholder(R.drawable.no_image)).into(flag);
        } else if (cntry.toLowerCase().contains("united kingdom") || cntry.toLowerCase().equals("uk") || cntry.toLowerCase().contains("united-kingdom")) {
            Glide.with(this).load(Globals.flagBaseUrl + "united_kingdom.png").apply(new RequestOptions().placeholder(R.drawable.no_image)).into(flag);
        } else if (cntry.toLowerCase().contains("south koria") || cntry.toLowerCase().contains("south-koria")) {
            Glide.with(this).load(Globals.flagBaseUrl + "south_korea.png").apply(new RequestOptions().placeholder(R.drawable.no_image)).into(flag);
        } else if (cntry.toLowerCase().contains("north koria") || cntry.toLowerCase().contains("north-koria")) {
            Glide.with(this).load(Globals.flagBaseUrl + "north_korea.png").apply(new RequestOptions().placeholder(R.drawable.no_image)).into(flag);
        } else if(cntry.toLowerCase().contains("uae") || cntry.toLowerCase().contains("united-arab-emirates") || cntry.toLowerCase().contains("united arab emirates")) {
            Glide.with(this).load(Globals.flagBaseUrl + "united_arab_emirates.png").apply(new RequestOptions().placeholder(R.drawable.no_image)).into(flag);
        } else if(cntry.toLowerCase().contains("central african republic") || cntry.toLowerCase().contains("central-african-republic")) {
            Glide.with(this).load(Globals.flagBaseUrl + "central_african_republic.png").apply(new RequestOptions().placeholder(R.drawable.no_image)).into(flag);
        } else if(cntry.toLowerCase().contains("new-zealand") || cntry.toLowerCase().contains("new zealand")) {
            Glide.with(this).load(Globals.flagBaseUrl + "new_zealand.png").apply(new RequestOptions().placeholder(R.drawable.no_image)).into(flag);
        }else if(cntry.toLowerCase().contains("south-africa") || cntry.toLowerCase().contains("south africa")) {
            Glide.with(this).load(Globals.flagBaseUrl + "south_africa.png").apply(new RequestOptions().placeholder(R.drawable.no_image)).into(flag);
        } else if(cntry.toLowerCase().startsWith("saudi")) {
            Glide.with(this).load(Globals.flagBaseUrl + "saudi_arabia.png").apply(new RequestOptions().placeholder(R.drawable.no_image)).into(flag);
        }
        else {
            Glide.with(this).load(Globals.flagBaseUrl + cntry + ".png").apply(new RequestOptions().placeholder(R.drawable.no_image)).into(flag);
        }
    }

    /**
     * Counts below 1000, including zero and negatives, come back as plain digits. Larger counts
     * get one decimal place, a space and a magnitude letter, and the default locale picks the
     * decimal separator.
     */
    public String withSuffix(long count) {
        if (count < 1000) return "" + count;
        // exp is the whole number of thousands groups, so 1500 gives exp 1 and "1.5 k", and
        // 2500000 gives exp 2 and "2.5 M". The largest long is about 9.2e18, giving exp 6 and 'E',
        // so charAt(exp - 1) stays inside "kMGTPE".
        int exp = (int) (Math.log(count) / Math.log(1000));
        return String.format(Locale.getDefault(), "%.1f %c",
                count / Math.pow(1000, exp), "kMGTPE".charAt(exp - 1));
    }

    /**
     * The lookup is asynchronous, so isGameBuddy may still be false for a short time after this
     * returns. It is only ever set to true here; a failed lookup or a missing document leaves it
     * unchanged.
     */
    private void BuddyCheck() {
        db.collection("Users").document(userid).collection("GameBuddies").document(oppositionId).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                if (task.isSuccessful()) {
                    DocumentSnapshot document = task.getResult();
                    if (document.exists()) {
                        isGameBuddy = true;
                    }
                }
            }
        });
    }

    private void botPlayerLogic() {
        Random random = new Random();
        // nextInt(4500) gives 0 to 4499, so the bot waits between 3500 and 7999 ms before it acts.
        int delay = 3500 + random.nextInt(4000 + 500);
        // onDestroy cancels delayTimer2, so a pending bot move is dropped if the activity goes
        // away before the delay ends.
        delayTimer2 = new Timer();
        delayTimer2.schedule(new TimerTask() {
            @Override
            public void run() {
                // The TimerTask runs on the timer's own thread, so the bot's move is posted back
                // to the UI thread before any view or list is touched.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // With fewer than 3 entries in oppositionBeadslist the bot takes the
                        // AutoGoatonQuestionBotAi branch; from 3 on it takes AutoGoatMoveBotAi.
                        if (oppositionBeadslist.size() < 3) {
                            AutoGoatonQuestionBotAi();
                        } else {
                            AutoGoatMoveBotAi();
                        }
                    }
                });
            }
        }, delay);
    }

    /**
     * Setting "back" in this player's session document lets the session record that this player
     * has left. isGamePlay is cleared before finish so the global state is already reset when
     * teardown runs.
     */
    private void destroyGame() {
        disableAlarmsETC();
        db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("back", true);
        Globals.isGamePlay = false;
        finish();
    }

    @Override
    protected void onDestroy() {
        // Every timer and listener is null-checked because the game can end before some of them
        // were ever created.
        super.onDestroy();
        try {
            Globals.showAd = true;
            if (oppTimer != null) {
                oppTimer.cancel();
            }
            if (arrowtimer != null) {
                arrowtimer.cancel();
            }
            if (boxTimer != null) {
                boxTimer.cancel();
            }
            if (matchTimer != null) {
                matchTimer.cancel();
            }

            if (delayTimer != null) {
                delayTimer.cancel();
            }
            if (delayTimer2 != null) {
                delayTimer2.cancel();
            }
            if (delayTimer3 != null) {
                delayTimer3.cancel();
            }


            if (listenerRegistration != null) {
                listenerRegistration.remove();
            }

            if (datalistener != null) {
                datalistener.remove();
            }
            if (datalistener2 != null) {
                datalistener2.remove();
            }

            if (valueEventListener != null) {
                databaseReference.removeEventListener(valueEventListener);
                // The field is cleared so the listener is not removed a second time.
                valueEventListener = null;
            }

            // This inner try means a failure while updating the user or player documents does not
            // skip the session update below.
            try {
                db.collection("Users").document(userid).update("isPlaying", false);
                db.collection("Players").document(userid).delete();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The session document keeps one field per player id. This player's field is set to
            // false when the screen is torn down.
            db.collection("GameSessions").document(Globals.datachild).update(userid, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void loadImageDrawable(String imgUrlopp, ImageView imageView) {
        // getIdentifier returns 0 when no drawable has that lowercased name.
        imageView.setImageResource(this.getResources().getIdentifier("drawable/" + imgUrlopp.toLowerCase(), null, this.getPackageName()));
    }
}

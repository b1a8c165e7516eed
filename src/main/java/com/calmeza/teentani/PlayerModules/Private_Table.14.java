package com.calmeza.teentani.PlayerModules;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.calmeza.teentani.Models.BuddyModel;
import com.calmeza.teentani.R;
import com.calmeza.teentani.Utils.MyArrayList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Private table game screen that also serves as the chat view through ChatContract.View. It owns
 * several timers and database listeners, and all of them are released in onDestroy.
 */
public class Private_Table extends LocalizationActivity implements ChatContract.View {

    private FirebaseFirestore db;

    private String userid;
    private String oppositionId;
    private String playerTwoName;
    private Timer oppTimer, arrowtimer, boxTimer, matchTimer, delayTimer, delayTimer2,delayTimer3;
    private ListenerRegistration listenerRegistration;
    private Boolean isGameBuddy = false;
    private DatabaseReference databaseReference;
    private ValueEventListener valueEventListener;
    private ListenerRegistration datalistener, datalistener2;
    ArrayList<BuddyModel> buddyList;
    private MyArrayList oppositionBeadslist;
    private String imgUrlopp;
    AlertDialog alertDialog;

    //dialog for answering a friend request from the opponent
    private void requestDialog() {
        // The whole dialog build is wrapped so that any failure while showing it is only logged.
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.PauseDialog);
            final View view6 = this.getLayoutInflater().inflate(R.layout.frequest_dialog, null);
            final ImageView pro1 = view6.findViewById(R.id.profilepic1);
            TextView nameTxt = view6.findViewById(R.id.username);
            final RelativeLayout acceptlayout = view6.findViewById(R.id.acceptdialog);
            final RelativeLayout rejectlayout = view6.findViewById(R.id.rejectlayout);
            nameTxt.setText(playerTwoName);
            Glide.with(this).load(imgUrlopp).apply(new RequestOptions().placeholder(R.mipmap.userpicdefault))
                    .into(pro1);
            builder.setView(view6);
            final AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.TOP;
            // Clearing FLAG_DIM_BEHIND and pinning the dialog to the top keeps the table visible
            // and undimmed behind it.
            wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(wlp);
            acceptlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isGameBuddy = true;
                    clickSound();
                    // The answer is stored as fRequest in this player's own session document.
                    db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("fRequest", "accept");
                    Map<String, Object> friends = new HashMap<>();
                    friends.put("Id", userid);
                    friends.put("Challenge", false);

                    // The buddy link is written twice, once under each user's GameBuddies and
                    // keyed by the other user's id, so the pairing shows from both sides.
                    // Challenge starts as false.
                    db.collection("Users").document(oppositionId).collection("GameBuddies").document(userid).set(friends);
                    Map<String, Object> friends1 = new HashMap<>();
                    friends1.put("Id", oppositionId);
                    friends1.put("Challenge", false);
                    db.collection("Users").document(userid).collection("GameBuddies").document(oppositionId).set(friends1);

                    dialog.cancel();
                }
            });
            rejectlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickSound();
                    db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("fRequest", "reject");
                    dialog.cancel();
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //in case of accepting dialog
    private void requestAcceptDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.PauseDialog);
            final View view6 = this.getLayoutInflater().inflate(R.layout.acceptdialog, null);
            final ImageView pro1 = view6.findViewById(R.id.profilepic1);
            TextView nameTxt = view6.findViewById(R.id.username);
            final RelativeLayout rejectlayout = view6.findViewById(R.id.rejectlayout);
            nameTxt.setText(playerTwoName);
            Glide.with(this).load(imgUrlopp).apply(new RequestOptions().placeholder(R.mipmap.userpicdefault))
                    .into(pro1);
            builder.setView(view6);
            final AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.TOP;
            wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(wlp);
            rejectlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickSound();
                    dialog.cancel();
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //in case of reject dialog
    private void requestRejectDialog() {
        try {

            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.PauseDialog);
            final View view6 = this.getLayoutInflater().inflate(R.layout.rejectdialog, null);
            final ImageView pro1 = view6.findViewById(R.id.profilepic1);
            TextView nameTxt = view6.findViewById(R.id.username);
            final RelativeLayout rejectlayout = view6.findViewById(R.id.rejectlayout);
            nameTxt.setText(playerTwoName);
            Glide.with(this).load(imgUrlopp).apply(new RequestOptions().placeholder(R.mipmap.userpicdefault))
                    .into(pro1);
            builder.setView(view6);
            final AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.TOP;
            wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(wlp);
            rejectlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickSound();
                    dialog.cancel();
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //function for downloading the flag
    private void setflaginImagview(ImageView imageView, String countryname) {
        // Branches are tested top to bottom and the first match wins, mapping several spellings to
        // one flag file name. Matching ignores case, but the fallback appends countryname exactly
        // as given.
        if (countryname.toLowerCase().contains("america") || countryname.toLowerCase().equals("us") || countryname.toLowerCase().contains("usa"))
            Glide.with(Private_Table.this).load(Globals.flagBaseUrl + "united_states_of_america.png").apply(new RequestOptions().placeholder(R.drawable.no_image)).into(imageView);
        else if (countryname.toLowerCase().contains("united kingdom") || countryname.toLowerCase().equals("uk") || countryname.toLowerCase().contains("united-kingdom"))
            Glide.with(Private_Table.this).load(Globals.flagBaseUrl + "united_kingdom.png").apply(new RequestOptions().placeholder(R.drawable.no_image)).into(imageView);
        else if (countryname.toLowerCase().contains("south koria") || countryname.toLowerCase().contains("south-koria"))
            Glide.with(Private_Table.this).load(Globals.flagBaseUrl + "south_korea.png").apply(new RequestOptions().placeholder(R.drawable.no_image)).into(imageView);
        else if (countryname.toLowerCase().contains("north koria") || countryname.toLowerCase().contains("north-koria"))
            Glide.with(Private_Table.this).load(Globals.flagBaseUrl + "north_korea.png").apply(new RequestOptions().placeholder(R.drawable.no_image)).into(imageView);
        else if (countryname.toLowerCase().contains("uae") || countryname.toLowerCase().contains("united-arab-emirates") || countryname.toLowerCase().contains("united arab emirates"))
            Glide.with(Private_Table.this).load(Globals.flagBaseUrl + "united_arab_emirates.png").apply(new RequestOptions().placeholder(R.drawable.no_image)).into(imageView);
        else if (countryname.toLowerCase().contains("central african republic") || countryname.toLowerCase().contains("central-african-republic"))
            Glide.with(Private_Table.this).load(Globals.flagBaseUrl + "central_african_republic.png").apply(new RequestOptions().placeholder(R.drawable.no_image)).into(imageView);
        else if (countryname.toLowerCase().contains("new-zealand") || countryname.toLowerCase().contains("new zealand"))
            Glide.with(Private_Table.this).load(Globals.flagBaseUrl + "new_zealand.png").apply(new RequestOptions().placeholder(R.drawable.no_image)).into(imageView);
        else if (countryname.toLowerCase().contains("south-africa") || countryname.toLowerCase().contains("south africa"))
            Glide.with(Private_Table.this).load(Globals.flagBaseUrl + "south_africa.png").apply(new RequestOptions().placeholder(R.drawable.no_image)).into(imageView);
        else if (countryname.toLowerCase().startsWith("saudi"))
            Glide.with(Private_Table.this).load(Globals.flagBaseUrl + "saudi_arabia.png").apply(new RequestOptions().placeholder(R.drawable.no_image)).into(imageView);
        else
            Glide.with(Private_Table.this).load(Globals.flagBaseUrl + countryname + ".png").apply(new RequestOptions().placeholder(R.drawable.no_image)).into(imageView);
    }

    //@param count for the number count
    //@return number conversion
    public String withSuffix(long count) {
        // Values below 1000, including zero and negatives, are returned as they are, which also
        // keeps exp - 1 from going below zero.
        if (count < 1000) return "" + count;
        // exp counts how many times 1000 fits into the size of count, and the suffix letter is
        // taken at exp - 1. For example, 1500 gives exp 1 and "1.5 k", and 2,300,000 gives exp 2
        // and "2.3 M". The largest long reaches exp 6, which is the last letter 'E'.
        int exp = (int) (Math.log(count) / Math.log(1000));
        // The default locale picks the decimal separator, so some devices show "1,5 k" instead of
        // "1.5 k".
        return String.format(Locale.getDefault(), "%.1f %c",
                count / Math.pow(1000, exp), "kMGTPE".charAt(exp - 1));
    }

    //check the buddy
    private void BuddyCheck() {
        db.collection("Users").document(userid).collection("GameBuddies").document(oppositionId).get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        if (task.isSuccessful()) {
                            DocumentSnapshot document = task.getResult();
                            // Only an existing document sets the flag; a failed read or a missing
                            // document leaves isGameBuddy unchanged.
                            if (document.exists()) {
                                isGameBuddy = true;
                            }
                        }
                    }
                });
    }

    //destroy the game
    private void destroyGame() {
        // Alarms and timers are stopped before the session is flagged and the activity finishes.
        disableAlarmsETC();
        // Sets back to true in this player's own session document.
        db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).
                update("back", true);
        Globals.isGamePlay = false;
        finish();
    }

    //when activity goes down
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            Globals.showAd = true;
            // Each timer is cancelled so that no pending TimerTask fires after the activity is
            // gone.
            if (oppTimer != null)
                oppTimer.cancel();
            if (arrowtimer != null)
                arrowtimer.cancel();
            if (boxTimer != null)
                boxTimer.cancel();
            if (matchTimer != null)
                matchTimer.cancel();
            if (delayTimer != null)
            delayTimer.cancel();
            if (delayTimer2!=null)
            delayTimer2.cancel();
            if(delayTimer3!=null)
            delayTimer3.cancel();

            if (listenerRegistration != null)
                listenerRegistration.remove();
            if (datalistener != null)
                datalistener.remove();
            if (datalistener2 != null)
                datalistener2.remove();

            // The listener is set to null after removal so a later pass does not remove it again.
            if (valueEventListener != null) {
                databaseReference.removeEventListener(valueEventListener);
                valueEventListener = null;
            }
            // This inner try stops a failure in these two writes from skipping the GameSessions
            // update below.
            try{
                db.collection("Users").document(userid).update("isPlaying", false);
                db.collection("Players").document(userid).delete();
            }catch (Exception e)
            {
                e.printStackTrace();
            }
            // Sets this user's field in the shared session document to false.
            db.collection("GameSessions").document(Globals.datachild).update(userid, false);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadImageDrawable(String name, ImageView imgView) {
        // Android resource names are lowercase, so the name is lowercased before the lookup.
        imgView.setImageResource(getResources().getIdentifier("drawable/" + name.toLowerCase(), null, getPackageName()));
    }

    //lets the bot move after a random delay
    private void botPlayerLogic() {
        // nextInt(4500) yields 0 to 4499, so the bot waits between 3500 and 7999 ms before moving.
        int randomTIme = new Random().nextInt(4500) + 3500;
        // onDestroy cancels whichever timer delayTimer2 holds at that moment.
        delayTimer2 = new Timer();
        delayTimer2.schedule(new TimerTask() {
            @Override
            public void run() {
                // A TimerTask runs on the timer's background thread, and the bot move touches
                // views, so the work is posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // While oppositionBeadslist holds fewer than 3 entries the bot uses
                        // AutoGoatonQuestionBotAi, and from 3 on it uses AutoGoatMoveBotAi.
                        if (oppositionBeadslist.size() < 3)
                            AutoGoatonQuestionBotAi();
                        else
                            AutoGoatMoveBotAi();
                    }
                });
            }
        }, randomTIme);
    }

}

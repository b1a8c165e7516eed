package com.calmeza.teentani.PlayerModules;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.calmeza.teentani.ChatUtils.ChatContract;
import com.calmeza.teentani.ChatUtils.ChatPresenter;
import com.calmeza.teentani.Chats.ChatModel;
import com.calmeza.teentani.Chats.ChatRecyclerAdapter;
import com.calmeza.teentani.Globals;
import com.calmeza.teentani.LocalizationActivity;
import com.calmeza.teentani.Models.EmojiModel;
import com.calmeza.teentani.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class PlayOnlineActivity extends LocalizationActivity implements  ChatContract.View {


    private FirebaseFirestore db;
    private SharedPreferences sharedPreferences;

    private DatabaseReference databaseReference;
    private ValueEventListener valueEventListener;
    /**
     * Only imgUrlReciever starts as an empty string. The other strings are null until assigned.
     */
    private String country,name,imageUrl,winrateString,signatureString,playeridString,imgUrlReciever="";
    private long levelString,totalearningString,coins,gameswonString,total_Games,winstreakString;

    private String userid;
    private Animation myAnim;

    private Timer arrowtimer, matchTimer, oppTimer, delayTimer, delayTimer2, delayTimer3,boxTimer;
    private AlertDialog connectingDialog;
    private ListenerRegistration listenerRegistration, datalistener, datalistener2;

    /**
     * These are the defaults used until showBannerad() overwrites them. The y pair starts
     * asymmetric, 200 against -220.
     */
    private long xtoDeltaPositive = 220, xtoDeltaNegative = -220;
    private long ytoDeltaPositive = 200, ytoDeltaNegative = -220;
    private Boolean isMute = false, isConnectingDialog = false;
    //Custom Emoji
    private RelativeLayout imageshow2, textshow2;
    private ArrayList<EmojiModel> emojislst;
    private ArrayList<String> messageslst;
    private ImageView messageImage2, arrowwhite2;
    private TextView messageText2;
    private RecyclerView mRecyclerViewChat;
    private ChatRecyclerAdapter mChatRecyclerAdapter;
    private ChatPresenter mChatPresenter;

    //custom emoji
    private void getEmojis() {
        emojislst = new ArrayList<>();
        EmojiModel emojiModel = new EmojiModel();
        emojiModel.emoji = R.mipmap.emoji1;
        emojislst.add(emojiModel);

        EmojiModel emojiModel2 = new EmojiModel();
        emojiModel2.emoji = R.mipmap.emoji2;
        emojislst.add(emojiModel2);

        EmojiModel emojiModel3 = new EmojiModel();
        emojiModel3.emoji = R.mipmap.emoji3;
        emojislst.add(emojiModel3);

        EmojiModel emojiModel4 = new EmojiModel();
        emojiModel4.emoji = R.mipmap.emoji4;
        emojislst.add(emojiModel4);

        EmojiModel emojiModel5 = new EmojiModel();
        emojiModel5.emoji = R.mipmap.emoji5;
        emojislst.add(emojiModel5);

        EmojiModel emojiModel6 = new EmojiModel();
        emojiModel6.emoji = R.mipmap.emoji6;
        emojislst.add(emojiModel6);

        EmojiModel emojiModel7 = new EmojiModel();
        emojiModel7.emoji = R.mipmap.emoji7;
        emojislst.add(emojiModel7);

        EmojiModel emojiModel8 = new EmojiModel();
        emojiModel8.emoji = R.mipmap.emoji8;
        emojislst.add(emojiModel8);

        EmojiModel emojiModel9 = new EmojiModel();
        emojiModel9.emoji = R.mipmap.emoji9;
        emojislst.add(emojiModel9);
    }

    /**
     * Read from resources, so the quick messages follow the current locale. The list order is
     * fixed.
     */
    private void getMessagesDummy() {
        messageslst = new ArrayList<>();
        messageslst.add(getResources().getString(R.string.pleasedontkill));
        messageslst.add(getResources().getString(R.string.playfast));
        messageslst.add(getResources().getString(R.string.iwilleatyou));
        messageslst.add(getResources().getString(R.string.youaregood));
        messageslst.add(getResources().getString(R.string.wellplayed));
        messageslst.add(getResources().getString(R.string.todayisyourday));
        messageslst.add(getResources().getString(R.string.hehehe));
        messageslst.add(getResources().getString(R.string.unlucky));
        messageslst.add(getResources().getString(R.string.thanks));
        messageslst.add(getResources().getString(R.string.yeah));
        messageslst.add(getResources().getString(R.string.removeblockade));
        messageslst.add(getResources().getString(R.string.goodgame));
        messageslst.add(getResources().getString(R.string.oops));
        messageslst.add(getResources().getString(R.string.todayismyday));
        messageslst.add(getResources().getString(R.string.allthebest));
        messageslst.add(getResources().getString(R.string.hi));
        messageslst.add(getResources().getString(R.string.hello));
        messageslst.add(getResources().getString(R.string.nicemove));
    }


    //Chat option
    private void sendMessage(ChatModel chatModel) {
        mChatPresenter.sendMessage(this, chatModel,"000");
    }

    @Override
    public void onGetMessagesSuccess(final ChatModel chatModel) {
        // While muted, incoming messages are dropped entirely. They play no sound, show no bubble
        // and are not added to the chat list.
        if (!isMute) {
            if (chatModel.isEmoji) {
                emojiSound();
                // Emoji messages starting with "em" name a mipmap resource. The lowercased text
                // must match a resource name such as emoji1.
                if (chatModel.message.startsWith("em")) {
                    try {
                        imageshow2.setVisibility(View.VISIBLE);
                        arrowwhite2.setVisibility(View.VISIBLE);
                        int resID;
                        resID = getResources().getIdentifier("mipmap/" + chatModel.message.toLowerCase(), null, getPackageName());
                        messageImage2.setImageResource(resID);
                        // A new Timer replaces the field on every message and hides the bubble
                        // after 2000 ms. TimerTask runs off the main thread, so the views are
                        // changed through runOnUiThread.
                        delayTimer = new Timer();
                        delayTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        imageshow2.setVisibility(View.GONE);
                                        arrowwhite2.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }, 2000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    textshow2.setVisibility(View.VISIBLE);
                    arrowwhite2.setVisibility(View.VISIBLE);
                    messageText2.setText(chatModel.message);
                    delayTimer = new Timer();
                    delayTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    textshow2.setVisibility(View.GONE);
                                    arrowwhite2.setVisibility(View.GONE);
                                }
                            });
                        }
                    }, 2000);
                }
            } else {
                // Text the user sent themselves is not shown in the bubble, but it still goes into
                // the chat list below. senderUid must be non-null.
                if (!chatModel.senderUid.equalsIgnoreCase(userid)) {
                    textshow2.setVisibility(View.VISIBLE);
                    arrowwhite2.setVisibility(View.VISIBLE);
                    messageText2.setText(chatModel.message);
                    delayTimer = new Timer();
                    delayTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    textshow2.setVisibility(View.GONE);
                                    arrowwhite2.setVisibility(View.GONE);
                                }
                            });
                        }
                    }, 2000);
                }
                // The adapter is created on the first text message and uses imgUrlReciever as it
                // is at that moment.
                if (mChatRecyclerAdapter == null) {
                    mChatRecyclerAdapter = new ChatRecyclerAdapter(new ArrayList<ChatModel>(), this,imgUrlReciever);
                    mRecyclerViewChat.setAdapter(mChatRecyclerAdapter);
                }
                mChatRecyclerAdapter.add(chatModel);
                // After add() the count is at least 1, so the target position is never negative.
                mRecyclerViewChat.smoothScrollToPosition(mChatRecyclerAdapter.getItemCount() - 1);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // An open connecting dialog is closed first. The quit confirmation appears in both
        // branches.
        if (isConnectingDialog) {
            connectingDialog.cancel();
            isConnectingDialog = false;
            globalDialog("Are you sure, you want to quit game?");

        } else {
            globalDialog("Are you sure, you want to quit game?");
        }
    }

    public void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // getCurrentFocus() can return null. A throwaway View keeps getWindowToken() from being
        // called on null.
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void disableAlarmsETC() {

        // Each timer is null until first scheduled. Calling cancel() on an already cancelled Timer
        // has no effect, so this method can run more than once.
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

        if (delayTimer2 != null)
            delayTimer2.cancel();

        if (delayTimer3 != null)
            delayTimer3.cancel();

        if (listenerRegistration != null) {
            listenerRegistration.remove();
        }
        if (datalistener != null) {
            datalistener.remove();
        }

        if (datalistener2 != null) {
            datalistener2.remove();
        }

        // The field is cleared after removal, so a second call skips this block. databaseReference
        // must be set whenever valueEventListener is.
        if (valueEventListener != null) {
            databaseReference.removeEventListener(valueEventListener);
            valueEventListener = null;
        }
        // Runs on every exit path. The user is marked as not playing and their Players entry is
        // deleted even if no timer or listener was ever started.
        db.collection("Users").document(userid).update("isPlaying", false);
        db.collection("Players").document(userid).delete();
        // Globals.datachild names the current session. If this update throws, the exception is
        // only logged and the rest of the cleanup already done stays in place.
        try {
            db.collection("GameSessions").document(Globals.datachild).update(userid, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This dialog has only an OK button. It is not cancellable, and OK runs the full cleanup
     * before closing the screen. If the dialog cannot be built, a toast is shown and the screen
     * closes anyway.
     */
    private void notificationExoiredDialog(String message) {
        try {
            AlertDialog.Builder builder4 = new AlertDialog.Builder(this);
            View view4 = getLayoutInflater().inflate(R.layout.globle_dialog, null);
            final RelativeLayout donelayout4 = view4.findViewById(R.id.donelayout);
            RelativeLayout cancelbtn = view4.findViewById(R.id.cancel);
            TextView donextext4 = view4.findViewById(R.id.doneText);
            TextView textdetail = view4.findViewById(R.id.textview);
            TextView dummy = view4.findViewById(R.id.dummy);
            textdetail.setText(message);
            dummy.setText(getResources().getString(R.string.cantjoin) + ":");
            donextext4.setText("OK");
            builder4.setView(view4);
            cancelbtn.setVisibility(View.GONE);
            final AlertDialog a = builder4.create();
            // A transparent window lets the inflated layout's own background show without the
            // default dialog frame.
            a.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            donelayout4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickSound();
                    a.cancel();
                    disableAlarmsETC();
                    try {
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                        finish();
                    }
                }
            });
            a.setCancelable(false);
            a.show();

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Notification Expired", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    /**
     * Only the done button ends the game. Cancel just closes the dialog and the game continues.
     */
    private void globalDialog(String str) {
        try {
            AlertDialog.Builder builder4 = new AlertDialog.Builder(this);
            View view4 = getLayoutInflater().inflate(R.layout.globle_dialog, null);
            final RelativeLayout donelayout4 = view4.findViewById(R.id.donelayout);
            RelativeLayout cancelbtn = view4.findViewById(R.id.cancel);
            TextView textdetail = view4.findViewById(R.id.textview);
            textdetail.setText(str);
            builder4.setView(view4);
            final AlertDialog a = builder4.create();
            a.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            donelayout4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickSound();
                    disableAlarmsETC();
                    // Confirming the quit counts as a played game and resets the win streak to 0.
                    // Firestore and the local preferences both get these values.
                    total_Games=total_Games+1;
                    winstreakString=0;
                    // Integer division truncates the percentage. For example, 3 games won out of 7
                    // total gives 300 / 7 = 42, so "42%". total_Games was just incremented, so it
                    // is at least 1 unless it started negative.
                    winrateString = String.valueOf((gameswonString * 100) / total_Games) + "%";
                    FirebaseFirestore firestore=FirebaseFirestore.getInstance();
                    // Firestore takes alternating field and value arguments, so the keys here must
                    // match the ones written to SharedPreferences below.
                    firestore.collection("Users").document(userid).update("Total_Games", total_Games, "Win_Rate", winrateString, "Win_Streak", winstreakString);
                    SharedPreferences.Editor editor=sharedPreferences.edit();
                    editor.putString("Win_Rate",winrateString);
                    editor.putLong("Total_Games",total_Games);
                    editor.putLong("Win_Streak",winstreakString);
                    editor.apply();
                    a.cancel();
                    try {
                        // Sets the "back" flag on this player's own document inside the session.
                        // finish() runs on success and on any exception, so the screen always
                        // closes.
                        firestore.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("back",true);
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                        finish();
                    }
                }
            });

            cancelbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickSound();
                    a.cancel();
                }
            });
            // Back and outside touches cannot dismiss this dialog, so the user must choose one of
            // the two buttons.
            a.setCancelable(false);
            a.show();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This computes the animation travel distances from the screen size and does not load an ad.
     * The size is first treated as landscape, so portrait and landscape give the same result.
     */
    private void showBannerad() {
        try {
            Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point size = new Point();
            // From API 19, getRealSize includes the system bars. getSize does not.
            if (Build.VERSION.SDK_INT >= 19) {
                display.getRealSize(size);
            } else {
                display.getSize(size);
            }
            long landscapeWidth = 0, landscapeHeight = 0;
            if (size.y > size.x) {
                landscapeWidth = size.y;
                landscapeHeight = size.x;
            } else {
                landscapeWidth = size.x;
                landscapeHeight = size.y;
            }

            // The y deltas follow the long side and the x deltas follow the short side. For
            // example, a 2340x1080 screen gives y ±410 (2340 > 1900) and x ±320 (1080 > 700).
            // Screens at or below the lower limits keep the field defaults.
            if (landscapeWidth > 1900) {
                ytoDeltaPositive = 410;
                ytoDeltaNegative = -410;
            } else if (landscapeWidth > 1100) {
                ytoDeltaPositive = 320;
                ytoDeltaNegative = -320;
            }

            if (landscapeHeight > 1100) {
                xtoDeltaPositive = 410;
                xtoDeltaNegative = -410;
            } else if (landscapeHeight > 700) {
                xtoDeltaPositive = 320;
                xtoDeltaNegative = -320;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any exception here is only logged and the dialog is not shown. For example, country or
     * imageUrl being null lands here.
     */
    private void showprofiledialog() {
        try {
            AlertDialog.Builder builder3 = new AlertDialog.Builder(this);
            View view3 = getLayoutInflater().inflate(R.layout.profile_dialog, null);
            ImageView editicon = view3.findViewById(R.id.editicon);
            ImageView crossimage = view3.findViewById(R.id.crossimage);
            ImageView profile = view3.findViewById(R.id.profile);
            ImageView countryflag = view3.findViewById(R.id.countryflag);
            TextView countrytext = view3.findViewById(R.id.countrytext);
            TextView usernameTextView=view3.findViewById(R.id.usernameTextView);
            TextView level = view3.findViewById(R.id.level);
            TextView signature = view3.findViewById(R.id.signature);
            final TextView totalearning = view3.findViewById(R.id.totalearning);
            final TextView currentgold = view3.findViewById(R.id.currentgold);
            final TextView playerid = view3.findViewById(R.id.playerid);
            final TextView gameswon = view3.findViewById(R.id.gameswon);
            final TextView winrate = view3.findViewById(R.id.winrate);
            final TextView winstreak = view3.findViewById(R.id.winstreak);
            final TextView rank = view3.findViewById(R.id.rankText);
            level.setText(String.valueOf(levelString));
            signature.setText(signatureString);
            editicon.setVisibility(View.GONE);
            totalearning.setText(String.valueOf(totalearningString));
            currentgold.setText(withSuffix(coins));
            playerid.setText(playeridString);
            gameswon.setText(String.valueOf(gameswonString));
            winrate.setText(winrateString);
            winstreak.setText(String.valueOf(winstreakString));
            usernameTextView.setText(name);
            countrytext.setText(country);
            // The rank field shows the level value.
            rank.setText(String.valueOf(levelString));
            // The country name is lowercased before the flag lookup.
            setflaginImagview(countryflag, country.toLowerCase());
            // Values starting with "av" are loaded through loadImageDrawable. Anything else goes
            // to Glide with the default user picture as placeholder.
            if (imageUrl.startsWith("av")) {
                loadImageDrawable(imageUrl, profile);
            } else {
                Glide.with(this)
                        .load(imageUrl)
                        .apply(new RequestOptions().placeholder(R.mipmap.userpicdefault))
                        .into(profile);
            }
            builder3.setView(view3);
            final AlertDialog b = builder3.create();
            b.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            crossimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickSound();
                    crossimage.startAnimation(myAnim);
                    b.cancel();
                }
            });
            b.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

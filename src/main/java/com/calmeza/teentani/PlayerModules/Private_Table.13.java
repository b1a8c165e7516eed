package com.calmeza.teentani.PlayerModules;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Display;
import android.view.LayoutInflater;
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
import com.calmeza.teentani.Models.BuddyModel;
import com.calmeza.teentani.Models.EmojiModel;
import com.calmeza.teentani.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * This is the activity for a private game table. As ChatContract.View it receives incoming chat
 * messages and shows them as opponent bubbles or chat list entries.
 */
public class Private_Table extends LocalizationActivity implements ChatContract.View {


    private String playerTwoName;

    private String name;
    private String imageUrl;
    private long Earned_Level_Points;
    private long gameswonString;
    private String signatureString;
    private String winrateString;
    private long total_Games;
    private long totalearningString;
    private String playeridString;
    private long levelString;
    private long winstreakString;
    private String country;
    private long coins;

    private RelativeLayout imageshow2, textshow2;

    private Timer delayTimer, delayTimer2;


    private String imgUrlopp;



    AlertDialog alertDialog;

    private ImageView arrowwhite2;

    private RecyclerView mRecyclerViewChat;
    private ChatRecyclerAdapter mChatRecyclerAdapter;
    private ChatPresenter mChatPresenter;

    private String userid;

    private String imgUrlReciever="";

    private ListenerRegistration listenerRegistration,datalistener,datalistener2;

    private DatabaseReference databaseReference;
    private ValueEventListener valueEventListener;
    private FirebaseFirestore db;




    private Timer delayTimer3;

    private long levelString2;
    private long winstreakString2;

    private long gameswonString2;

    private String winrateString2;

    private String country2;
    private String signatureString2;
    private long totalearningString2;
    private long coins2;
    private String playeridString2;

    /**
     * These Booleans are unboxed in if tests, so assigning null to any of them would throw.
     */
    private Boolean isRejected=false,isMute=false,isGameBuddy=false,isBotPlaying=false,isFacebookUser =false,isFacebookopp=false,isConnectingDialog=false;

    private ArrayList<EmojiModel> emojislst;
    ArrayList<BuddyModel> gameBuddies,buddyList;


    private ArrayList<String> messageslst;

    private ImageView messageImage2;

    private TextView messageText2;


    private SharedPreferences sharedPreferences;


    private Animation myAnim;


    private Timer arrowtimer,oppTimer,matchTimer,boxTimer;

    private AlertDialog connectingDialog;

    /**
     * These are the default offsets for screens whose longer side is 990 px or less. showBannerad
     * may replace all four with ±410.
     */
    private long xtoDeltaPositive = 220;
    private long xtoDeltaNegative = -220;
    private long ytoDeltaPositive = 200;
    private long ytoDeltaNegative = -220;


    /**
     * Builds the emoji picker list. The resources are added in order, emoji1 through emoji9, at
     * indices 0 to 8.
     */
    private void getEmojis() {
        emojislst = new ArrayList<>();
        EmojiModel model = new EmojiModel();
        model.emoji = R.mipmap.emoji1;
        emojislst.add(model);
        model = new EmojiModel();
        model.emoji = R.mipmap.emoji2;
        emojislst.add(model);
        model = new EmojiModel();
        model.emoji = R.mipmap.emoji3;
        emojislst.add(model);
        model = new EmojiModel();
        model.emoji = R.mipmap.emoji4;
        emojislst.add(model);
        model = new EmojiModel();
        model.emoji = R.mipmap.emoji5;
        emojislst.add(model);

        model = new EmojiModel();
        model.emoji = R.mipmap.emoji6;
        emojislst.add(model);

        model = new EmojiModel();
        model.emoji = R.mipmap.emoji7;
        emojislst.add(model);
        model = new EmojiModel();
        model.emoji = R.mipmap.emoji8;
        emojislst.add(model);

        model = new EmojiModel();
        model.emoji = R.mipmap.emoji9;
        emojislst.add(model);

    }

    /**
     * The quick messages are read from string resources, so they follow the current locale.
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

    private void sendMessage(ChatModel model) {
        // Every message goes to the same fixed chat ID "000".
        String chatID = "000";

        mChatPresenter.sendMessage(this, model,chatID);
    }


    @Override
    public void onGetMessagesSuccess(ChatModel chat) {
        // While muted, incoming messages are dropped entirely: they are neither shown in a bubble
        // nor added to the chat list.
        if(!isMute)
        {
            if(chat.isEmoji)
            {
                emojiSound();
                // An emoji message carries a mipmap resource name, for example "emoji3". The "em"
                // test is case-sensitive, and the name is lowercased only afterwards.
                if(chat.message.startsWith("em"))
                {
                    try {

                        imageshow2.setVisibility(View.VISIBLE);

                        arrowwhite2.setVisibility(View.VISIBLE);

                        String string = chat.message;
                        string = string.toLowerCase();
                        // getIdentifier returns 0 when no mipmap of that name exists. Any
                        // exception from the lookup or image set is caught, so a bad name never
                        // crashes message handling.
                        int x = getResources().getIdentifier("mipmap/" + string, null, getPackageName());
                        messageImage2.setImageResource(x);

                        // The bubble hides after 2000 ms. TimerTask runs on a background thread,
                        // so the hide step is posted back to the UI thread.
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
                }else {
                    textshow2.setVisibility(View.VISIBLE);

                    arrowwhite2.setVisibility(View.VISIBLE);
                    messageText2.setText(chat.message);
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
            }
            else {
                // Text the local user sent is not echoed in the opponent bubble, but it is still
                // appended to the chat list below.
                if(!chat.senderUid.equalsIgnoreCase(userid)) {
                    textshow2.setVisibility(View.VISIBLE);
                    arrowwhite2.setVisibility(View.VISIBLE);
                    messageText2.setText(chat.message);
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

                // The adapter is created lazily on the first text message and captures
                // imgUrlReciever as it is at that moment.
                if (mChatRecyclerAdapter == null) {
                    mChatRecyclerAdapter = new ChatRecyclerAdapter(new ArrayList<ChatModel>(), this,imgUrlReciever);
                    mRecyclerViewChat.setAdapter(mChatRecyclerAdapter);
                }

                mChatRecyclerAdapter.add(chat);
                // After add() the count is at least 1, so the scroll target is never negative.
                mRecyclerViewChat.smoothScrollToPosition(mChatRecyclerAdapter.getItemCount() - 1);
            }
        }
    }


    @Override
    public void onBackPressed() {
        // An open connecting dialog is closed first, so the quit confirmation never stacks on top
        // of it. Both branches then ask the same question.
        if(isConnectingDialog)
        {
            connectingDialog.cancel();
            isConnectingDialog=false;
            globalDialog("Are you sure, you want to quit game?");
        }else{
            globalDialog("Are you sure, you want to quit game?");
        }


    }

    /**
     * hideSoftInputFromWindow needs a window token. When nothing has focus, a throwaway view
     * supplies one.
     */
    public void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    /**
     * Called on every exit from the table. It cancels all timers, detaches all listeners and then
     * clears this player's online and session state in Firestore.
     */
    private void disableAlarmsETC() {
        if(oppTimer!=null)
        {
            oppTimer.cancel();
        }

        if(arrowtimer!=null)
        {
            arrowtimer.cancel();
        }

        if(boxTimer!=null)
        {
            boxTimer.cancel();
        }

        if(matchTimer!=null)
        {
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

        if(datalistener!=null)
        {
            datalistener.remove();
        }

        if (datalistener2 != null) {
            datalistener2.remove();
        }

        if (valueEventListener != null) {
            // databaseReference must be non-null whenever valueEventListener is set. Clearing the
            // field makes a second call skip the removal.
            databaseReference.removeEventListener(valueEventListener);
            valueEventListener = null;
        }
        // userid must be set before this runs. The player is marked as not playing, and their
        // Players entry is deleted, on every exit path that calls this method.
        db.collection("Users").document(userid).update("isPlaying", false);
        db.collection("Players").document(userid).delete();
        try {
            // This is wrapped separately so that a failure building this path does not propagate
            // to the dialog handler that called this method.
            db.collection("GameSessions").document(Globals.datachild).update(userid, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This is a single-button notice with the cancel button hidden. If the dialog cannot be built,
     * a toast is shown and the activity still finishes.
     */
    private void notificationExoiredDialog(String title) {
        try {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(Private_Table.this);
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.globle_dialog, null);
            RelativeLayout done = dialogView.findViewById(R.id.donelayout);
            RelativeLayout cancel = dialogView.findViewById(R.id.cancel);
            TextView donetext = dialogView.findViewById(R.id.doneText);
            TextView textview = dialogView.findViewById(R.id.textview);
            TextView dummytext = dialogView.findViewById(R.id.dummy);
            textview.setText(title);
            dummytext.setText(getResources().getString(R.string.cantjoin)+":");
            donetext.setText("OK");
            dialogBuilder.setView(dialogView);
            cancel.setVisibility(View.GONE);
            final AlertDialog alertDialog = dialogBuilder.create();
            // The transparent window background lets the inflated layout's own shape show without
            // the default dialog frame.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickSound();
                    alertDialog.cancel();
                    disableAlarmsETC();

                    try {
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                        finish();
                    }


                }
            });
            // The dialog cannot be dismissed by back or outside touch, so leaving always goes
            // through disableAlarmsETC.
            alertDialog.setCancelable(false);
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(Private_Table.this, "Notification Expired", Toast.LENGTH_LONG).show();
            finish();
        }
    }


    /**
     * This is a two-button confirmation. The done button quits the game and records the quit, and
     * the cancel button only closes the dialog.
     */
    private void globalDialog(String title) {

        try {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(Private_Table.this);
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.globle_dialog, null);
            RelativeLayout done = dialogView.findViewById(R.id.donelayout);
            RelativeLayout cancel = dialogView.findViewById(R.id.cancel);
            TextView textview = dialogView.findViewById(R.id.textview);
            textview.setText(title);
            dialogBuilder.setView(dialogView);
            final AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickSound();

                    // Timers and listeners are stopped before the stats are written and the
                    // activity finishes, so no scheduled callback touches views after finish().
                    disableAlarmsETC();



                    // Quitting counts as a played game and resets the streak. Games_Won is left
                    // unchanged, so a quit lowers the win rate the same way a loss would.
                    total_Games=total_Games+1;
                    winstreakString=0;
                    // total_Games is raised before the division, so the divisor is at least 1
                    // whenever the stored count was not negative. Integer division truncates: 3
                    // won of 5 played becomes 3 of 6, and 300/6 gives "50%"; 2 of 6 gives 200/7 =
                    // 28, so "28%".
                    winrateString=String.valueOf((gameswonString*100)/total_Games)+"%";

                    FirebaseFirestore fStore = FirebaseFirestore.getInstance();
                    // Only these four fields go to Firestore. The SharedPreferences copy below
                    // also rewrites Signature and Games_Won with the values held in memory.
                    fStore.collection("Users").document(userid).update("Earned_Level_Points",Earned_Level_Points,"Total_Games",total_Games,"Win_Rate",winrateString,"Win_Streak",winstreakString);

                    SharedPreferences.Editor editor = sharedPreferences.edit();

                    editor.putLong("Earned_Level_Points", Earned_Level_Points);
                    editor.putString("Signature", signatureString);
                    editor.putString("Win_Rate",winrateString);
                    editor.putLong("Total_Games",total_Games);
                    editor.putLong("Games_Won",gameswonString);
                    editor.putLong("Win_Streak",winstreakString);
                    editor.apply();


                    alertDialog.cancel();
                    try {
                        // The "back" flag is written under
                        // GameSessions/<datachild>/<userid>/<userid>. finish() runs on both paths,
                        // so a throw here never keeps the player at the table.
                        fStore.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("back",true);
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                        finish();
                    }
                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickSound();
                    alertDialog.cancel();
                }
            });

            // The dialog is not cancelable, so back presses and outside touches cannot dismiss it;
            // only the two buttons can.
            alertDialog.setCancelable(false);
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * This method computes animation offsets. No ad is loaded here.
     */
    private void showBannerad() {
        try {

            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();

            Point size = new Point();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // getRealSize includes the system bars, so the full panel size is measured.
                display.getRealSize(size);
            } else {
                display.getSize(size);
            }

            long screenWidth = size.x;
            long screenHeight = size.y;


            // The two sides are swapped so that screenWidth always holds the longer side, whatever
            // the current orientation.
            if(screenHeight>screenWidth)
            {
                screenWidth=size.y;
                screenHeight=size.x;

            }
            // larger screens get wider animation offsets
            if(screenWidth>990)
            {
                xtoDeltaPositive = 410;
                xtoDeltaNegative = -410;
                ytoDeltaPositive = 410;
                ytoDeltaNegative = -410;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the local player's own profile, with the edit icon hidden.
     */
    private void showprofiledialog() {
        try {
            androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(Private_Table.this);

            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.profile_dialog, null);

            ImageView cross = dialogView.findViewById(R.id.crossimage);


            ImageView countryFlag = dialogView.findViewById(R.id.countryflag);
            ImageView profileImage = dialogView.findViewById(R.id.profile);
            ImageView edt = dialogView.findViewById(R.id.editicon);
            TextView country_text = dialogView.findViewById(R.id.countrytext);
            TextView username = dialogView.findViewById(R.id.usernameTextView);

            TextView level = dialogView.findViewById(R.id.level);
            TextView signature = dialogView.findViewById(R.id.signature);

            TextView totalearning = dialogView.findViewById(R.id.totalearning);
            TextView currentgold = dialogView.findViewById(R.id.currentgold);
            TextView playerid = dialogView.findViewById(R.id.playerid);
            TextView gameswon = dialogView.findViewById(R.id.gameswon);
            TextView winrate = dialogView.findViewById(R.id.winrate);
            TextView winstreak = dialogView.findViewById(R.id.winstreak);
            TextView rank = dialogView.findViewById(R.id.rankText);


            level.setText(String.valueOf(levelString));
            signature.setText(signatureString);
            edt.setVisibility(View.GONE);

            totalearning.setText(String.valueOf(totalearningString));
            currentgold.setText(withSuffix(coins));
            playerid.setText(playeridString);
            gameswon.setText(String.valueOf(gameswonString));
            winrate.setText(winrateString);
            winstreak.setText(String.valueOf(winstreakString));


            username.setText(name);

            country_text.setText(country);


            rank.setText(String.valueOf(levelString));

            // country must be non-null here. Otherwise toLowerCase throws, and the catch below
            // silently skips the whole dialog.
            setflaginImagview(countryFlag, country.toLowerCase());

            // A value starting with "av" is handed to loadImageDrawable. Anything else is loaded
            // through Glide, with the default user picture shown until the load completes.
            if (imageUrl.startsWith("av")) {

                loadImageDrawable(imageUrl, profileImage);
            } else {
                Glide.with(this).load(imageUrl).apply(new RequestOptions().placeholder(R.mipmap.userpicdefault)).into(profileImage);

            }

            dialogBuilder.setView(dialogView);

            final AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            cross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickSound();
                    cross.startAnimation(myAnim);

                    alertDialog.cancel();

                }
            });
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Shows the opponent's profile, together with the add-friend and mute controls.
     */
    private void showprofiledialogOpp() {
        try {
            androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(Private_Table.this);

            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.profile_dialogopp, null);

            ImageView cross = dialogView.findViewById(R.id.crossimage);


            ImageView countryFlag = dialogView.findViewById(R.id.countryflag);
            ImageView profileImage = dialogView.findViewById(R.id.profile);
            TextView country_text = dialogView.findViewById(R.id.countrytext);
            TextView username = dialogView.findViewById(R.id.usernameTextView);
            TextView level = dialogView.findViewById(R.id.level);
            TextView signature = dialogView.findViewById(R.id.signature);
            TextView totalearning = dialogView.findViewById(R.id.totalearning);
            TextView currentgold = dialogView.findViewById(R.id.currentgold);
            TextView playerid = dialogView.findViewById(R.id.playerid);
            TextView gameswon = dialogView.findViewById(R.id.gameswon);
            TextView winrate = dialogView.findViewById(R.id.winrate);
            TextView winstreak = dialogView.findViewById(R.id.winstreak);
            TextView rank = dialogView.findViewById(R.id.rankText);
            TextView mute = dialogView.findViewById(R.id.muteText);
            RelativeLayout mutebtn = dialogView.findViewById(R.id.mutebtn);
            ImageView addfriend = dialogView.findViewById(R.id.addfriend);
            TextView gamebuddy = dialogView.findViewById(R.id.gamebuddy);



            // The add-friend button is hidden after a rejection, when the opponent is already a
            // game buddy, or when neither player is a Facebook user.
            if(isRejected)
            {
                addfriend.setVisibility(View.GONE);
            }

            if(isGameBuddy)
            {
                addfriend.setVisibility(View.GONE);
                gamebuddy.setVisibility(View.VISIBLE);
            }

            // With the non-short-circuit &, both flags are always unboxed. These Boolean fields
            // must therefore never be set to null.
            if(!isFacebookopp & !isFacebookUser )
            {
                addfriend.setVisibility(View.GONE);
            }


            if(isMute)
            {
                mute.setText(getResources().getString(R.string.unmute));
            }else {
                mute.setText(getResources().getString(R.string.mute));
            }


            level.setText(String.valueOf(levelString2));
            signature.setText(signatureString2);


            totalearning.setText(String.valueOf(totalearningString2));
            currentgold.setText(withSuffix(coins2));
            playerid.setText(playeridString2);
            gameswon.setText(String.valueOf(gameswonString2));
            winrate.setText(winrateString2);
            winstreak.setText(String.valueOf(winstreakString2));


            username.setText(playerTwoName);

            country_text.setText(country2);


            rank.setText(String.valueOf(levelString2));

            setflaginImagview(countryFlag, country2.toLowerCase());

            // imgUrlopp must be non-null here, or the catch below drops the whole dialog.
            if (imgUrlopp.startsWith("av")) {

                loadImageDrawable(imgUrlopp, profileImage);
            } else {
                Glide.with(this).load(imgUrlopp).apply(new RequestOptions().placeholder(R.mipmap.userpicdefault)).into(profileImage);

            }

            dialogBuilder.setView(dialogView);

            final AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            addfriend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickSound();

                    // Against a bot no request is written, but the same toast is shown, so both
                    // cases look identical to the user.
                    if(!isBotPlaying) {
                        db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("fRequest", "progress");
                    }
                    Toast.makeText(Private_Table.this,"Friend request sent",Toast.LENGTH_LONG).show();
                }
            });


            // This toggles the same isMute flag that onGetMessagesSuccess checks, so muting takes
            // effect on the next incoming message.
            mutebtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickSound();
                    if(isMute)
                    {
                        mute.setText(getResources().getString(R.string.mute));
                        isMute=false;
                    }else {
                        mute.setText(getResources().getString(R.string.unmute));
                        isMute=true;

                    }
                }
            });

            cross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickSound();
                    cross.startAnimation(myAnim);

                    alertDialog.cancel();

                }
            });
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
